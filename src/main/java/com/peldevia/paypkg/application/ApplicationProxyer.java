package com.peldevia.paypkg.application;

/**
 * 宿主应用交给插件的Application代理，由宿主创建（Configure.getProxyertInstance）
 */
public class ApplicationProxyer {
}
