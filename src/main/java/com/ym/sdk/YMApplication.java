package com.ym.sdk;

import android.app.Application;

/**
 * The application named in the manifest: it starts the SDK framework.
 */
public class YMApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        YMSDK.getInstance().init(this);
    }
}
