/*
 * Static build configuration: one comma-separated string of SDK register class names, one empty
 * string for channel-management SDKs, and a raw HashMap of string keys to string values. The map
 * is filled once by the static initializer when the class first loads. Every value is stored as a
 * String, including flags and numbers.
 */
package com;

import java.util.HashMap;

/**
 * Description: 配置参数
 */
public class Params {
    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private Params() {
    }

    //SDK列表
    //noinspection SpellCheckingInspection
    public static final String sdkRoutes = "com.ym.sdk.register.SDKRegister3740d8781,com.ym.sdk.register.SDKRegisterb44d0d5ab,com.ym.sdk.register.SDKRegister14dac6af9,com.ym.sdk.register.SDKRegistere085fe940";

    //渠道管理相关的SDK列表
    public static final String cmyControlRoutes = "";

    /**
     * Raw, public, non-final HashMap, so any code can read or replace entries after the
     * initializer runs.
     */
    public static HashMap ADParameter = new HashMap();
    static{
        ADParameter.put("variantName", "ym_cy_233_ly");//渠道标识
        ADParameter.put("variantDesc", "233联运");//渠道名称
        ADParameter.put("gameName", "最强脑洞解谜");//游戏名称
        ADParameter.put("projectName", "cocos2x_210033_233ly");//打包工程名称
        ADParameter.put("CSJAppID", "YOUR_CSJ_APP_ID");//头条广告ID
        ADParameter.put("CSJVideoID", "999000000");//头条视频广告ID
        ADParameter.put("CSJFullVideoID", "999000001");//头条全屏广告ID
        ADParameter.put("CSJFeedID", "999000003");//头条FeedID
        ADParameter.put("HMS_BANNERID", "testw6vs28auh3");//华为Banner广告ID
        ADParameter.put("HMS_SPLASHID", "testq6zq98hecj");//华为开屏广告ID
        ADParameter.put("HMS_INSERTID", "testb4znbuh3n2");//华为插页广告ID
        ADParameter.put("HMS_REWARDID", "testx9dtjwj8hp");//华为激励广告ID
        ADParameter.put("HMS_NATIVEID", "testu7m3hc4gvm");//华为原生广告ID
        ADParameter.put("BQAppName", "最强脑洞解谜");//游戏名称
        ADParameter.put("ToponProjectName", "cocos2x_210033_233ly");//聚合工程名称
        // Booleans are kept as text, here "true", and numeric flags as "1" or "0".
        ADParameter.put("isHideNativeByScreen", "true");//是否灭频（原生）
        ADParameter.put("ShowBanner", "1");//是否显示贴边
        ADParameter.put("BannerPosition", "0");//贴边Banner显示位置
        ADParameter.put("MoreGamePosition", "center");//互推位置
        // Two numbers joined by a comma in one string.
        ADParameter.put("privacyPosition", "0,100");//隐私协议位置
        ADParameter.put("mainBannerShow", "1");//是否显示横向banner
        ADParameter.put("playBGM", "0");
        ADParameter.put("packageTime", "1702353412973");
        // The text starts with a line break, and its numbered paragraphs are separated by blank
        // lines.
        ADParameter.put("ageTipsContent", "\n" +
                "1) 本产品是一款健康益智类应用，适用于年满12周岁及以上的用户，建议未成年人在家长监护下使用本产品。\n" +
                "\n" +
                "2) 本产品游戏内容丰富，极富挑战性，游戏背景、情节和角色等设计简单友好，用户只需要简单操作，健康游玩即可。\n" +
                "\n" +
                "3) 本产品中有用户实名认证系统，未成年人用户仅可在周五、周六、周日和法定节假日每日20时至21时使用网络游戏服务。\n" +
                "\n" +
                "4) 本产品不存在陌生人社交系统，鼓励用户在游戏中发现新奇事务，发现游戏乐趣，在玩法中打破常规。\n");//适龄提醒文本
    }

}
