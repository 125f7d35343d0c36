/*
 * Loads plug-ins reflectively from the comma-separated register class names in Params.sdkRoutes,
 * then fans game calls out to them. init must run first, from the application: it stores the
 * application, starts tracking activities, fills plugins and sdkObjects, and calls onProxyCreate
 * on the IApp plug-ins. Each broadcast method gathers, in register level order, the plug-ins of
 * one interface and calls only those that report support for that method name. onResult passes
 * codes back to the game through AdEvent, and the activity list serves getTopActivity and exitApp.
 */
package com.ym.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.Params;
import com.ad.AdEvent;
import com.ym.sdk.base.IApp;
import com.ym.sdk.base.IStats;
import com.ym.sdk.base.IUser;
import com.ym.sdk.router.IRegisterRouter;
import com.ym.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The plug-in SDK framework: loads the registers listed in com.Params.sdkRoutes and routes the
 * game's ad, stats and app calls to their plug-ins.
 */
public class YMSDK {
    private static final String TAG = "YMSDK";
    private static final String IPAY = "com.ym.sdk.base.IPay";

    /**
     * Channel user code; "" in this build.
     */
    public static String ydk = "";
    public static Application mainappref;

    private static final YMSDK instance = new YMSDK();

    /**
     * Loaded registers by name, highest level first; each maps interface names to its plug-ins.
     */
    private final Map<String, Map<String, Object>> plugins = new LinkedHashMap<>();
    /**
     * Maps each loaded register's name to what its SDK class's static getInstance returned, filled
     * together with plugins.
     */
    private final Map<String, Object> sdkObjects = new LinkedHashMap<>();
    /**
     * Holds the activities created and not yet destroyed, in creation order; the last one counts
     * as the top.
     */
    private final List<Activity> activities = new ArrayList<>();

    private YMSDK() {
    }

    public static YMSDK getInstance() {
        return instance;
    }

    /**
     * A key the params lack gives "", never null.
     */
    public static String getParams(String key) {
        Object value = Params.ADParameter.get(key);
        return value == null ? "" : value.toString();
    }

    public static Object getSdkObject(String name) {
        return instance.sdkObjects.get(name);
    }

    /**
     * Called by the application: keeps it, tracks its activities, loads the plug-ins and starts
     * the IApp plug-ins.
     */
    public void init(Application app) {
        mainappref = app;
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
        loadPlugins();
        // Runs only after every register has loaded, in level order, and only on the IApp plug-ins
        // that support onProxyCreate.
        for (IApp appPlugin : pluginsOf(IApp.class)) {
            if (appPlugin.isSupportMethod("onProxyCreate")) {
                appPlugin.onProxyCreate();
            }
        }
    }

    private void loadPlugins() {
        List<IRegisterRouter> routers = new ArrayList<>();
        // Each entry is trimmed, so "a, b" works. A class that cannot be found or constructed,
        // including the single empty entry that an empty sdkRoutes yields, is logged and skipped.
        for (String routeClass : Params.sdkRoutes.split(",")) {
            try {
                routers.add((IRegisterRouter) Class.forName(routeClass.trim()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                LogUtil.e(TAG, "register not in this build: " + routeClass);
            }
        }
        // Sorts by level, highest first, so level 10 comes before level 1. The sort is stable, so
        // equal levels keep their sdkRoutes order.
        routers.sort((a, b) -> b.getLevel().compareTo(a.getLevel()));
        for (IRegisterRouter router : routers) {
            try {
                // The SDK class needs a public static no-argument getInstance. If that lookup
                // fails or the plug-in JSON does not parse, the whole register is skipped and
                // nothing of it is recorded.
                Object sdk = Class.forName(router.getSdkClass()).getMethod("getInstance").invoke(null);
                JSONObject pluginClasses = new JSONObject(router.getPluginClass());
                Map<String, Object> sdkPlugins = new LinkedHashMap<>();
                // Each plug-in is built on its own, so a missing class drops only that interface
                // and the register still loads with the rest.
                for (Iterator<String> keys = pluginClasses.keys(); keys.hasNext(); ) {
                    String type = keys.next();
                    String pluginClass = pluginClasses.getString(type);
                    try {
                        sdkPlugins.put(type, Class.forName(pluginClass).getDeclaredConstructor().newInstance());
                    } catch (ReflectiveOperationException e) {
                        LogUtil.e(TAG, "plug-in not in this build: " + pluginClass);
                    }
                }
                // Both maps are written together, so every name in plugins also has an entry in
                // sdkObjects. A repeated name replaces the earlier values but keeps the first
                // position.
                sdkObjects.put(router.getName(), sdk);
                plugins.put(router.getName(), sdkPlugins);
                LogUtil.d(TAG, "loaded " + router.getName() + ": " + sdkPlugins.keySet());
            } catch (ReflectiveOperationException | JSONException e) {
                LogUtil.e(TAG, "skipped " + router.getName() + ", SDK not in this build: " + router.getSdkClass());
            }
        }
    }

    /**
     * Takes at most one plug-in per register, the one stored under the interface's full name, and
     * keeps the level order.
     */
    private <T> List<T> pluginsOf(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Map<String, Object> sdkPlugins : plugins.values()) {
            if (sdkPlugins.containsKey(type.getName())) {
                result.add(type.cast(sdkPlugins.get(type.getName())));
            }
        }
        return result;
    }

    public void ADEvent(String adType, String adSpot) {
        // Broadcasts to every IUser plug-in that supports ADEvent; with none loaded it does
        // nothing.
        for (IUser user : pluginsOf(IUser.class)) {
            if (user.isSupportMethod("ADEvent")) {
                user.ADEvent(adType, adSpot);
            }
        }
    }

    public void gameEvent(String key1, String key2) {
        for (IUser user : pluginsOf(IUser.class)) {
            if (user.isSupportMethod("gameEvent")) {
                user.gameEvent(key1, key2);
            }
        }
    }

    public void reportEvent(String... params) {
        for (IStats stats : pluginsOf(IStats.class)) {
            if (stats.isSupportMethod("reportEvent")) {
                stats.reportEvent(params);
            }
        }
    }

    public void sendAppMessage(String sdkName, String message) {
        // Targets one register by name. An unknown name is logged; a register with no IApp
        // plug-in, or one whose plug-in does not support receiveMessage, drops the message
        // silently.
        Map<String, Object> sdkPlugins = plugins.get(sdkName);
        if (sdkPlugins == null) {
            LogUtil.d(TAG, "sendAppMessage: no SDK named " + sdkName);
            return;
        }
        IApp app = (IApp) sdkPlugins.get(IApp.class.getName());
        if (app != null && app.isSupportMethod("receiveMessage")) {
            app.receiveMessage(message);
        }
    }

    public boolean isExistPayPlugin(String sdkName) {
        Map<String, Object> sdkPlugins = plugins.get(sdkName);
        return sdkPlugins != null && sdkPlugins.containsKey(IPAY);
    }

    /**
     * Hands a result to the game script: 5 whether to show the company info, 20 a reward (ad
     * type, position id).
     */
    public void onResult(int code, String... args) {
        // Code 5 reads one argument and code 20 reads two; passing fewer makes the array access
        // throw. Any other code is only logged.
        switch (code) {
            case 5:
                AdEvent.getInstance().showCompanyInfo(args[0]);
                break;
            case 20:
                AdEvent.getInstance().onUserReward(args[0], args[1]);
                break;
            default:
                LogUtil.d(TAG, "onResult: unhandled code " + code);
                break;
        }
    }

    public Activity getTopActivity() {
        // Returns null before any activity is created or after all of them are destroyed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void exitApp() {
        // Loops over a copy, so removals made by the tracker cannot disturb the loop. The process
        // is killed without waiting for the activities to finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Activities are added on creation and removed on destruction. No other lifecycle
            // event touches the list, so a paused or stopped activity can still be the top.
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
