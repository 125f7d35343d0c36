/*
 * Lazily created singleton that passes SDK ad callbacks and other events to the Cocos JavaScript
 * side. Each public method logs and then calls one of two java2js overloads. Ad callbacks become
 * cc.sdk.adCallBack('event','type#spot'), and other events become
 * cc.sdk.eventCallBack('event','param'). Both post the call to the GL thread, so these methods
 * return before the script runs.
 */
package com.ad;

import com.ym.sdk.utils.LogUtil;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdEvent {
    /**
     * Class initialization creates INSTANCE once, on the first getInstance call, with no locking.
     */
    private static class AdEventInstance {
        private static final AdEvent INSTANCE = new AdEvent();
    }

    private AdEvent() {
    }

    public static AdEvent getInstance() {
        return AdEventInstance.INSTANCE;
    }

    public void onAdShow(String adType, String adSpot) {
        LogUtil.d("cocos2xgame", "ad call cocos onAdShow: " + adType + " -> " + adSpot);
        java2js("onAdShow", adType, adSpot);
    }

    public void onAdClose(String adType, String adSpot) {
        LogUtil.d("cocos2xgame", "ad call cocos onAdClose: " + adType + " -> " + adSpot);
        java2js("onAdClose", adType, adSpot);
    }

    public void onUserReward(String adType, String adSpot) {
        LogUtil.d("cocos2xgame", "ad call cocos onUserReward: " + adType + " -> " + adSpot);
        java2js("onUserReward", adType, adSpot);
    }

    public void onAdShowFail(String adType, String adSpot) {
        LogUtil.d("cocos2xgame", "ad call cocos onAdShowFail: " + adType + " -> " + adSpot);
        java2js("onAdShowFail", adType, adSpot);
    }

    public void showCompanyInfo(String param) {
        LogUtil.d("cocos2xgame", "ad call cocos showCompanyInfo");
        // The script sees the event name "IsShowCompanyInfo", not the method name.
        java2js("IsShowCompanyInfo", param);
    }

    public void setAdChannel(String param) {
        LogUtil.d("cocos2xgame", "ad call cocos setAdChannel: " + param);
        java2js("setAdChannel", param);
    }

    public void passParameter(String parameterStr) {
        LogUtil.d("cocos2xgame", "ad call cocos passParameter");
        java2js("passParameter", parameterStr);
    }

    //转义后放入JS单引号字符串
    private static String escapeJs(String value) {
        // String.valueOf turns null into "null". Backslashes are doubled first so the escapes
        // added later are not doubled again. For example, it's becomes it\'s, and a line break
        // becomes \n, which keeps the literal on one line.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    private void java2js(final String event, final String adType, final String adSpot) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // For example, onAdShow("video","reward") evaluates
                // cc.sdk.adCallBack('onAdShow','video#reward'); event names come from this class
                // and are not escaped.
                String callStr = "cc.sdk.adCallBack(" +
                        "'" + event + "','" +  escapeJs(adType) + "#" + escapeJs(adSpot) + "'" +
                        ")";
                LogUtil.e("cocos2xgame", "java2js" + ":" + callStr);
                Cocos2dxJavascriptJavaBridge.evalString(callStr);
            }
        });
    }

    private void java2js(final String event, final String param) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // passParameter sends its JSON text through here as the single escaped argument.
                String callStr = "cc.sdk.eventCallBack(" +
                        "'" + event + "'," +
                        "'" + escapeJs(param) + "'" +
                        ")";
                LogUtil.e("cocos2xgame", "java2js" + ":" + callStr);
                Cocos2dxJavascriptJavaBridge.evalString(callStr);
            }
        });
    }
}
