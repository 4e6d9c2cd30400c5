package com.king.sysclearning.module.speak;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.peldevia.paypkg.network.wrap.AbstractNetRecevier;
import com.peldevia.paypkg.network.wrap.TestNetRecevier;

/**
 * 调试：显示请求的名称、地址及应答数据或失败提示
 */
public class TestNetFragment extends DialogFragment {

    public static void onSuccess(Activity activity, AbstractNetRecevier abstractNetRecevier, String url, String data) {
        show(activity, abstractNetRecevier, url, "成功：" + data);
    }

    public static void onFailed(Activity activity, AbstractNetRecevier abstractNetRecevier, String url, String data) {
        show(activity, abstractNetRecevier, url, "失败：" + data);
    }

    private static void show(Activity activity, AbstractNetRecevier abstractNetRecevier, String url, String text) {
        Bundle args = new Bundle();
        if (abstractNetRecevier instanceof TestNetRecevier) {
            args.putString("name", ((TestNetRecevier) abstractNetRecevier).getEntity().name);
        }
        args.putString("text", url + "\n" + text);
        TestNetFragment fragment = new TestNetFragment();
        fragment.setArguments(args);
        fragment.show(activity.getFragmentManager(), "TestNetFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("name"))
                .setMessage(getArguments().getString("text"))
                .create();
    }
}
