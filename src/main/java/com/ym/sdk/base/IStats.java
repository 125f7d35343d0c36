/*
 * YMSDK calls reportEvent only when isSupportMethod approves that name.
 */
package com.ym.sdk.base;

/**
 * Statistics plug-in.
 */
public interface IStats {
    void reportEvent(String... params);

    boolean isSupportMethod(String methodName);
}
