package com.calvimex.a233ad

import com.ym.sdk.YMSDK

/**
 * 广告类型
 *
 * RewardVideoAD ：激励视屏
 * SceneVideoAD 全屏视频
 * NativeStartAD 插屏
 */
val TYPE_REWARD = "RewardVideoAD"  //激励视屏
val TYPE_FULL_SCREEN = "SceneVideoAD"   //全屏视频
val TYPE_INSERT = "NativeStartAD" //插屏

//Tag
const val TAG = "233ad"


const val KEY_CALL = "oncall"    //发送
const val KEY_ERROR = "RR"  //报错
const val KEY_SHOW = "onshow"    //展示
const val KEY_CLICK = "onclick"    //点击
const val KEY_CLOSE = "closed"    //关闭

/**
 * Read from YMSDK params when this file is first touched, so the params must be loaded before any
 * ad class or APP_KEY is used.
 */
val APP_KEY = YMSDK.getParams("CSJAppID")

val REWARD_ID = YMSDK.getParams("CSJVideoID")
val FULL_VIDEO_ID = YMSDK.getParams("CSJFullVideoID")

/**
 * Parsed with toInt() by the insert ad, so this param must hold an integer string or construction
 * throws.
 */
val NATIVE_ID = YMSDK.getParams("CSJFeedID")
