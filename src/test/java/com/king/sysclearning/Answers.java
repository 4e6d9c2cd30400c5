package com.king.sysclearning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peldevia.paypkg.network.wrap.AbstractNetRecevier;
import com.peldevia.paypkg.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Records what a request's listener gets, as "success data" or "failed tips". */
public class Answers implements NetSuccessFailedListener {
    public final List<String> got = new ArrayList<>();

    @Override
    public void onSuccess(AbstractNetRecevier abstractNetRecevier, String url, String data) {
        got.add("success " + data);
    }

    @Override
    public void onFailed(AbstractNetRecevier abstractNetRecevier, String url, String tips) {
        got.add("failed " + tips);
    }

    /** The next answer, once the request's thread has posted it to the main looper. */
    public String next() {
        waitFor(() -> !got.isEmpty());
        return got.remove(0);
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
