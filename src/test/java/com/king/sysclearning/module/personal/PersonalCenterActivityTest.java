package com.king.sysclearning.module.personal;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;
import android.widget.TextView;

import com.king.sysclearning.Answers;
import com.king.sysclearning.utils.Configure;
import com.sz.syslearning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The start: `mvn -B test -Dtest=PersonalCenterActivityTest` runs the launcher Activity against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {
    @Test
    public void startChecksTokenAndShowsStoredUser() throws Exception {
        AppServer server = AppServer.start();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(Configure.AppSuffix, Context.MODE_PRIVATE).edit().putString(Configure.userID, "1002").commit();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");

        TextView shown = Robolectric.setupActivity(PersonalCenterActivity.class).findViewById(R.id.user_info);
        Answers.waitFor(() -> shown.getText().length() > 0 && server.requests.size() == 2);

        System.out.println("PersonalCenterActivity shows: " + shown.getText());
        assertTrue(shown.getText().toString().contains("李四"));
        assertTrue(server.requests.contains("POST https://api.learning.example/api/Account/VerificationToken"));
    }
}
