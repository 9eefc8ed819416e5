/*
 * Helpers that a screen calls around its lifecycle: one either fills a banner container with an ad
 * or hides it, and the other two set the slide and fade animations for a screen that opens or
 * closes.
 */
package com.sg.melnovel.utils;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.common.module.storage.AppPref;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class ActivityTransitionUtils {

    private ActivityTransitionUtils() {
    }

    /**
     * A banner for store installs that have not bought ad removal; otherwise the container is hidden.
     */
    public static void loadAds(RelativeLayout container, Activity activity) {
        // Both conditions must hold for an ad: the installer check, and the stored removal flag,
        // which defaults to false when it was never set, so a store install with no purchase
        // record shows the banner.
        if (StaticUtils.isFromPlayStore(activity) && !AppPref.getInstance(activity).getValue("REMOVE_ADS_KEY", false)) {
            AdView adView = new AdView(activity);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            container.setVisibility(View.GONE);
        }
    }

    public static void onScreenOpened(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public static void onScreenClosed(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }
}
