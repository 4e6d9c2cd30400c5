package com.king.sysclearning.module.speak.net;

import com.peldevia.paypkg.DefaultDialogLoading;

/**
 * 应用提交数据时的加载框
 */
public class DialogLoading extends DefaultDialogLoading {
    public DialogLoading() {
        message = "正在提交...";
    }
}
