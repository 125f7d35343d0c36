/*
 * Shows the user agreement or the privacy policy in a WebView that is built in code and added to a
 * container from the layout. onCreate reads the url_type extra. initView then wires the back
 * button, applies webSetting and loads the address from getReqParams. getReqParams picks bundled
 * asset pages or remote pages by the build variant name, and getReqUrl appends the query.
 * onDestroy detaches and destroys the WebView.
 */
package com.ym.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ym.sdk.constant.Constants;
import com.ym.sdk.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 显示隐私协议窗口
 */
public class PrivacyPolicyActivity extends Activity {
    private static final String TAG = "privacy";

    public static final String PRIVACY_POLICY_URL = "https://privacy.studio.example/privacy_policy.html";
    public static final String USER_AGREEMENT_URL = "https://privacy.studio.example/agreement.html";

    public static final String POLICY_HW_URL = "file:///android_asset/hw_policy.html";
    public static final String USER_AGREEMENT_HW_URL = "file:///android_asset/hw_agreement.html";

    private WebView web_view;
    private FrameLayout web_view_container;
    /**
     * onCreate overwrites this whenever an intent is present, so 0 survives only when getIntent
     * returns null. A value of 1 selects the user agreement and any other value selects the
     * privacy policy.
     */
    private int urlType = 0;

    private static final String VARIANT_HW = "hwad";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy_policy);

        if (getIntent() != null) {
            // A missing extra falls back to 1, so a launch without url_type shows the user
            // agreement.
            urlType = getIntent().getIntExtra("url_type", 1);
        }
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        web_view_container = findViewById(R.id.web_view_container);
        // Because the WebView is created here rather than inflated from the layout, onDestroy has
        // to remove it from the container and destroy it itself.
        web_view = new WebView(getApplicationContext());
        webSetting();

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        web_view.setLayoutParams(layoutParams);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // address to another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view_container.addView(web_view);

        String reqUrl = getReqParams();
        web_view.loadUrl(reqUrl);
    }

    private static final String PACKAGE_NAME = "packageName";
    private static final String GAME_NAME = "gameName";

    private String getReqParams() {
        Map<String, String> params = new HashMap<>();
        String result;

        // 1 为用户协议，其余为隐私政策
        if (urlType == 1) {
            params.put(PACKAGE_NAME, getPackageName());
            // This is a substring match, so any variant name containing hwad, such as ym_cy_hwad,
            // loads the bundled asset page.
            if (Constants.VARIANT_NAME.contains(VARIANT_HW)) {
                result = getReqUrl(USER_AGREEMENT_HW_URL, params);
            } else {
                result = getReqUrl(USER_AGREEMENT_URL, params);
            }
        } else {
            params.put(PACKAGE_NAME, getPackageName());
            if (Constants.VARIANT_NAME.contains(VARIANT_HW)) {
                result = getReqUrl(POLICY_HW_URL, params);
            } else {
                // Only the remote privacy policy adds the app name as gameName. The other three
                // branches send packageName alone, for example the agreement base address plus
                // ?packageName=com.example.game.
                params.put(GAME_NAME, getString(R.string.app_name));
                result = getReqUrl(PRIVACY_POLICY_URL, params);
            }
        }
        LogUtil.d(TAG, "getReqParams: " + result);
        return result;
    }

    /**
     * Appends each pair whose key and value are both non-null, starting with ? and joining later
     * pairs with &. An empty map returns baseUrl unchanged. Pair order follows HashMap iteration,
     * so {packageName=p, gameName=g} may give ?packageName=p&gameName=g or the reverse.
     */
    public static String getReqUrl(String baseUrl, Map<String, String> params) {
        StringBuilder strBuilder = new StringBuilder(baseUrl);
        boolean isFirst = true;
        for (String key : params.keySet()) {
            if (key != null && params.get(key) != null) {
                if (isFirst) {
                    isFirst = false;
                    strBuilder.append("?");
                } else {
                    strBuilder.append("&");
                }
                strBuilder.append(key);
                strBuilder.append("=");
                strBuilder.append(params.get(key));
            }
        }
        return strBuilder.toString();
    }



    /**
     * Runs before loadUrl in initView, so the first page load already uses these settings.
     */
    private void webSetting() {
        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);  //自适应屏幕
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);  //设置可以访问文件

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the WebView from the container first means destroy is called on a view that is
        // no longer attached to the window.
        web_view_container.removeAllViews();
        web_view.destroy();
    }
}
