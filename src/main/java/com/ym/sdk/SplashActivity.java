/*
 * Concrete splash screen. showSplash starts the base permission flow, and when the base class
 * reports through requestPermissionAfter, startGameActivity launches the game activity by
 * reflection and closes the splash.
 */
package com.ym.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity.af.l;
import com.ym.sdk.splash.BaseSplashActivity;

public class SplashActivity extends BaseSplashActivity {
    private static final String TAG = "SplashActivity";
    private int splashID;

    @Override
    public void showSplash() {
        super.requestPermissions();
    }

    @Override
    public void requestPermissionBefore() {
    }

    @Override
    public void requestPermissionAfter() {
        startGameActivity();
    }

    @Override
    public void requestPermissionResultCallback(boolean isAllOpen) {
    }

    private void startGameActivity() {
        try {
            String activityClass = "com.fendeno.UnityPlayerActivity";
            // getIdentifier returns 0 when no HEALTH_CLASS string resource exists, so the
            // hard-coded class name is kept. Otherwise the resource text replaces it.
            int stringId = this.getResources().getIdentifier("HEALTH_CLASS","string", getPackageName());
            if (stringId > 0) {
                activityClass = getString(stringId);
                Log.d("edlog", "startActivity: "+activityClass);
            }
            Class c = Class.forName(activityClass);
            Intent intent = new Intent(this, c);
            startActivity(intent);
            // If the lookup or the start throws, the exception is only printed and the splash
            // stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate, so ahead of the base class's privacy and splash flow.
        l.r(this);
        super.onCreate(savedInstanceState);
    }
}
