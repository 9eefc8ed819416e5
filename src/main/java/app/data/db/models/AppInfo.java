/*
 * Holds one app's name, package, icon and its Wi-Fi, mobile, roaming and screen rule flags, limits
 * and usage as mutable fields. Setters fill it field by field, and only the icon, name, package
 * name and two enabled states can be read back; the enabled states are derived by inverting the
 * restriction flags.
 */
package app.data.db.models;

/**
 * One app of a favourite with its Wi-Fi, mobile-data and screen rules, as stored in its JSON record.
 */
public class AppInfo {
    /**
     * Public and without a setter, so it is set by direct assignment; getIconRes returns the same
     * field.
     */
    public int iconRes;
    private boolean adBlock;
    private boolean dozeBlock;
    private boolean oreoBlock;
    private boolean wifiRestricted;
    /**
     * Usage is a long while both limits are int, and no setter here checks ranges, so any value is
     * stored as given.
     */
    private long wifiMobileDataUsed;
    private int wifiMobileDataLimit;
    private boolean wifiRestrictionOffscreen;
    private boolean roamingRestricted;
    private String appUid;
    private boolean wifiBackground;
    private boolean wifiForeground;
    private boolean wifiNotification;
    private String appName;
    private boolean wifiBlockedDevice;
    private boolean screenOn;
    private boolean screenBackground;
    private boolean screenForeground;
    private boolean screenNotification;
    private boolean mobileDataRestricted;
    private boolean mobileBackground;
    private boolean mobileForeground;
    private boolean mobileNotification;
    private int mobileDataLimit;
    private String pkgName;
    private boolean selectedFlag;
    private boolean deleteOption;

    public int getIconRes() {
        return iconRes;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return pkgName;
    }

    /**
     * A fresh object reports true here because wifiRestricted starts false; after
     * setWifiRestricted(true) it reports false.
     */
    public boolean isWifiEnabled() {
        return !wifiRestricted;
    }

    /**
     * The same inversion over mobileDataRestricted, independent of the background, foreground and
     * notification flags for mobile data.
     */
    public boolean isMobileDataEnabled() {
        return !mobileDataRestricted;
    }

    public void setAdBlock(boolean adBlock) {
        this.adBlock = adBlock;
    }

    public void setDozeBlock(boolean dozeBlock) {
        this.dozeBlock = dozeBlock;
    }

    public void setOreoBlock(boolean oreoBlock) {
        this.oreoBlock = oreoBlock;
    }

    public void setWifiRestricted(boolean wifiRestricted) {
        this.wifiRestricted = wifiRestricted;
    }

    public void setWifiMobileDataUsed(long wifiMobileDataUsed) {
        this.wifiMobileDataUsed = wifiMobileDataUsed;
    }

    public void setWifiMobileDataLimit(int wifiMobileDataLimit) {
        this.wifiMobileDataLimit = wifiMobileDataLimit;
    }

    public void setWifiRestrictionOffscreen(boolean wifiRestrictionOffscreen) {
        this.wifiRestrictionOffscreen = wifiRestrictionOffscreen;
    }

    public void setRoamingRestricted(boolean roamingRestricted) {
        this.roamingRestricted = roamingRestricted;
    }

    /**
     * The uid is kept as a String.
     */
    public void setAppUid(String appUid) {
        this.appUid = appUid;
    }

    public void setWifiBackground(boolean wifiBackground) {
        this.wifiBackground = wifiBackground;
    }

    public void setWifiForeground(boolean wifiForeground) {
        this.wifiForeground = wifiForeground;
    }

    public void setWifiNotification(boolean wifiNotification) {
        this.wifiNotification = wifiNotification;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setWifiBlockedDevice(boolean wifiBlockedDevice) {
        this.wifiBlockedDevice = wifiBlockedDevice;
    }

    public void setScreenOn(boolean screenOn) {
        this.screenOn = screenOn;
    }

    public void setScreenBackground(boolean screenBackground) {
        this.screenBackground = screenBackground;
    }

    public void setScreenForeground(boolean screenForeground) {
        this.screenForeground = screenForeground;
    }

    public void setScreenNotification(boolean screenNotification) {
        this.screenNotification = screenNotification;
    }

    public void setMobileDataRestricted(boolean mobileDataRestricted) {
        this.mobileDataRestricted = mobileDataRestricted;
    }

    public void setMobileBackground(boolean mobileBackground) {
        this.mobileBackground = mobileBackground;
    }

    public void setMobileForeground(boolean mobileForeground) {
        this.mobileForeground = mobileForeground;
    }

    public void setMobileNotification(boolean mobileNotification) {
        this.mobileNotification = mobileNotification;
    }

    public void setMobileDataLimit(int mobileDataLimit) {
        this.mobileDataLimit = mobileDataLimit;
    }

    /**
     * Stores the value that getPackageName returns; the two names differ but both use the pkgName
     * field.
     */
    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSelectedFlag(boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public void setDeleteOption(boolean deleteOption) {
        this.deleteOption = deleteOption;
    }
}
