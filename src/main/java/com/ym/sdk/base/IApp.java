/*
 * Application-scope hooks that YMSDK finds under this interface's full name. YMSDK calls
 * onProxyCreate and receiveMessage only when isSupportMethod approves that name.
 */
package com.ym.sdk.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Application-level plug-in.
 */
public interface IApp {
    void init(Application app);

    void onProxyCreate();

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);

    void receiveMessage(String message);

    boolean isSupportMethod(String methodName);
}
