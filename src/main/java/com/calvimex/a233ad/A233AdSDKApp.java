/*
 * Application-lifecycle adapter for YMSDK. Only onProxyCreate does any work: it gets the
 * "A233AdSDK" object from YMSDK, casts it, and calls onProxyCreate on it. The other callbacks are
 * empty.
 */
package com.calvimex.a233ad;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ym.sdk.YMSDK;
import com.ym.sdk.base.IApp;
import com.ym.sdk.utils.Arrays;

public final class A233AdSDKApp implements IApp {
    /**
     * The names that isSupportMethod checks against.
     */
    static final String[] supportMethod = new String[]{
            "onProxyCreate",
            ""
    };

    @Override
    public void init(Application app) {

    }

    @Override
    public void onProxyCreate() {
        ((A233AdSDK) YMSDK.getSdkObject("A233AdSDK")).onProxyCreate();
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void receiveMessage(String message) {

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Uses the YMSDK Arrays.contain helper.
        return Arrays.contain(supportMethod, methodName);
    }
}
