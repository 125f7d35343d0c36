/*
 * Registration entry for Allot. getPluginClass returns JSON text mapping the IUser and IPay
 * interface names to implementing classes, and getLevel returns Integer.MAX_VALUE, the largest
 * int.
 */
package com.ym.sdk.register;

import com.ym.sdk.router.IRegisterRouter;

public final class SDKRegisterb44d0d5ab implements IRegisterRouter {
    public SDKRegisterb44d0d5ab() {
    }

    public String getSdkClass() {
        return "com.ym.sdk.allot.AllotSDK";
    }

    public String getName() {
        return "Allot";
    }

    public String getPluginClass() {
        return "{\"com.ym.sdk.base.IUser\":\"com.ym.sdk.allot.AllotUser\",\"com.ym.sdk.base.IPay\":\"com.ym.sdk.allot.AllotPay\"}";
    }

    public Integer getLevel() {
        return Integer.MAX_VALUE;
    }
}
