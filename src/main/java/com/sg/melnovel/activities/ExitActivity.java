/*
 * A confirmation screen for leaving the app with no title bar. Yes finishes this activity and
 * those below it of the same affinity, while No and back close only this screen and return to
 * whatever started it.
 */
package com.sg.melnovel.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.sg.melnovel.R;
import app.common.data.ads.AdConfig;

public class ExitActivity extends BaseBillingActivity {

    @BindView(R.id.btnYes)
    AppCompatButton btnYes;
    @BindView(R.id.btnNo)
    AppCompatButton btnNo;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_exit;
    }

    @Override
    protected AdConfig getAdConfig() {
        return null;
    }

    @OnClick({R.id.btnYes, R.id.btnNo})
    public void onViewClicked(View view) {
        // The two choices differ in scope. finishAffinity also ends the activities below this one
        // that share its affinity, whereas finish removes only this dialog-like screen.
        switch (view.getId()) {
            case R.id.btnYes:
                finishAffinity();
                break;
            case R.id.btnNo:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before the content view is set, which the superclass
        // does in onCreate, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
