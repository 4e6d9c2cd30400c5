package com.king.sysclearning.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 通过系统分享把链接分享到指定平台（平台应用的包名）
 */
public class ShareOperate {
    Context context;

    public ShareOperate(Context context) {
        this.context = context;
    }

    /**
     * image: 分享的图片，当前调用都不带图片
     */
    public void showShare(String platform, String url, String title, String content, String image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(platform);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + url);
        context.startActivity(intent);
    }
}
