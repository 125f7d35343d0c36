/*
 * Runs the game's activity and, once the base activity is created, hands itself to SDKWrapper as
 * the context for script services.
 */
package com.fendeno;

import android.os.Bundle;

import com.cocos.service.SDKWrapper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity.
 */
public class UnityPlayerActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.getInstance().init(this);
    }
}
