/*
 * Shows a dialog with age-appropriateness text, taken from the SDK parameter ageTipsContent or,
 * when that is empty, from a bundled string resource.
 */
package com.fendeno;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.kn.zqndjm.meta.R;
import com.ym.sdk.YMSDK;

/**
 * 适龄提示 Dialog
 */

public class AgeTipsDialog extends Dialog  {

    private TextView closeAgeTips;

    public AgeTipsDialog(Context context) {
        super(context);
    }

    public AgeTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.age_tips_layout);
        // With cancel disabled, back presses and outside taps do not close it, so the close view
        // is the way out; its dismiss() also fires any dismiss listener the caller set.
        setCancelable(false);
        closeAgeTips = findViewById(R.id.close_age_tips);
        closeAgeTips.setOnClickListener(v -> dismiss());
        initTipsContent();
    }

    private void initTipsContent() {
        String ageTipsContent = YMSDK.getParams("ageTipsContent");
        TextView ageTipsTvContent = findViewById(R.id.tv_age_tips_content);
        // TextUtils.isEmpty is true for both null and "", so a missing parameter also falls back
        // to the resource string.
        if (!TextUtils.isEmpty(ageTipsContent)){
            ageTipsTvContent.setText(ageTipsContent);
        }else {
            ageTipsTvContent.setText(R.string.age_tips_content);
        }
    }

    void showAgeTips(){
        // Guards against calling show on a dialog that is already visible.
        if (!this.isShowing()){
            super.show();
        }
    }
}
