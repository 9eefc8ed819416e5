// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): names the network of extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
