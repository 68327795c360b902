// Stand-in for the Amazon Mobile Ads SDK, which no registry serves: the ad that a listener is told about.
package com.amazon.device.ads;

public interface Ad {
}
