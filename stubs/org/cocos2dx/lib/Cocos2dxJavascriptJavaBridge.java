// Stand-in for the Cocos2d-x engine (not rebuilt here): there is no script engine, so the script
// is logged under the tag below, which shows what the game script would receive.
package org.cocos2dx.lib;

import android.util.Log;

public final class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJS";

    private Cocos2dxJavascriptJavaBridge() {
    }

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
