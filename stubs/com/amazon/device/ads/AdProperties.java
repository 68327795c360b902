// Stand-in for the Amazon Mobile Ads SDK, which no registry serves: what a loaded ad is.
package com.amazon.device.ads;

public interface AdProperties {
	Object getAdType();
}
