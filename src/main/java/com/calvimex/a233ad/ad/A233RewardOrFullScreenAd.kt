/*
 * Shows a reward or full-screen video through MetaAdApi and turns the SDK's callbacks into CMY
 * events on YMSDK. The type given to the constructor picks the position ID and names the events,
 * and only a granted reward is passed back to the game.
 */
package com.calvimex.a233ad.ad

import com.calvimex.a233ad.FULL_VIDEO_ID
import com.calvimex.a233ad.KEY_CLICK
import com.calvimex.a233ad.KEY_CLOSE
import com.calvimex.a233ad.KEY_ERROR
import com.calvimex.a233ad.KEY_SHOW
import com.calvimex.a233ad.REWARD_ID
import com.calvimex.a233ad.TAG
import com.calvimex.a233ad.TYPE_REWARD
import com.meta.android.mpg.cm.MetaAdApi
import com.meta.android.mpg.cm.api.IAdCallback
import com.ym.sdk.YMSDK
import com.ym.sdk.utils.LogUtil

/**
 * 需要传入 type 值
 */
class A233RewardOrFullScreenAd(private val adType: String) : IAdCallback.IVideoIAdCallback {

    /**
     * Any type other than TYPE_REWARD falls to FULL_VIDEO_ID, not just the full-screen type.
     */
    private var posId: String = if (adType == TYPE_REWARD) REWARD_ID else FULL_VIDEO_ID

    /**
     * The position is appended at report time, so type RewardVideoAD at position 7 gives
     * "233ad_RewardVideoAD_7".
     */
    private var type: String = "${TAG}_${adType}"

    fun showAd() {
        // The SDK shows the video and answers through this object's callbacks; no call event is
        // reported here.
        MetaAdApi.get().showVideoAd(posId.toInt(), this)
    }

    override fun onAdShow() {
        LogUtil.d(TAG, "$type, onAdShow")
        YMSDK.getInstance().reportEvent("CMY", KEY_SHOW, "${type}_${posId}")
    }

    override fun onAdShowFailed(errCode: Int, errMsg: String?) {
        LogUtil.d(TAG, "$type, onAdShowFailed： errCode = $errCode, errMsg = $errMsg")
        YMSDK.getInstance().reportEvent("CMY", KEY_ERROR, "${type}_${posId}")
    }

    override fun onAdClick() {
        LogUtil.d(TAG, "$type, onAdClick")
        YMSDK.getInstance().reportEvent("CMY", KEY_CLICK, "${type}_${posId}")
    }

    /**
     * A skip is logged but not reported as an event.
     */
    override fun onAdClickSkip() {
        LogUtil.d(TAG, "$type, onAdClickSkip")
    }

    override fun onAdReward() {
        LogUtil.d(TAG, "$type, onAdReward")
        // The one place the reward reaches the game: onResult code 20 with the type and position.
        YMSDK.getInstance().onResult(20, adType, posId)
    }

    override fun onAdClose() {
        LogUtil.i(TAG, "$type, ad close")
        YMSDK.getInstance().reportEvent("CMY", KEY_CLOSE, "${type}_${posId}")
    }

    /**
     * Empty, so a close is reported only by the overload that takes no parameter.
     */
    @Deprecated("")
    override fun onAdClose(value: Boolean?) {
    }

}
