package com.peldevia.paypkg;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 请求进行时显示的加载框
 */
public class DefaultDialogLoading {
	protected String message = "加载中...";
	ProgressDialog dialog;

	public void show(Context context) {
		dialog = ProgressDialog.show(context, null, message, true, false);
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
