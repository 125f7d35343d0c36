package com.ym.privacy;

public interface IEnterCallback {
    /**
     * The user has agreed to the privacy policy.
     */
    void enter();

    /**
     * The user refused.
     */
    void close();
}
