package com.king.sysclearning.application;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class MachineManager {
    Context context;

    public MachineManager(Context context) {
        this.context = context;
    }

    /**
     * 本设备的ID（ANDROID_ID）
     */
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
