package com.common.module.model;

/**
 * The cached ad data, read by Gson: {"changeStatus": {...}}.
 */
public class AdDataResponse {
    /**
     * Stays null when the cached JSON has no changeStatus key.
     */
    private ChangeStatus changeStatus;

    public ChangeStatus getChangeStatus() {
        return changeStatus;
    }
}
