/*
 * Robolectric tests of the ad and stats bridge. Each test drives AdCall, AdEvent or UMEvent and
 * checks what reaches the game script, the stats plug-in and the ad library, reading their log
 * tags through Logs.of. The database tests first build the game activity, which hands SDKWrapper
 * its context, then write user rows that enterGame and getParams read back.
 */
package com.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.Logs;
import com.fendeno.UMEvent;
import com.fendeno.UnityPlayerActivity;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;
import com.xm.newcmysdk.database.DatabaseUtils;
import com.ym.sdk.YMSDK;
import com.ym.sdk.umsdk.UMSDKStats;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdCallTest {
    /**
     * Script calls are checked through the bridge's own log tag.
     */
    private static final String JS = Cocos2dxJavascriptJavaBridge.TAG;

    /**
     * ydk is static, so a value set by one test would otherwise carry into the next.
     */
    @After
    public void resetYdk() {
        YMSDK.ydk = "";
    }

    @Test
    public void rewardVideoShowsAndRewardsOnce() {
        // A level_end reward video is expected to log onshow then closed under position 999000000,
        // send one onUserReward to the script as type#position, and show the video exactly once.
        AdCall.showAd("RewardVideoAD", "level_end", "args");
        assertEquals(List.of("CMY,onshow,233ad_RewardVideoAD_999000000", "CMY,closed,233ad_RewardVideoAD_999000000"),
                Logs.of(UMSDKStats.TAG));
        assertEquals(List.of("cc.sdk.adCallBack('onUserReward','RewardVideoAD#999000000')"), Logs.of(JS));
        assertEquals(List.of("video shown: 999000000"), Logs.of("MetaAdApi"));
    }

    @Test
    public void sceneVideoShowsAFullScreenVideo() {
        // A null third argument is accepted, and a scene video goes through the same video path
        // under position 999000001.
        AdCall.showAd("SceneVideoAD", "level_start", null);
        assertEquals(List.of("video shown: 999000001"), Logs.of("MetaAdApi"));
        assertEquals(List.of("CMY,onshow,233ad_SceneVideoAD_999000001", "CMY,closed,233ad_SceneVideoAD_999000001"),
                Logs.of(UMSDKStats.TAG));
    }

    @Test
    public void nativeStartShowsAnInterstitialAndUnknownTypesNothing() {
        // An unknown ad type reports nothing. A native start ad shows as an interstitial and
        // reports oncall before onshow, with no script callback.
        AdCall.closeAd("UnknownAD", "home", "");
        assertEquals(List.of(), Logs.of(UMSDKStats.TAG));
        AdCall.showAd("NativeStartAD", "home", "");
        assertEquals(List.of("interstitial shown: 999000003"), Logs.of("MetaAdApi"));
        assertEquals(List.of("CMY,oncall,233ad_NativeStartAD_999000003", "CMY,onshow,233ad_NativeStartAD_999000003",
                "CMY,closed,233ad_NativeStartAD_999000003"), Logs.of(UMSDKStats.TAG));
        assertEquals(List.of(), Logs.of(JS));
    }

    @Test
    public void failedShowReportsTheError() {
        // Initialising the ad library again with an empty id and no-op callbacks sets up the
        // failure this test expects: only an RR report and no script call.
        MetaAdApi.get().init(YMSDK.mainappref, "", new InitCallback() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(int errorCode, String errorMsg) {
            }
        });
        AdCall.showAd("RewardVideoAD", "level_end", "");
        assertEquals(List.of("CMY,RR,233ad_RewardVideoAD_999000000"), Logs.of(UMSDKStats.TAG));
        assertEquals(List.of(), Logs.of(JS));
    }

    @Test
    public void enterGameWithoutAUserPassesEmptyAdParams() {
        // With no stored user, the parameter object carries an empty ydk and an empty ess, and the
        // company info flag is false.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        AdCall.enterGame();
        assertEquals(List.of("cc.sdk.eventCallBack('passParameter','{\"ydk\":\"\",\"ess\":{}}')",
                "cc.sdk.eventCallBack('setAdChannel','7')",
                "cc.sdk.eventCallBack('IsShowCompanyInfo','false')"), Logs.of(JS));
    }

    @Test
    public void enterGamePassesTheLatestUsersAdParams() {
        // The second row has the higher id, so it is the latest user. Its nested values are
        // expected under renamed keys; for example, ps.adLimit 3 becomes limit_AD 3 and
        // NativeAD_L.loopAd 60 becomes loop_L 60.
        storeUsers(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get(), "{}",
                "{\"ps\":{\"adLimit\":\"3\",\"largeAdPoint\":\"5\",\"largeAdLoop\":\"2\"},"
                        + "\"NativeAD_S\":{\"loopAd\":\"30\"},\"NativeAD_L\":{\"loopAd\":\"60\"}}");
        // With ydk set and a user stored, the expected company info flag turns to true.
        YMSDK.ydk = "404";
        AdCall.enterGame();
        assertEquals(List.of("cc.sdk.eventCallBack('passParameter','{\"ydk\":\"404\",\"ess\":{\"limit_AD\":\"3\","
                        + "\"largeAd_point\":\"5\",\"largeAd_loop\":\"2\",\"loop_S\":\"30\",\"loop_L\":\"60\"}}')",
                "cc.sdk.eventCallBack('setAdChannel','7')",
                "cc.sdk.eventCallBack('IsShowCompanyInfo','true')"), Logs.of(JS));
    }

    @Test
    public void badUserParamsGiveEmptyAdParams() {
        // Params that are not valid JSON are expected to fall back to an empty ess rather than
        // throw.
        storeUsers(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get(), "{bad");
        assertEquals("{\"ydk\":\"\",\"ess\":{}}", AdCall.getParams());
    }

    @Test
    public void statsCallsReachTheStatsPlugin() {
        // Each call is expected to give one stats line, in call order; for example, UseProp with
        // hint, 2, 100, 3, 7 gives GAME,hint,2,100,3,7.
        AdCall.umEvent("share", "ok");
        UMEvent events = UMEvent.getInstance();
        events.pageStart("shop");
        events.pageEnd("shop");
        events.StartLevel("1");
        events.FinishLevel("1");
        events.FailLevel("2");
        events.SendEvent("click", "start");
        events.gameEvent("coin", "10");
        events.UseProp("hint", 2, "100", "3", "7");
        assertEquals(List.of("GAME,countly,share,ok", "GAME,page,shop,start", "GAME,page,shop,end",
                "GAME,StartLevel,1", "GAME,FinishLevel,1", "GAME,FailLevel,2", "GAME,countly,click,start",
                "GAME,GAME,coin,10", "GAME,hint,2,100,3,7"), Logs.of(UMSDKStats.TAG));
    }

    @Test
    public void scriptCallsAreEscaped() {
        // Quotes, backslashes and newlines must be escaped so the arguments stay inside the
        // script's single-quoted string. The two arguments are joined with #.
        AdEvent.getInstance().onAdShow("it's", "a\\b\nc");
        AdEvent.getInstance().passParameter("{'k':'v'}");
        assertEquals(List.of("cc.sdk.adCallBack('onAdShow','it\\'s#a\\\\b\\nc')",
                "cc.sdk.eventCallBack('passParameter','{\\'k\\':\\'v\\'}')"), Logs.of(JS));
    }

    private static void storeUsers(Activity activity, String... params) {
        // Opening the database through DatabaseUtils first lets its helper create the user table,
        // so the raw inserts below find it.
        DatabaseUtils.Companion.getInstance().getSpecifyUser(activity);
        try (SQLiteDatabase db = activity.openOrCreateDatabase(DatabaseUtils.DATABASE_NAME, 0, null)) {
            for (String param : params) {
                // Bound arguments keep the params text, quotes and all, out of the SQL. Rows get
                // rising ids in argument order, so the last argument becomes the latest user.
                db.execSQL("INSERT INTO " + DatabaseUtils.TABLE_USER + " (params) VALUES (?)", new Object[]{param});
            }
        }
    }
}
