// Stand-in for the Amazon Mobile Ads SDK, which no registry serves: the banner view. There is no
// ad server here, so every load fails and the listener set on the banner is told so.
package com.amazon.device.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdLayout extends View implements Ad {
	private AdListener listener;

	public AdLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean loadAd(AdTargetingOptions options) {
		if (listener != null) {
			listener.onAdFailedToLoad(this, new AdError("NO_FILL", "no ad server"));
		}
		return false;
	}
}
