/*
 * Startup gate for splash screens: onCreate either shows the privacy consent or goes straight to
 * the splash stage, and subclasses supply showSplash and the permission hooks. Accepting consent
 * sends init messages, records a first-start report and enters the splash stage. Refusing leads to
 * an exit dialog or, past the refusal limit, to exiting the app. requestPermissions asks only
 * while the first-request flag is set and ends, directly or through the IPermission callbacks, in
 * requestPermissionAfter. The AndroidGameConfig preference flags and the static mInit carry state
 * across launches and activity instances.
 */
package com.ym.sdk.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ym.channelmutualexclusion.CMESDK;
import com.ym.privacy.IEnterCallback;
import com.ym.privacy.PUtil;
import com.ym.sdk.YMSDK;
import com.ym.sdk.constant.Constants;
import com.ym.sdk.permission.IPermission;
import com.ym.sdk.permission.PermissionUtil;
import com.ym.sdk.util.NetworkState;
import com.ym.sdk.utils.AppUtils;
import com.ym.sdk.utils.LogUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class BaseSplashActivity extends FragmentActivity implements SplashCallback, IPermission {
    public static final String ANDROID_GAME_CONFIG = "AndroidGameConfig";
    public static final String IS_FIRST_START_GAME = "isFirstStartGame";
    public static final String IS_FIRST_REQUEST_PERMISSION = "isFirstRequestPermission";
    private int refuseTimes = 0;
    private static final int REFUSE_LIMITS = 2;
    private static final String OPPO_SUFFIX = "nearme.gamecenter";

    public static final String PFSG = "PFSG";
    //跳过隐私政策弹窗的变体
    public static final String[] filterVariantArray = new String[]{"ym_hwad_en","ym_gp","ym_cy_hwad"};
    /**
     * Static, so it outlives this activity. Once enterSplashStage has run in the process, later
     * instances skip the privacy check and the AdAppSdk init message.
     */
    private static boolean mInit = false;
    private static final int REQUEST_CODE = 100; //权限申请requestCode

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task and the bdunionsdk pay plugin exists, it
        // finishes at once, before any hook or privacy step runs.
        if (!isTaskRoot() && YMSDK.getInstance().isExistPayPlugin("bdunionsdk")) {
            finish();
            return;
        }
        requestPermissionBefore();
        if(!mInit && !isFilterVariant()){
            showPrivacy();
        } else {
            enterSplashStage();
        }
    }

    /**
     * This is an exact match, so a variant name must equal one entry of filterVariantArray to skip
     * the privacy dialog.
     */
    public boolean isFilterVariant(){
        List<String> units = Arrays.asList(filterVariantArray);
        return units.contains(Constants.VARIANT_NAME);
    }

    @Override
    public void requestPermissionResult(int code, @NonNull String[] permissions, int grantResults) {
        LogUtil.d("allot","requestPermissionResult: "+(grantResults == 1)+", code: "+code);
        // The flag is written before the code check, so any result, granted or not, stops
        // requestPermissions from asking again on later launches.
        getSharedPreferences(ANDROID_GAME_CONFIG, Context.MODE_PRIVATE).edit().putBoolean(IS_FIRST_REQUEST_PERMISSION, false).apply();
        if (grantResults != 1) {
            //申请权限采样点
            YMSDK.getInstance().reportEvent("AS", "RequestPermissionsFail", "", "");
        }
        // Only results for REQUEST_CODE continue the flow. A grantResults value of 1 counts as
        // granted and anything else as refused.
        if (code == REQUEST_CODE) {
            requestPermissionAfter();
            requestPermissionResultCallback(grantResults == 1);
        }
    }

    private void enterSplashStage() {
        if (!mInit) {
            YMSDK.getInstance().sendAppMessage("AdAppSdk", "init");
        }
        if (LogUtil.isDebug) {
            showSplash();
        } else {
            // Outside debug builds the splash is shown only when the mutual-exclusion check
            // reports no conflict. When it reports one, nothing further happens here.
            CMESDK.getInstance().checkMutualExclusion(this, isExist -> {
                if (!isExist) {
                    showSplash();
                }
            });
        }
        mInit = true;
    }

    @Override
    public void requestErrorCallback(int code, String msg) {
        LogUtil.e("allot", "requestErrorCallback: " + msg);
        // On a permission error the flow goes on as after a refusal, and the callback receives false.
        requestPermissionAfter();
        requestPermissionResultCallback(false);
    }

    /*
     * a.检测是否同意隐私
     * 	1.不同意隐私 -> b.
     * 	2.同意隐私 -> c.
     * b.默认App自带隐私同意框逻辑
     * c.初始化各个插件
     * */
    private void showPrivacy() {
        PUtil.checkPrivacyPolicy(this, new IEnterCallback() {
            @Override
            public void enter() {
                // Consent sends the UMSDK init message before enterSplashStage sends the AdAppSdk
                // one.
                YMSDK.getInstance().sendAppMessage("UMSDK", "init");
                playerFirstStartGame(BaseSplashActivity.this);
                enterSplashStage();
            }

            @Override
            public void close() {
                refuseTimes++;
                // Package names without OPPO_SUFFIX get the confirmation dialog on every refusal.
                // With it, refusal 1 shows the dialog, and refusal 2 reaches 2, which is not below
                // REFUSE_LIMITS, so the app exits directly.
                if (!AppUtils.INSTANCE.getPkgName().contains(OPPO_SUFFIX) || refuseTimes < REFUSE_LIMITS) {
                    LogUtil.d("allot", "拒绝了隐私政策:" + refuseTimes + " 次");
                    defaultExit();
                } else {
                    LogUtil.d("allot", "隐私政策拒绝两次,直接退出游戏: " + refuseTimes);
                    //拒绝两次直接退出游戏
                    YMSDK.getInstance().exitApp();
                }
            }
        });
    }

    /*
     * 申请权限
     * */
    protected void requestPermissions() {
        SharedPreferences sp = getSharedPreferences(ANDROID_GAME_CONFIG, Context.MODE_PRIVATE);
        boolean isFirst = sp.getBoolean(IS_FIRST_REQUEST_PERMISSION, true);
        LogUtil.d("allot", "申请权限,是否首次进入游戏:" + isFirst);
        if (!isFirst) {
            LogUtil.d("allot", "非第一次进入游戏");
            requestPermissionAfter();
        } else {
            LogUtil.d("allot", "requestPermissions: " + YMSDK.ydk);
            // For these three values of YMSDK.ydk the request is skipped, and the first-request
            // flag stays set because this branch does not clear it.
            if (Objects.equals(YMSDK.ydk, "") || Objects.equals(YMSDK.ydk, "404") || Objects.equals(YMSDK.ydk, "103")) {
                LogUtil.d("allot", "404 或 103 直接进入游戏不申请权限.");
                requestPermissionAfter();
                return;
            }
            LogUtil.d("allot", "非 404 第一次申请权限");
            // The outcome returns through requestPermissionResult or requestErrorCallback, which
            // call requestPermissionAfter on a matching code and on error.
            PermissionUtil.requestPermission(this, REQUEST_CODE, this);
        }
    }

    private void defaultExit() {
        // The dialog is built on the SDK's top activity. Confirming exits the app, and cancelling
        // reruns showPrivacy, so the refuse-and-cancel cycle can repeat.
        AlertDialog.Builder builder = new AlertDialog.Builder(YMSDK.getInstance().getTopActivity());
        builder.setTitle("温馨提示");
        builder.setMessage("不同意隐私政策将无法进行游戏，是否确认?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                YMSDK.getInstance().exitApp();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showPrivacy();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /*
     * 首次启动游戏时记录标记并上报
     * */
    private void playerFirstStartGame(Context context) {
        SharedPreferences sp = context.getSharedPreferences(ANDROID_GAME_CONFIG, Context.MODE_PRIVATE);
        boolean isFirst = sp.getBoolean(IS_FIRST_START_GAME, true);
        if (isFirst) {
            // The flag is cleared before reporting, so onPlayerFirstStartGame runs once per
            // preferences file even if consent is accepted again.
            sp.edit().putBoolean(IS_FIRST_START_GAME, false).apply();
            onPlayerFirstStartGame();
        }
    }

    /*
     * 第一次进入游戏时上报网络状态和机型
     * */
    protected void onPlayerFirstStartGame() {
        int networkState = NetworkState.getNetworkState(this);
        LogUtil.d("allot", "统计第一次进入游戏，网络状态：" + networkState);
        String net;
        // TYPE_WIFI maps to WIFI, -1 to an empty label and every other state to EDGE. For example,
        // model X1 on release 12 with Wi-Fi reports PFSG with WIFI and X1_12.
        switch (networkState) {
            case ConnectivityManager.TYPE_WIFI:
                net = "WIFI";
                break;
            case -1:
                net = "";
                break;
            default:
                net = "EDGE";
                break;
        }
        YMSDK.getInstance().reportEvent("AS", PFSG, net, Build.MODEL + "_" + Build.VERSION.RELEASE);
    }

}
