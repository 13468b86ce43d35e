/*
 * Paints the background of a MyZoneFragment from a loaded image. When loading completes, the
 * bitmap is passed to BitmapBlurUtil.blur with 3. A usable result is shown; a null or recycled
 * result leaves a fixed colour fill instead. The start and failure callbacks do nothing, so a
 * failed load leaves the background unchanged.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.privetix.aipaibase.util.BitmapBlurUtil;
import com.privetix.base.tools.imageloader.listener.ImageLoadListener;

class BlurImageLoadListener implements ImageLoadListener {
	final MyZoneFragment fragment;

	BlurImageLoadListener(MyZoneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadStart(String url, View view) {

	}

	@Override
	public void onLoadComplete(String url, View view, Bitmap bitmap) {
		Bitmap blurredBitmap = BitmapBlurUtil.blur(fragment.getContext(), bitmap, 3);
		if(blurredBitmap != null && !blurredBitmap.isRecycled()) {
			fragment.backgroundImageView.setImageBitmap(blurredBitmap);
		} else {
			fragment.backgroundImageView.setImageDrawable(new ColorDrawable(Color.parseColor("#ffb201")));
		}
	}

	@Override
	public void onLoadFailed(String url, View view, String reason) {

	}
}
