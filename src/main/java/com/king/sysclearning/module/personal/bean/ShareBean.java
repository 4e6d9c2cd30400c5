package com.king.sysclearning.module.personal.bean;

/**
 * 分享平台：名称及其应用包名
 */
public class ShareBean {
    private String name;
    private String platform;

    public ShareBean(String name, String platform) {
        this.name = name;
        this.platform = platform;
    }

    public String getName() {
        return name;
    }

    public String getPlatform() {
        return platform;
    }
}
