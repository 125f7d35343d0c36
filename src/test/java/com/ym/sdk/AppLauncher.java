/*
 * Starts the app under Robolectric the way the home screen would: the runtime creates the
 * manifest's application, and the launch intent names the activity to build. After running the
 * queued main-looper work, it prints the top tracked activity and each visible text of the latest
 * showing dialog, or of the launched activity when no dialog is showing.
 */
package com.ym.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: launches the app under Robolectric as Android does (the manifest's
 * application, then the launcher activity with the MAIN intent) and prints the screen it reaches.
 * It is left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the resolved intent, so a manifest change of launcher
        // needs no change here.
        Class<? extends Activity> launcher = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The top activity comes from YMSDK's tracker, so it can differ from the launched activity
        // once the flow moves on.
        System.out.println("== screen: " + YMSDK.getInstance().getTopActivity().getClass().getName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        print(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible view hides its whole subtree. A text view with text is printed and not
        // descended into, and groups are walked depth first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
