package com.peldevia.paypkg.application;

/**
 * 宿主应用交给插件的SharedPreferences代理，由宿主创建（Configure.getSharedPreferencesProxyer）
 */
public class SharedPreferencesProxyer {
}
