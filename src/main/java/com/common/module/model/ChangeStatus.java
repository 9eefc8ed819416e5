package com.common.module.model;

/**
 * The promoted app of the cached ad data, read by Gson.
 */
public class ChangeStatus {
    /**
     * Any key absent from the JSON leaves its field null, so callers check before use.
     */
    private String playStoreUrl;
    private String appLogo;
    private String description;
    private String buttonText;

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }
}
