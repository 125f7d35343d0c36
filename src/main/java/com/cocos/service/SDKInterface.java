/*
 * Declares the callbacks a host activity forwards to a service: lifecycle events, back presses,
 * new intents, configuration changes, saved and restored state bundles, the GL surface view and
 * activity results.
 */
package com.cocos.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * Cocos2d-x Service统一管理接口
 *
 */
public interface SDKInterface {
    /**
     * Receives the only Context passed through this interface; none of the other methods gets one.
     */
    public void init(Context mainAct);
    public void onStart();
    public void onPause();
    public void onResume();
    public void onStop();
    public void onDestroy();
    public void onRestart();
    public void onBackPressed();
    public void onNewIntent(Intent intent);
    public void onConfigurationChanged(Configuration newConfig);
    public void onRestoreInstanceState(Bundle savedInstanceState);
    public void onSaveInstanceState(Bundle outState);
    public void setGLSurfaceView(GLSurfaceView cocosView);
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
