package com.ym.sdk.splash;

/**
 * Steps of the splash flow that the launcher activity fills in.
 */
public interface SplashCallback {
    void showSplash();

    void requestPermissionBefore();

    void requestPermissionAfter();

    void requestPermissionResultCallback(boolean isAllOpen);
}
