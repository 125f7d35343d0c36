/*
 * Registration entry for A233AdSDK. It names the SDK class, and getPluginClass returns JSON text
 * mapping the IApp and IUser interface names to implementing classes; the level is 50.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegistere085fe940 implements IRegisterRouter {
    public SDKRegistere085fe940() {
    }

    public String getSdkClass() {
        return "com.calvimex.a233ad.A233AdSDK";
    }

    public String getName() {
        return "A233AdSDK";
    }

    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IApp\":\"com.calvimex.a233ad.A233AdSDKApp\",\"com.ym.sdk.base.IUser\":\"com.calvimex.a233ad.A233AdSDKUser\"}";
    }

    public Integer getLevel() {
        return 50;
    }
}
