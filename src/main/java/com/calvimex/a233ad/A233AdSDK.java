/*
 * Singleton that starts the module's application object and turns ad events into show requests on
 * AdControl.
 */
package com.calvimex.a233ad;

import com.calvimex.a233ad.control.AdControl;
import com.ym.sdk.utils.LogUtil;

public class A233AdSDK {
    /**
     * volatile, so a thread that skips the lock sees a fully constructed instance.
     */
    private static volatile A233AdSDK instance;

    private A233AdSDK() {
    }

    public static A233AdSDK getInstance() {
        if (instance == null) {
            synchronized (A233AdSDK.class) {
                if (instance == null) {
                    instance = new A233AdSDK();
                }
            }
        }
        return instance;
    }

    public void onProxyCreate() {
        LogUtil.d("233ad", "233ad init");
        A233Application.Companion.getApp().onProxyCreate();
    }

    public void adEvent(String adType, String adSpot) {
        LogUtil.i("233ad", "ad event: adType = " + adType + "  adSpot = " + adSpot);
        // Only adType goes to showAD; adSpot is logged only.
        AdControl.Companion.getInstance().showAD(adType);
    }
}
