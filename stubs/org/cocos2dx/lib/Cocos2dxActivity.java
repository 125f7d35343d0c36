// Stand-in for the Cocos2d-x engine (not rebuilt here): the engine's activity, with no renderer.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
