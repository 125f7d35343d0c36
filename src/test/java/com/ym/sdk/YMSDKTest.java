package com.ym.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.Logs;
import com.calvimex.a233ad.A233AdSDK;
import com.ym.sdk.umsdk.UMSDKStats;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YMSDKTest {
    @Test
    public void applicationLoadsPluginsInLevelOrderAndStartsTheAdSdk() {
        assertSame(RuntimeEnvironment.getApplication(), YMSDK.mainappref);
        // Expected order shows the load going on past absent classes: a missing SDK or plug-in
        // class is logged and skipped, not treated as fatal.
        assertEquals(Arrays.asList(
                "skipped Allot, SDK not in this build: com.ym.sdk.allot.AllotSDK",
                "plug-in not in this build: com.ym.sdk.umsdk.UMSDKUser",
                "loaded UMSDK: [com.ym.sdk.base.IStats, com.ym.sdk.base.IApp]",
                "skipped SmallProgramSDK, SDK not in this build: com.xm.smallprogram.SmallProgramSDK",
                "loaded A233AdSDK: [com.ym.sdk.base.IApp, com.ym.sdk.base.IUser]"), Logs.of("YMSDK"));
        assertSame(A233AdSDK.getInstance(), YMSDK.getSdkObject("A233AdSDK"));
        assertEquals(Arrays.asList("233ad init", "233ad onInitSuccess"), Logs.of("233ad"));
        // An unset param comes back as the empty string.
        assertEquals("", YMSDK.getParams("softCompany"));
    }

    @Test
    public void adEventReachesTheAdPlugin() {
        YMSDK.getInstance().ADEvent("BannerAD", "home");
        assertTrue(Logs.of("233ad").contains("ad event: adType = BannerAD  adSpot = home"));
    }

    @Test
    public void reportEventReachesTheStatsPlugin() {
        YMSDK.getInstance().reportEvent("GAME", "countly", "level", "3");
        assertEquals(List.of("GAME,countly,level,3"), Logs.of(UMSDKStats.TAG));
    }

    @Test
    public void appMessagesGoByRegisterNameAndPayPluginsAreLookedUpByIt() {
        YMSDK.getInstance().sendAppMessage("AdAppSdk", "init");
        // Messages are routed by register name, so a name no plug-in registered is only logged.
        assertTrue(Logs.of("YMSDK").contains("sendAppMessage: no SDK named AdAppSdk"));
        YMSDK.getInstance().sendAppMessage("UMSDK", "init");
        // UMSDKApp logs this only for the message "init".
        assertEquals(List.of("analytics started"), Logs.of(UMSDKStats.TAG));
        assertFalse(YMSDK.getInstance().isExistPayPlugin("bdunionsdk"));
        assertFalse(YMSDK.getInstance().isExistPayPlugin("Allot"));
    }

    @Test
    public void resultsReachTheScript() {
        // Code 5 becomes an eventCallBack, code 20 an adCallBack whose two arguments are joined
        // with '#', and code 7 produces no script.
        YMSDK.getInstance().onResult(5, "true");
        YMSDK.getInstance().onResult(20, "RewardVideoAD", "999000000");
        YMSDK.getInstance().onResult(7, "ignored");
        assertEquals(List.of("cc.sdk.eventCallBack('IsShowCompanyInfo','true')",
                "cc.sdk.adCallBack('onUserReward','RewardVideoAD#999000000')"), Logs.of(Cocos2dxJavascriptJavaBridge.TAG));
    }
}
