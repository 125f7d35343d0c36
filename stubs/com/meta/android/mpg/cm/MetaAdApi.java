// Stand-in for the 233 ad SDK (an outside ad service that is not rebuilt here): no ad is fetched
// or drawn; a show answers through its callback on the main thread as a shown ad would.
package com.meta.android.mpg.cm;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public final class MetaAdApi {
    private static final String TAG = "MetaAdApi";
    private static final MetaAdApi instance = new MetaAdApi();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized;

    private MetaAdApi() {
    }

    public static MetaAdApi get() {
        return instance;
    }

    /**
     * Fails on an empty app key, succeeds otherwise.
     */
    public void init(Application app, String appKey, InitCallback callback) {
        initialized = appKey != null && !appKey.isEmpty();
        if (initialized) {
            callback.onInitSuccess();
        } else {
            callback.onInitFailed(-1, "empty app key");
        }
    }

    public void showInterstitialAd(int posId, IAdCallback callback) {
        handler.post(() -> {
            if (canShow(posId, callback)) {
                Log.i(TAG, "interstitial shown: " + posId);
                callback.onAdShow();
                callback.onAdClose();
            }
        });
    }

    public void showVideoAd(int posId, IAdCallback.IVideoIAdCallback callback) {
        handler.post(() -> {
            if (canShow(posId, callback)) {
                Log.i(TAG, "video shown: " + posId);
                callback.onAdShow();
                callback.onAdReward();
                callback.onAdClose();
            }
        });
    }

    private boolean canShow(int posId, IAdCallback callback) {
        if (!initialized) {
            callback.onAdShowFailed(-2, "not initialized");
        } else if (posId <= 0) {
            callback.onAdShowFailed(-3, "bad position id " + posId);
        }
        return initialized && posId > 0;
    }
}
