/*
 * Shows a list of per-app network and screen restriction records that arrive packed into one
 * string inside a FavItem passed with the launching intent. onCreate runs init, which hands rlAds
 * to the ad loader, reports the screen as opened and sets up the toolbar. init then parses the
 * passed data into itemList and only after that attaches the adapter over the same list. Each
 * "&&"-separated chunk is parsed as one JSON object into one AppInfo, and a chunk that fails to
 * parse is logged and skipped.
 */
package com.sg.melnovel.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.view.CustomRecyclerView;
import com.sg.melnovel.R;
import com.sg.melnovel.adapters.SingleAppDisplayAdapter;
import com.sg.melnovel.utils.ActivityTransitionUtils;
import com.sg.melnovel.utils.AppConfig;
import com.sg.melnovel.utils.DebugLog;
import app.common.data.ads.AdConfig;
import app.data.db.models.AppInfo;
import app.data.db.models.FavItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleItemDisplayActivity extends BaseBillingActivity {
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivSelectAll)
    AppCompatImageView ivSelectAll;
    @BindView(R.id.ivDelete)
    AppCompatImageView ivDelete;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.ivEmptyImage)
    AppCompatImageView ivEmptyImage;
    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;
    @BindView(R.id.tvEmptyTitle)
    AppCompatTextView tvEmptyTitle;
    @BindView(R.id.tvEmptyDescription)
    AppCompatTextView tvEmptyDescription;
    @BindView(R.id.btnEmpty)
    AppCompatButton btnEmpty;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    @BindView(R.id.rvShowFavItem)
    CustomRecyclerView rvShowFavItem;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    /**
     * The FavItem read from the intent extra "PASS_DATA"; when the extra is absent this stays null
     * and itemList stays empty.
     */
    private FavItem passData;
    /**
     * Filled only by extractDataForWifi. It must be complete before setupAdapter passes this same
     * instance to the adapter.
     */
    List<AppInfo> itemList = new ArrayList<>();

    /**
     * Parses one record. Every key read below is required, and a missing key or a value of the
     * wrong type throws JSONException before itemList.add. A bad record therefore adds nothing,
     * rather than a half-filled AppInfo.
     */
    private void extractDataForWifi(String strData) {
        try {
            JSONObject json = new JSONObject(strData);
            AppInfo appInfo = new AppInfo();

            boolean ad_block = json.getBoolean(AppConfig.AD_BLOCK);
            boolean doze_block = json.getBoolean(AppConfig.DOZE_BLOCK);
            boolean oreo_block = json.getBoolean(AppConfig.OREO_BLOCK);
            boolean wifi_restricted = json.getBoolean(AppConfig.WIFI_RESTRICTED);
            // Data used is read as a long, while both limits are read as ints.
            long wifi_mobile_data_used = json.getLong(AppConfig.WIFI_MOBILE_DATA_USED);
            int wifi_mobile_data_limit = json.getInt(AppConfig.WIFI_MOBILE_DATA_LIMIT);
            boolean wifi_restriction_offscreen = json.getBoolean(AppConfig.WIFI_RESTRICTION_OFFSCREEN);
            boolean roaming_restricted = json.getBoolean(AppConfig.ROAMING_RESTRICTED);
            String app_uid = json.getString(AppConfig.APP_UID);
            boolean wifi_background = json.getBoolean(AppConfig.WIFI_BACKGROUND);
            boolean wifi_foreground = json.getBoolean(AppConfig.WIFI_FOREGROUND);
            boolean wifi_notification = json.getBoolean(AppConfig.WIFI_NOTIFICATION);
            String app_name = json.getString(AppConfig.APP_NAME);
            boolean is_wifi_blocked_device = json.getBoolean(AppConfig.IS_WIFI_BLOCKED_DEVICE);
            // Read only to require the key; the value is not stored
            json.getString(AppConfig.DEVICE_MAC);
            boolean screen_on = json.getBoolean(AppConfig.SCREEN_ON);
            boolean screen_background = json.getBoolean(AppConfig.SCREEN_BACKGROUND);
            boolean screen_foreground = json.getBoolean(AppConfig.SCREEN_FOREGROUND);
            boolean screen_notification = json.getBoolean(AppConfig.SCREEN_NOTIFICATION);
            boolean mobile_data_restricted = json.getBoolean(AppConfig.MOBILE_DATA_RESTRICTED);
            boolean mobile_background = json.getBoolean(AppConfig.MOBILE_BACKGROUND);
            boolean mobile_foreground = json.getBoolean(AppConfig.MOBILE_FOREGROUND);
            boolean mobile_notification = json.getBoolean(AppConfig.MOBILE_NOTIFICATION);
            int mobile_data_limit = json.getInt(AppConfig.MOBILE_DATA_LIMIT);
            String pkg_name = json.getString(AppConfig.PKG_NAME);
            boolean isSelectedFlag = json.getBoolean(AppConfig.IS_SELECTED_FLAG);
            boolean isDeleteOption = json.getBoolean(AppConfig.IS_DELETE_OPTION);

            appInfo.setAdBlock(ad_block);
            appInfo.setDozeBlock(doze_block);
            appInfo.setOreoBlock(oreo_block);
            appInfo.setWifiRestricted(wifi_restricted);
            appInfo.setWifiMobileDataUsed(wifi_mobile_data_used);
            appInfo.setWifiMobileDataLimit(wifi_mobile_data_limit);
            appInfo.setWifiRestrictionOffscreen(wifi_restriction_offscreen);
            appInfo.setRoamingRestricted(roaming_restricted);
            appInfo.setAppUid(app_uid);
            appInfo.setWifiBackground(wifi_background);
            appInfo.setWifiForeground(wifi_foreground);
            appInfo.setWifiNotification(wifi_notification);
            appInfo.setAppName(app_name);
            appInfo.setWifiBlockedDevice(is_wifi_blocked_device);
            appInfo.setScreenOn(screen_on);
            appInfo.setScreenBackground(screen_background);
            appInfo.setScreenForeground(screen_foreground);
            appInfo.setScreenNotification(screen_notification);
            appInfo.setMobileDataRestricted(mobile_data_restricted);
            appInfo.setMobileBackground(mobile_background);
            appInfo.setMobileForeground(mobile_foreground);
            appInfo.setMobileNotification(mobile_notification);
            appInfo.setMobileDataLimit(mobile_data_limit);
            appInfo.setPkgName(pkg_name);
            appInfo.setSelectedFlag(isSelectedFlag);
            appInfo.setDeleteOption(isDeleteOption);

            // Reached only after every read above has succeeded.
            itemList.add(appInfo);

        } catch (JSONException e) {
            // Errors are only logged; loadPassedData goes on with the next record.
            DebugLog.Logger.log("extractDataForWifi", e.getMessage());
        }
    }

    /**
     * Order matters: loadPassedData must fill itemList before setupAdapter builds the adapter over
     * it.
     */
    private void init() {
        ActivityTransitionUtils.loadAds(rlAds, SingleItemDisplayActivity.this);
        ActivityTransitionUtils.onScreenOpened(SingleItemDisplayActivity.this);
        setupToolbar(tbMain);
        loadPassedData();
        setupAdapter();
    }


    /**
     * A click on ivBack goes through onBackPressed, so the closing transition call runs there as
     * well.
     */
    @OnClick({R.id.ivBack, R.id.llButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    private void loadPassedData() {
        passData = getIntent().getParcelableExtra("PASS_DATA");
        if (passData != null) {
            // Example: data "{…}&&{…}" splits into two records and, if both parse, yields two
            // items. An empty data string yields one empty record, which fails JSON parsing and is
            // only logged.
            String[] records = passData.getData().split("&&");
            for (String record : records) {
                extractDataForWifi(record);
            }
        }

        // Logs how many records parsed successfully.
        DebugLog.Logger.log("size", String.valueOf(itemList.size()));
    }

    private void setupAdapter() {
        setupEmptyView();
        // The anonymous subclass adds nothing to SingleAppDisplayAdapter and receives itemList
        // itself, so the items must already be present.
        rvShowFavItem.setAdapter(new SingleAppDisplayAdapter(SingleItemDisplayActivity.this, itemList) {
        });
    }

    @Override
    public void onBackPressed() {
        // super runs first, then ActivityTransitionUtils is told the screen closed, matching the
        // onScreenOpened call in init.
        super.onBackPressed();
        ActivityTransitionUtils.onScreenClosed(SingleItemDisplayActivity.this);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_single_item_display;
    }

    @Override
    protected AdConfig getAdConfig() {
        // No AdConfig is supplied for this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init reads the bound view fields, so it has to follow super.onCreate.
        super.onCreate(savedInstanceState);
        init();
    }

    private void setupEmptyView() {
        // The empty view and its "no data found" text are set before the adapter is attached.
        rvShowFavItem.setEmptyView(llEmptyViewMain);
        rvShowFavItem.setEmptyData(getString(R.string.no_data_found), false);
    }
}
