package com.ym.sdk.permission;

public interface IPermission {
    /**
     * grantResults is 1 when every permission asked for is granted, else 0.
     */
    void requestPermissionResult(int code, String[] permissions, int grantResults);

    void requestErrorCallback(int code, String msg);
}
