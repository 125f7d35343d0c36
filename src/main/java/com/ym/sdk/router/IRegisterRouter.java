package com.ym.sdk.router;

/**
 * One plug-in SDK as listed in com.Params.sdkRoutes: its SDK class, name, plug-in classes and the
 * level that orders it among the others (highest first).
 */
public interface IRegisterRouter {
    String getSdkClass();

    String getName();

    /**
     * JSON object that maps com.ym.sdk.base interface names to plug-in class names.
     */
    String getPluginClass();

    Integer getLevel();
}
