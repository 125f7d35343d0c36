/*
 * Holds channel names, ad mode ids, API descriptions and channel codes as string constants, plus a
 * variant name read from the SDK. Only getChannel has logic: it picks between the ESS channel name
 * and the ESS ad mode id.
 */
package com.fendeno;

import com.ym.sdk.YMSDK;

public final class Constants {


    /**
     * 数据统计、渠道调试的TAG
     */
    public static final String TAG = "cocos2xgame";

    /**
     * 渠道名称
     */
    public static final String CHANNEL_NAME_OPPO = "oppo";
    public static final String CHANNEL_NAME_VIVO = "vivo";
    public static final String CHANNEL_NAME_HUAWEI = "hw";
    public static final String CHANNEL_NAME_DY = "dy";
    public static final String CHANNEL_NAME_HUAWEI_HAIWAI = "hw_hw";
    public static final String CHANNEL_NAME_XIAOMI = "mi";
    public static final String CHANNEL_NAME_BAIDU = "bd";
    public static final String CHANNEL_NAME_UC = "uc";
    public static final String CHANNEL_NAME_GOOGLE_PLAY = "gp";
    public static final String CHANNEL_NAME_TOUTIAO = "tt";
    public static final String CHANNEL_NAME_ESS = "ess";
    public static final String CHANNEL_NAME_MTG = "mtg";


    /**
     * 广告唯一Id
     */
    public static final String AD_MODE_VIVO = "1";
    public static final String AD_MODE_OPPO = "2";
    public static final String AD_MODE_DOUYIN = "3";
    public static final String AD_MODE_XIAOMI = "4";
    public static final String AD_MODE_HUAWEI = "5";
    public static final String AD_MODE_HUAWEI_HAIWAI = "6";
    public static final String AD_MODE_ESS = "7";
    public static final String AD_MODE_UC = "8";
    public static final String AD_MODE_BAIDU = "9";
    public static final String AD_MODE_TOUTIAO = "10";
    public static final String AD_MODE_MTG = "11";
    /**
     * Google Play's id stands apart from the 1 to 11 run used by the other ad modes.
     */
    public static final String AD_MODE_GOOGLE_PLAY = "50";

    /**
     * 广告类型
     */
    public static final String AD_TYPE_REWARD = "RewardVideoAD";
    /**
     * 小沃API描述
     */
    public static final String DESC_XIAOWO = "xiaowo";
    /**
     * KS相关API描述
     */
    public static final String DESC_KS = "ks";
    /**
     * 小米API描述
     */
    public static final String DESC_XIAOMI = "xmad";

    /**
     * VIVO不含广告渠道号
     */
    public static final String CHANNEL_VIVO_NO_AD = "ym_vivo";

    /**
     * OPPO不含广告渠道号
     */
    public static final String CHANNEL_OPPO_NO_AD = "ym_oppo";

    /**
     * 混合渠道
     */
    public static final String DESC_HW_MIX = "ym_cy_hwad";

    /**
     *  ESS渠道号
     */
    public static final String CHANNEL_ESS = "cy_233";

    /**
     * 华为广告渠道
     */
    public static final String CHANNEL_HW = "hwad";

    //自动化渠道
    public static final String CHANNEL_FREE = "mianfei";

    public static final String YDK_99 = "99";

    /**
     * This is the only non-literal constant, so it is set in the static initializer by calling
     * YMSDK.getParams once, when the class is first initialized, and keeps that value afterwards.
     * Reading the literal constants such as TAG does not trigger that, because they are inlined at
     * compile time. Reading VARIANT or calling getChannel does trigger it. Whatever getParams
     * returns at that moment is what every later read sees.
     */
    public static final String VARIANT = YMSDK.getParams("variantName");

    /**
     * Holds the same key string that VARIANT is looked up with.
     */
    public static final String VARIANT_NAME = "variantName";

    /**
     * 获取渠道
     * @param isEsstopVip ESS用户优先
     * @return 为true时返回渠道名称，否则返回广告Id
     */
    public static String getChannel(boolean isEsstopVip){
        // For example getChannel(true) returns "ess" and getChannel(false) returns "7". Both refer
        // to ESS; only the form differs.
        if (isEsstopVip){
           return CHANNEL_NAME_ESS;
        }else{
            return AD_MODE_ESS;
        }

    }
}
