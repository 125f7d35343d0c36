// Stand-in for the Cocos2d-x engine (not rebuilt here): there is no GL thread, so the main
// thread's looper runs what the engine would run on it.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public final class Cocos2dxHelper {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private Cocos2dxHelper() {
    }

    public static void runOnGLThread(Runnable runnable) {
        handler.post(runnable);
    }
}
