package com.ym.sdk.constant;

import com.ym.sdk.YMSDK;

public final class Constants {
    private Constants() {
    }

    /**
     * The channel variant of this build, from the variantName param.
     */
    public static final String VARIANT_NAME = YMSDK.getParams("variantName");
}
