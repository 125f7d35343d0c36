/*
 * Registration entry for UMSDK. It names the SDK class, and getPluginClass returns JSON text
 * mapping the IStats, IApp and IUser interface names to implementing classes; the level is 50.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegister3740d8781 implements IRegisterRouter {
    public SDKRegister3740d8781() {
    }

    public String getSdkClass() {
        return "com.ym.sdk.umsdk.UMSDK";
    }

    public String getName() {
        return "UMSDK";
    }

    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IStats\":\"com.ym.sdk.umsdk.UMSDKStats\",\"com.ym.sdk.base.IApp\":\"com.ym.sdk.umsdk.UMSDKApp\",\"com.ym.sdk.base.IUser\":\"com.ym.sdk.umsdk.UMSDKUser\"}";
    }

    public Integer getLevel() {
        return 50;
    }
}
