/*
 * Per-user plug-in contract that YMSDK looks up under this interface's full name. YMSDK forwards
 * ADEvent and gameEvent only when isSupportMethod returns true for that exact name.
 */
package com.ym.sdk.base;

import android.app.Activity;

/**
 * User-level plug-in: ads, game events and the like.
 */
public interface IUser {
    void login();

    void gameEvent(String eventType, String eventDetailJson);

    void SendEvent(String eventType, String eventName, String eventMap);

    void ADEvent(String adType, String adSpot);

    void CountlyLevel(String type, String level);

    void aboutInfo();

    void exit();

    void moreGame();

    void receiveMessage(String message);

    void init(Activity activity);

    boolean isSupportMethod(String methodName);
}
