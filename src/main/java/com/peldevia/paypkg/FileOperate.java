package com.peldevia.paypkg;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileOperate {
	/**
	 * 读取assets下的文件内容，文件不存在时返回null
	 */
	public static String readFileToString(Context context, String path) {
		try (InputStream in = context.getAssets().open(path)) {
			return readToString(in);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * 把输入流读完，按UTF-8转为文本
	 */
	public static String readToString(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1; ) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}
}
