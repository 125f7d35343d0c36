package com.cocos.service;

import android.content.Context;

/**
 * Keeps the game activity's context for the services that the script calls.
 */
public final class SDKWrapper {
    private static final SDKWrapper instance = new SDKWrapper();
    private Context context;

    private SDKWrapper() {
    }

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
