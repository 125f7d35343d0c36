/*
 * Shows an interstitial ad at the position from NATIVE_ID and reports each step to YMSDK as a CMY
 * event. showAd reports the call, and the SDK's show, failure, close and click callbacks each
 * report their own key, all with the same event value.
 */
package com.calvimex.a233ad.ad

import com.calvimex.a233ad.KEY_CALL
import com.calvimex.a233ad.KEY_CLICK
import com.calvimex.a233ad.KEY_CLOSE
import com.calvimex.a233ad.KEY_ERROR
import com.calvimex.a233ad.KEY_SHOW
import com.calvimex.a233ad.NATIVE_ID
import com.calvimex.a233ad.TAG
import com.calvimex.a233ad.TYPE_INSERT
import com.meta.android.mpg.cm.MetaAdApi
import com.meta.android.mpg.cm.api.IAdCallback
import com.ym.sdk.YMSDK
import com.ym.sdk.utils.LogUtil

class A233InsertAd : IAdCallback {

    /**
     * toInt throws NumberFormatException when the parameter is not a decimal integer, so building
     * this object fails in that case.
     */
    private var posId: Int = NATIVE_ID.toInt()
    /**
     * Declared after posId so that it reads the converted number; with position 5 it is
     * "233ad_NativeStartAD_5".
     */
    private val eventValue =  "${TAG}_${TYPE_INSERT}_${posId}"

    fun showAd() {
        MetaAdApi.get().showInterstitialAd(posId, this)
        //发送广告
        YMSDK.getInstance().reportEvent("CMY", KEY_CALL, eventValue)
    }

    override fun onAdShow() {
        LogUtil.i(TAG, "show insert ad")
        YMSDK.getInstance().reportEvent("CMY", KEY_SHOW, eventValue)
    }

    override fun onAdShowFailed(errCode: Int, errMsg: String?) {
        LogUtil.i(TAG, "show insert ad failed: errCode = $errCode, errMsg = $errMsg")
        YMSDK.getInstance().reportEvent("CMY", KEY_ERROR, eventValue)
    }

    override fun onAdClose() {
        LogUtil.i(TAG, "insert ad close")
        YMSDK.getInstance().reportEvent("CMY", KEY_CLOSE, eventValue)
    }

    override fun onAdClick() {
        LogUtil.i(TAG, "insert ad clicked")
        YMSDK.getInstance().reportEvent("CMY", KEY_CLICK, eventValue)
    }
}
