package app.common.data.ads;

/**
 * A screen that takes part in the ads setup: it goes on once the consent choice is made.
 */
public interface AdConfig {
    /**
     * Called from BaseBillingActivity after the consent choice has been stored.
     */
    void onSplashReady();
}
