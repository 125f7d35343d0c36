// Stand-in for the UMSDK analytics plug-in (it wraps an outside analytics service that can't be
// had here): events are logged, not sent.
package com.ym.sdk.umsdk;

public final class UMSDK {
    private static final UMSDK instance = new UMSDK();

    private UMSDK() {
    }

    public static UMSDK getInstance() {
        return instance;
    }
}
