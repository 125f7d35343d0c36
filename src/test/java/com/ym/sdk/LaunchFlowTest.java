/*
 * Robolectric tests of the launch flow: the splash consent dialog, the permission step, the health
 * screen's timed hand-off to the game, the age tips dialog, the privacy links and DialogActivity's
 * overlay. Each test starts with the splash init flag cleared and ends by clearing ydk. The tests
 * drive dialogs by clicking their buttons, run queued work with idle or idleFor, and check the
 * next started intent and the stats reports read through Logs.
 */
package com.ym.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Logs;
import com.Params;
import com.fendeno.AgeTipsDialog;
import com.fendeno.DialogActivity;
import com.fendeno.HealthActivity;
import com.fendeno.UnityPlayerActivity;
import com.kn.zqndjm.meta.R;
import com.ym.privacy.PrivacyPolicyActivity;
import com.ym.sdk.splash.BaseSplashActivity;
import com.ym.sdk.umsdk.UMSDKStats;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * A new process: the splash flow's static state starts afresh.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        // mInit is static and can survive between tests, so it is cleared to make each launch here
        // run as a process's first.
        Field mInit = BaseSplashActivity.class.getDeclaredField("mInit");
        mInit.setAccessible(true);
        mInit.setBoolean(null, false);
    }

    @After
    public void resetYdk() {
        YMSDK.ydk = "";
    }

    private static SplashActivity launch() {
        // setup runs the activity through create, start and resume, and idle then lets the flow's
        // posted steps run.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        idle();
        return splash;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog shownAlert() {
        // Fails when no alert is showing, so each step confirms that the flow really reached a
        // dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        // Idling after the click runs whatever the button's handler posted before the test checks
        // the outcome.
        dialog.getButton(button).performClick();
        idle();
    }

    private static List<String> pfsgReports() {
        return Logs.of(UMSDKStats.TAG).stream().filter(msg -> msg.startsWith("AS,PFSG,")).collect(Collectors.toList());
    }

    private static Intent nextStarted(Activity activity) {
        // Pops the next recorded start, so each call returns a newer intent, or null when none is
        // left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void consentLeadsToTheHealthScreenThenTheGame() throws ReflectiveOperationException {
        SplashActivity splash = launch();
        assertEquals("用户协议与隐私政策", shadowOf(shownAlert()).getTitle().toString());
        click(shownAlert(), DialogInterface.BUTTON_POSITIVE);
        // Agreeing is expected to send one AS,PFSG report, start analytics, try to message the
        // AdAppSdk register (absent here, so YMSDK logs it), then open the health screen and
        // finish the splash.
        assertEquals(1, pfsgReports().size());
        assertTrue(Logs.of(UMSDKStats.TAG).contains("analytics started"));
        assertTrue(Logs.of("YMSDK").contains("sendAppMessage: no SDK named AdAppSdk"));
        Intent health = nextStarted(splash);
        assertEquals(HealthActivity.class.getName(), health.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HealthActivity healthActivity = Robolectric.buildActivity(HealthActivity.class, health).setup().get();
        assertEquals(View.GONE, healthActivity.findViewById(R.id.soft_company_linearLayout).getVisibility());
        // The health screen hands over to the game after four seconds: nothing has started at 3900
        // ms, and the game activity starts at 4000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(nextStarted(healthActivity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted(healthActivity).getComponent().getClassName());

        ShadowAlertDialog.reset();
        // The second launch finds consent stored, so no dialog shows, it goes straight to the
        // health screen, and the PFSG count stays at 1.
        newProcess();
        SplashActivity second = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(HealthActivity.class.getName(), nextStarted(second).getComponent().getClassName());
        assertEquals(1, pfsgReports().size());
    }

    @Test
    public void refusingAsksToConfirmTheExit() {
        SplashActivity splash = launch();
        // Refusing opens an exit prompt whose negative button returns to the consent dialog.
        // Refusing again and then confirming finishes the splash and kills the process without
        // starting anything.
        click(shownAlert(), DialogInterface.BUTTON_NEGATIVE);
        AlertDialog exit = shownAlert();
        assertEquals("温馨提示", shadowOf(exit).getTitle().toString());
        click(exit, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("用户协议与隐私政策", shadowOf(shownAlert()).getTitle().toString());
        click(shownAlert(), DialogInterface.BUTTON_NEGATIVE);
        click(shownAlert(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertNull(nextStarted(splash));
    }

    @Test
    public void anotherChannelOfTheGameStopsTheFlow() {
        // A package that shares this app's name up to the last dot counts as another channel.
        // After consent the flow stops, starts nothing and leaves the splash open.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.kn.zqndjm.vivo";
        shadowOf(YMSDK.mainappref.getPackageManager()).installPackage(other);
        SplashActivity splash = launch();
        click(shownAlert(), DialogInterface.BUTTON_POSITIVE);
        assertNull(nextStarted(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void otherYdkAsksForPermissionsAndLeadsOn() {
        // With ydk 99 the flow asks for exactly the manifest permissions not yet granted.
        YMSDK.ydk = "99";
        SplashActivity splash = launch();
        click(shownAlert(), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(List.of("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"),
                List.of(request.requestedPermissions));
        // Robolectric records the system request as a started ACTION_REQUEST_PERMISSIONS intent,
        // which has to be popped before the next start can be read.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(splash).getAction());
        // One denial is expected to report RequestPermissionsFail and still lead on to the health
        // screen.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(Logs.of(UMSDKStats.TAG).contains("AS,RequestPermissionsFail,,"));
        assertEquals(HealthActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void aPermissionErrorStillLeadsOnToTheGame() {
        YMSDK.ydk = "99";
        SplashActivity splash = launch();
        // Removing the app's own package makes its package info lookup fail, yet the flow is
        // expected to reach the health screen.
        shadowOf(splash.getPackageManager()).removePackage(splash.getPackageName());
        click(shownAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(HealthActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void ageTipsShowTheParamTextAndClosingThemStartsTheGame() {
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();
        // The tips text comes from the ageTipsContent param. While the tips are open, five seconds
        // pass without the hand-off, and only closing them starts the game.
        health.findViewById(R.id.age_tips).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof AgeTipsDialog && tips.isShowing());
        assertEquals(Params.ADParameter.get("ageTipsContent"),
                ((TextView) tips.findViewById(R.id.tv_age_tips_content)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(nextStarted(health));
        tips.findViewById(R.id.close_age_tips).performClick();
        idle();
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted(health).getComponent().getClassName());
    }

    @Test
    public void consentLinksOpenTheAgreementAndThePolicy() {
        SplashActivity splash = launch();
        TextView message = shownAlert().findViewById(android.R.id.message);
        // The spans come in message order. The first opens the user agreement with only the
        // package name; the second opens the privacy policy with package and game name parameters.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        assertEquals(PrivacyPolicyActivity.USER_AGREEMENT_URL + "?packageName=com.kn.zqndjm.meta",
                loadedUrl(nextStarted(splash)));
        links[1].onClick(message);
        String policy = loadedUrl(nextStarted(splash));
        assertTrue(policy, policy.startsWith(PrivacyPolicyActivity.PRIVACY_POLICY_URL + "?"));
        assertTrue(policy, policy.contains("packageName=com.kn.zqndjm.meta"));
        assertTrue(policy, policy.contains("gameName=最强脑洞解谜"));
    }

    private static String loadedUrl(Intent intent) {
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        // The page puts its WebView as the container's first child, so the loaded URL is read from
        // that child's shadow.
        WebView web = (WebView) ((ViewGroup) page.findViewById(com.ym.privacy.R.id.web_view_container)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void dialogActivityShowsItsLoadingOverlayThenCloses() {
        // screenSize carries width then height. The expected window height, 1380, is 100 more than
        // the 1280 passed in.
        Intent intent = new Intent().putExtra("screenSize", new int[]{720, 1280});
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        assertEquals(1380, dialog.getWindow().getAttributes().height);
        ViewGroup decor = (ViewGroup) dialog.getWindow().getDecorView();
        View overlay = decor.getChildAt(0);
        // The overlay is taken as the first RelativeLayout child of the decor view, whatever the
        // window places before it.
        for (int i = 1; !(overlay instanceof RelativeLayout); i++) {
            overlay = decor.getChildAt(i);
        }
        assertTrue(((RelativeLayout) overlay).getChildAt(0) instanceof ProgressBar);
        // The activity finishes itself five seconds after setup: it is still open at 4900 ms and
        // finishing at 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(dialog.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(dialog.isFinishing());
    }
}
