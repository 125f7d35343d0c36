// Stand-in for the UMSDK analytics plug-in (it wraps an outside analytics service that can't be
// had here): each reported event is logged under the tag below instead of being sent.
package com.ym.sdk.umsdk;

import android.util.Log;

import com.ym.sdk.base.IStats;

public final class UMSDKStats implements IStats {
    public static final String TAG = "UMSDKStats";

    @Override
    public void reportEvent(String... params) {
        Log.i(TAG, String.join(",", params));
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return "reportEvent".equals(methodName);
    }
}
