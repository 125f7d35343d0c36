/*
 * Sends game analytics calls to YMSDK.reportEvent through a lazily created singleton, logging each
 * call first. Every report starts with the category "GAME" followed by an event name and the given
 * values. gameEvent also forwards its pair to YMSDK.gameEvent.
 */
package com.fendeno;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.LogUtil;

public class UMEvent {
    /**
     * volatile makes other threads see the instance only once it is fully constructed, which the
     * double-checked locking below relies on.
     */
    private static volatile UMEvent ume;

    private UMEvent() {
    }

    public static UMEvent getInstance() {
        // The first, unlocked check skips synchronization once the instance exists. The second,
        // inside the lock, stops two threads that both saw null from each creating one.
        if (ume == null) {
            synchronized (UMEvent.class) {
                if (ume == null) {
                   ume = new UMEvent();
                }
            }
        }
        return ume;
    }

    public void pageStart(String key) {
        LogUtil.d(Constants.TAG,"pageStart log" + key);
        YMSDK.getInstance().reportEvent("GAME","page",key,"start");
    }

    public void pageEnd(String key) {
        LogUtil.d(Constants.TAG,"pageEnd log" + key);
        YMSDK.getInstance().reportEvent("GAME","page",key,"end");
    }

    public void StartLevel(String key) {
        LogUtil.d(Constants.TAG,"startlev log" + key);
        YMSDK.getInstance().reportEvent("GAME","StartLevel",key);
    }

    public void FinishLevel(String key) {
        LogUtil.d(Constants.TAG,"Finishlev log" + key);
        YMSDK.getInstance().reportEvent("GAME","FinishLevel",key);
    }

    public void FailLevel(String key) {
        LogUtil.d(Constants.TAG,"Faillev log" + key);
        YMSDK.getInstance().reportEvent("GAME","FailLevel",key);
    }

    public void test(){
        LogUtil.d(Constants.TAG,"test log");
    }

    /**
     * 上报自定义事件
     *
     * @param key1   自定义事件id
     * @param key2 事件参数值
     */
    public void SendEvent(String key1, String key2) {
        LogUtil.d(Constants.TAG,"UMEvent SendEvent="+key1 + ",key_value="+key2);
        // The event name is fixed to "countly", with key1 and key2 as its values.
        YMSDK.getInstance().reportEvent("GAME","countly",key1,key2);
    }

    public void gameEvent(String key1, String key2) {
        LogUtil.d(Constants.TAG,"GameEvent="+key1 + ",key_value="+key2);
        YMSDK.getInstance().reportEvent("GAME","GAME",key1,key2);
        YMSDK.getInstance().gameEvent(key1,key2);
    }

    public void UseProp(String key1,int key2,String key3,String key4,String key5){
        LogUtil.d("Unity","UsePropsEvent prop:"+key1+" amount:"+key2+" price:"+key3+" level:"+key4+" userLevel:"+key5);
        // The prop name becomes the event name and the amount is turned into text. For example,
        // UseProp("coin", 3, "10", "5", "2") reports GAME, coin, 3, 10, 5, 2. Unlike the other
        // methods, it logs under the tag "Unity".
        YMSDK.getInstance().reportEvent("GAME",key1,String.valueOf(key2),key3,key4,key5);
    }
}
