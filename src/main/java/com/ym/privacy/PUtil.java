/*
 * Asks for privacy consent at most once. When the flag in the PrivacyConfig preferences is set,
 * checkPrivacyPolicy calls enter at once; otherwise it shows a dialog that cannot be cancelled,
 * with two tappable links in its message. Agreeing stores the flag before calling enter, so later
 * launches skip the dialog. Refusing calls close and stores nothing.
 */
package com.ym.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Privacy consent: asked once, then kept in SharedPreferences.
 */
public final class PUtil {
    private static final String PRIVACY_CONFIG = "PrivacyConfig";
    private static final String IS_AGREED = "isAgreed";

    private PUtil() {
    }

    public static void checkPrivacyPolicy(final Activity activity, final IEnterCallback callback) {
        if (activity.getSharedPreferences(PRIVACY_CONFIG, Context.MODE_PRIVATE).getBoolean(IS_AGREED, false)) {
            callback.enter();
            return;
        }
        SpannableStringBuilder message = new SpannableStringBuilder("请您阅读并同意");
        appendLink(activity, message, "《用户协议》", 1);
        message.append("和");
        appendLink(activity, message, "《隐私政策》", 2);
        message.append("后开始游戏。");
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialogInterface, i) -> {
                    activity.getSharedPreferences(PRIVACY_CONFIG, Context.MODE_PRIVATE).edit().putBoolean(IS_AGREED, true).apply();
                    callback.enter();
                })
                .setNegativeButton("不同意", (dialogInterface, i) -> callback.close())
                .create();
        // The message view is looked up only after show, when the dialog has built its content.
        // Without the movement method the link spans would not react to taps.
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * url_type 1 opens the user agreement, 2 the privacy policy.
     */
    private static void appendLink(final Activity activity, SpannableStringBuilder message, String text, final int urlType) {
        // start marks where the link text begins, so the span covers exactly the appended text.
        // EXCLUSIVE_EXCLUSIVE keeps the text appended later outside the span.
        int start = message.length();
        message.append(text);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // urlType travels as the url_type extra: the first link passes 1 and the second
                // passes 2.
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class).putExtra("url_type", urlType));
            }
        }, start, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
