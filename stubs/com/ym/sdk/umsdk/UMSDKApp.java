// Stand-in for the UMSDK analytics plug-in (it wraps an outside analytics service that can't be
// had here): "init" (sent after privacy consent) marks it started.
package com.ym.sdk.umsdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.ym.sdk.base.IApp;

public final class UMSDKApp implements IApp {
    @Override
    public void init(Application app) {
    }

    @Override
    public void onProxyCreate() {
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void receiveMessage(String message) {
        if ("init".equals(message)) {
            Log.i(UMSDKStats.TAG, "analytics started");
        }
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return "receiveMessage".equals(methodName);
    }
}
