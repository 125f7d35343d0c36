// Stand-in for the 233 ad SDK (an outside ad service that is not rebuilt here).
package com.meta.android.mpg.cm.api;

public interface IAdCallback {
    void onAdShow();

    void onAdShowFailed(int errCode, String errMsg);

    void onAdClose();

    void onAdClick();

    interface IVideoIAdCallback extends IAdCallback {
        void onAdClickSkip();

        void onAdReward();

        @Deprecated
        void onAdClose(Boolean value);
    }
}
