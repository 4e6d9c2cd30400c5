package com.king.sysclearning.utils;

import android.content.Context;

/**
 * 工具方法
 */
public class Utils {
    /**
     * 宿主应用（人教优学）对插件开放的桥接类，每个动作是其中同名的公开静态方法
     */
    static final String HOST_BRIDGE = "host.HostBridge";

    /**
     * 应用SharedPreferences中key的值，未保存时为null
     */
    public static String sharePreGet(Context context, String key) {
        return context.getSharedPreferences(Configure.AppSuffix, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * 调用宿主应用的动作action并返回其结果，宿主不在时返回null
     */
    public static Object BuildAction(String action, Object... args) {
        try {
            return Class.forName(HOST_BRIDGE).getMethod(action, Object[].class).invoke(null, (Object) args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
