/*
 * User-side adapter for YMSDK. ADEvent gets the "A233AdSDK" object registered with YMSDK and calls
 * adEvent on it. Every other IUser callback is empty. isSupportMethod checks a requested name
 * against supportMethod.
 */
package com.calvimex.a233ad;

import android.app.Activity;

import com.ym.sdk.YMSDK;
import com.ym.sdk.base.IUser;
import com.ym.sdk.utils.Arrays;

public final class A233AdSDKUser implements IUser {

    /**
     * "ADEvent" is the only method here that does any work.
     */
    static final String[] supportMethod = new String[]{
            "ADEvent",
            ""
    };

    @Override
    public void login() {

    }

    @Override
    public void gameEvent(String eventType, String eventDetailJson) {

    }

    @Override
    public void SendEvent(String eventType, String eventName, String eventMap) {

    }

    /**
     * Casts the registered object and passes both arguments on.
     */
    @Override
    public void ADEvent(String adType, String adSpot) {
        ((A233AdSDK) YMSDK.getSdkObject("A233AdSDK")).adEvent(adType, adSpot);
    }

    @Override
    public void CountlyLevel(String type, String level) {

    }

    @Override
    public void aboutInfo() {

    }

    @Override
    public void exit() {

    }

    @Override
    public void moreGame() {

    }

    @Override
    public void receiveMessage(String message) {

    }

    @Override
    public void init(Activity activity) {

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportMethod,methodName);
    }
}
