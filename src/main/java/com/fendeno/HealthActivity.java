/*
 * Shows a splash screen with the system bars hidden, optionally fills in company and
 * registration-number text from SDK parameters, and after four seconds opens UnityPlayerActivity
 * and finishes. Tapping the age tips image cancels that timer and opens AgeTipsDialog, and
 * dismissing the dialog starts the game activity instead. jumpHandler delivers message 1 to
 * handleMessage, and onDestroy empties its queue.
 */
package com.fendeno;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.kn.zqndjm.meta.R;
import com.ym.sdk.YMSDK;

public class HealthActivity extends Activity implements Handler.Callback {

    private static final String TAG = "Health";
    private ImageView ageTips;
    private Handler jumpHandler;
    /**
     * Both are read from YMSDK once, when the class is initialized, not on each onCreate.
     */
    private static final String SOFT_COMPANY = YMSDK.getParams("softCompany");
    private static final String SOFT_REGISTRATION_NUMBER = YMSDK.getParams("softRegistrationNumber");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏虚拟导航栏和状态栏
        View decorView = getWindow().getDecorView();
        // Without an immersive flag, Android clears these hide flags as soon as the user touches
        // the screen.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setContentView(R.layout.health_activity);
        showAgeTipsContent();
        // The click listener registered just before reads jumpHandler only when tapped, by which
        // time it has been assigned.
        jumpHandler = new Handler(Looper.getMainLooper(), this);
        String ydk = YMSDK.ydk;
        // Company text shows only when ydk is "", "404" or "103" and softCompany is not "". The
        // registration number also needs the package-name match below. A null parameter passes
        // these checks, since only "" is excluded.
        if("".equals(ydk) || "404".equals(ydk) || "103".equals(ydk)){
            if (!"".equals(SOFT_COMPANY)){
                showSoftCompany();
                String packageName = YMSDK.mainappref.getPackageName();
                if (packageName.contains("nearme.gamecenter")){
                    if (!"".equals(SOFT_REGISTRATION_NUMBER)){
                        showSoftRegistrationNumber();
                    }
                }
            }
        }
        // Message 1 fires after four seconds unless a tap on the age tips image has removed it
        // first.
        jumpHandler.sendEmptyMessageDelayed(1, 4000);
    }


    private void showAgeTipsContent() {
        ageTips = findViewById(R.id.age_tips);
        ageTips.setOnClickListener(v -> {
            // Cancels the timed jump, so the game activity starts only once the dialog is
            // dismissed.
            jumpHandler.removeMessages(1);
            AgeTipsDialog mAgeTipsDialog = new AgeTipsDialog(this, com.enptyallot.R.style.dialog);
            mAgeTipsDialog.showAgeTips();
            mAgeTipsDialog.setOnDismissListener(dialog -> startGameActivity());
        });
    }

    private void showSoftCompany() {
        TextView softTextView = findViewById(R.id.health_soft_tv);
        // Both the software and company lines are formatted with the same SOFT_COMPANY value.
        String softString = getString(R.string.soft_string,SOFT_COMPANY);
        softTextView.setText(softString);
        TextView companyTextView = findViewById(R.id.health_company_tv);
        String companyString = getString(R.string.company_string,SOFT_COMPANY);
        companyTextView.setText(companyString);
        findViewById(R.id.soft_company_linearLayout).setVisibility(View.VISIBLE);
    }

    private void showSoftRegistrationNumber() {
        TextView srnTextView = findViewById(R.id.soft_registration_number);
        String srnString = getString(R.string.soft_registration_number_string,SOFT_REGISTRATION_NUMBER);
        srnTextView.setText(srnString);
        srnTextView.setVisibility(View.VISIBLE);
    }

    private void startGameActivity() {
        Intent intent = new Intent(HealthActivity.this, UnityPlayerActivity.class);
        startActivity(intent);
        // Finishing removes the splash, so back from the game activity does not return here.
        finish();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            startGameActivity();
        }
        // Returning false lets Handler's own handleMessage run as well. The base implementation
        // does nothing.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null clears every pending message, so a jump queued before destruction cannot
        // start the game afterwards.
        jumpHandler.removeCallbacksAndMessages(null);
    }
}
