/*
 * Static entry points that the game script calls. showAd and closeAd replace nulls with empty
 * strings, log, and pass type and spot to YMSDK.ADEvent. umEvent reports a fixed GAME/countly
 * event. enterGame first sends a JSON parameter string to the script through AdEvent, then sends
 * the channel, then reports result code 5. The stored user record is read on a single-use
 * executor, and the caller blocks until that read ends.
 */
package com.ad;

import com.cocos.service.SDKWrapper;
import com.fendeno.Constants;
import com.xm.newcmysdk.database.DatabaseUtils;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class AdCall {
    private AdCall() {
    }

    /**
     * Shared by showAd and closeAd, overwritten on each call, and used only for the log line.
     */
    private static String msgStr = "";

    public static void showAd(String adType, String adSpot, String args) {
        // Without these checks String.format would print "null", and ADEvent would get null
        // arguments.
        if (adSpot == null) {
            adSpot = "";
        }
        if (adType == null) {
            adType = "";
        }
        if (args == null) {
            args = "";
        }
        msgStr = String.format("adType -> %s adSpot -> %s args -> %s", adType, adSpot, args);
        LogUtil.d("cocos2xgame", "showAd: " + msgStr);
        // args is logged but not forwarded.
        YMSDK.getInstance().ADEvent(adType, adSpot);
    }

    public static void closeAd(String adType, String adSpot, String args) {
        if (adSpot == null) {
            adSpot = "";
        }
        if (adType == null) {
            adType = "";
        }
        if (args == null) {
            args = "";
        }
        msgStr = String.format("adType -> %s adSpot -> %s args -> %s", adType, adSpot, args);
        LogUtil.d("cocos2xgame", "closeAd: " + msgStr);
        // This makes the same ADEvent call as showAd; only the log prefix differs.
        YMSDK.getInstance().ADEvent(adType, adSpot);
    }

    public static void umEvent(String param1, String param2) {
        LogUtil.d("cocos2xgame", "umEvent: " + param1 + "->" + param2);
        YMSDK.getInstance().reportEvent("GAME", "countly", param1, param2);
    }

    public static void enterGame() {
        // The return value is discarded; the call is made so the parameters reach the script
        // before the channel does.
        getParams();
        setAdChannel();
        // "true" only when ydk is "404" or "103" and variantName is not "ym_cy_dyadzb". For
        // example, ydk "103" with variantName "ym_cy_233_ly" gives "true", and ydk "404" with
        // "ym_cy_dyadzb" gives "false".
        if (("404".equals(YMSDK.ydk) || "103".equals(YMSDK.ydk)) && !YMSDK.getParams("variantName").equals("ym_cy_dyadzb")) {
            YMSDK.getInstance().onResult(5, "true");
        } else {
            YMSDK.getInstance().onResult(5, "false");
        }
    }

    public static String getParams() {
        try {
            // Builds {"ydk": ..., <key>: {ad params}}, where the key comes from
            // Constants.getChannel(true), unlike setAdChannel, which uses getChannel(false).
            JSONObject object = new JSONObject();
            object.put("ydk", YMSDK.ydk);
            object.put(Constants.getChannel(true), getDatabase());
            String parameterStr = object.toString();
            AdEvent.getInstance().passParameter(parameterStr);
            LogUtil.d("cocos2xgame", "parameterStr: " + parameterStr);
            return parameterStr;
        } catch (JSONException e) {
            // On failure nothing is sent to the script and the caller gets "".
            return "";
        }
    }

    //获取用户数据库参数
    private static JSONObject getDatabase() {
        // Stays empty if the task fails or the wait is interrupted.
        JSONObject adParams = new JSONObject();
        // A new executor is created on each call and shut down in the finally block.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<JSONObject> future = executor.submit(() -> {
            JSONObject adParam = new JSONObject();
            String userParams = DatabaseUtils.Companion.getInstance().getSpecifyUser(SDKWrapper.getInstance().getContext()).getParams();
            // An empty stored string skips parsing and yields {}.
            if (!"".equals(userParams)) {
                try {
                    JSONObject userObject = new JSONObject(userParams);
                    if (userObject.has("ps")) {
                        // ps.adLimit, largeAdPoint and largeAdLoop become limit_AD, largeAd_point
                        // and largeAd_loop; a missing inner key becomes "".
                        adParam.put("limit_AD", userObject.getJSONObject("ps").optString("adLimit", ""));
                        adParam.put("largeAd_point", userObject.getJSONObject("ps").optString("largeAdPoint", ""));
                        adParam.put("largeAd_loop", userObject.getJSONObject("ps").optString("largeAdLoop", ""));
                    }
                    if (userObject.has("NativeAD_S")) {
                        adParam.put("loop_S", userObject.getJSONObject("NativeAD_S").optString("loopAd", ""));
                    }
                    if (userObject.has("NativeAD_L")) {
                        adParam.put("loop_L", userObject.getJSONObject("NativeAD_L").optString("loopAd", ""));
                    }
                } catch (JSONException e) {
                    // Keys already added before the parse error are still returned.
                    e.printStackTrace();
                }
            }
            return adParam;
        });
        try {
            // Blocks the calling thread with no timeout until the database read finishes.
            adParams = future.get();
        } catch (ExecutionException | InterruptedException e){
            e.printStackTrace();
        } finally {
            executor.shutdown();
        }
        return adParams;
    }

    private static void setAdChannel() {
        AdEvent.getInstance().setAdChannel(Constants.getChannel(false));
    }
}
