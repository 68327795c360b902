// Stand-in for the Amazon Mobile Ads SDK, which no registry serves: targeting for a load; the default one only.
package com.amazon.device.ads;

public class AdTargetingOptions {
}
