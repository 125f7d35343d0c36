// Stand-in: SplashActivity calls l.r(activity) first; its purpose is not shown by the code, so
// here r does nothing.
package com.unity.af;

import android.app.Activity;

public final class l {
    private l() {
    }

    public static void r(Activity activity) {
    }
}
