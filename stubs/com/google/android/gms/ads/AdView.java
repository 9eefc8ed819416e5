// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): a banner view. There is no ad
// server here, so every load fails and the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        post(() -> Log.i("Ads", "Banner " + adUnitId + " " + request + " failed to load: no ad server"));
    }
}
