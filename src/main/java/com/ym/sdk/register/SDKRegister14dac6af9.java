/*
 * Registration entry for SmallProgramSDK. It names the SDK class, and getPluginClass returns JSON
 * text mapping the IStats and IUser interface names to implementing classes; the level is 50.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegister14dac6af9 implements IRegisterRouter {
    public SDKRegister14dac6af9() {
    }

    public String getSdkClass() {
        return "com.xm.smallprogram.SmallProgramSDK";
    }

    public String getName() {
        return "SmallProgramSDK";
    }

    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IStats\":\"com.xm.smallprogram.SmallProgramSDKStats\",\"com.ym.sdk.base.IUser\":\"com.xm.smallprogram.SmallProgramSDKUser\"}";
    }

    public Integer getLevel() {
        return 50;
    }
}
