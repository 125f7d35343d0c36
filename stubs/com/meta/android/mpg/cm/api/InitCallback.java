// Stand-in for the 233 ad SDK (an outside ad service that is not rebuilt here).
package com.meta.android.mpg.cm.api;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailed(int errorCode, String errorMsg);
}
