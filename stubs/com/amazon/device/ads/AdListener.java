// Stand-in for the Amazon Mobile Ads SDK, which no registry serves: the callbacks of a banner.
package com.amazon.device.ads;

public interface AdListener {
	void onAdLoaded(Ad ad, AdProperties adProperties);

	void onAdFailedToLoad(Ad ad, AdError error);

	void onAdExpanded(Ad ad);

	void onAdCollapsed(Ad ad);

	void onAdDismissed(Ad ad);
}
