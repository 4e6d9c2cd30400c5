package com.peldevia.paypkg.network.wrap;

public interface NetSuccessFailedListener {
	void onSuccess(AbstractNetRecevier abstractNetRecevier, String url, String data);

	void onFailed(AbstractNetRecevier abstractNetRecevier, String url, String tips);
}
