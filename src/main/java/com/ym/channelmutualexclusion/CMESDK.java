/*
 * Tells whether another channel's build of this game is installed, by scanning installed packages.
 * The result always comes back once, through the callback, before checkMutualExclusion returns.
 */
package com.ym.channelmutualexclusion;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.ym.sdk.utils.LogUtil;

/**
 * Channel mutual exclusion: another channel's copy of this game shares this app's package name up
 * to its last dot.
 */
public final class CMESDK {
    private static final CMESDK instance = new CMESDK();

    public interface Callback {
        void onResult(boolean isExist);
    }

    private CMESDK() {
    }

    public static CMESDK getInstance() {
        return instance;
    }

    public void checkMutualExclusion(Activity activity, Callback callback) {
        String packageName = activity.getPackageName();
        // The prefix keeps the last dot, so for a.b.c the prefix is a.b.; a.b.d then matches but
        // a.bc does not. A name with no dot gives an empty prefix, and then every other package
        // matches.
        String prefix = packageName.substring(0, packageName.lastIndexOf('.') + 1);
        for (PackageInfo info : activity.getPackageManager().getInstalledPackages(0)) {
            if (!info.packageName.equals(packageName) && info.packageName.startsWith(prefix)) {
                LogUtil.e("CMESDK", "another channel of this game is installed: " + info.packageName);
                callback.onResult(true);
                return;
            }
        }
        callback.onResult(false);
    }
}
