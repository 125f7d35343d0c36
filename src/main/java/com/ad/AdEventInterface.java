/*
 * Callbacks for ad lifecycle events, each taking an ad type and spot.
 */
package com.ad;

public interface AdEventInterface {
   //展示完成
    void onAdShow(String type, String spot);
    //关闭
    void onAdClose(String type, String spot);
    //看完视频
    void onUserReward(String type, String spot);
    //展示失败
    void onAdShowFail(String type, String spot);
    //广告加载完成
    void onAdLoad(String type, String spot);
}
