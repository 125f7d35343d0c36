/*
 * Routes an ad type name to one cached ad object per type. The object is created on the first
 * request and reused afterwards, so later requests of that type go through the same callback
 * object.
 */
package com.calvimex.a233ad.control

import com.calvimex.a233ad.TYPE_FULL_SCREEN
import com.calvimex.a233ad.TYPE_INSERT
import com.calvimex.a233ad.TYPE_REWARD
import com.calvimex.a233ad.ad.A233InsertAd
import com.calvimex.a233ad.ad.A233RewardOrFullScreenAd

class AdControl private constructor() {

    companion object {
        val instance: AdControl by lazy { AdControl() }
    }

    private var rewardAd: A233RewardOrFullScreenAd? = null
    private var fullscreenAd: A233RewardOrFullScreenAd? = null
    private var insertAd: A233InsertAd? = null

    /**
     * A name that matches none of the three types is ignored, with no log line or event.
     */
    fun showAD(adType: String) {
        if (adType == TYPE_REWARD) {
            showReward(adType)
        } else if (adType == TYPE_FULL_SCREEN) {
            showFullscreen(adType)
        } else if (adType == TYPE_INSERT) {
            showInsertAd()
        }
    }

    private fun showReward(adType: String) {
        if (rewardAd == null) {
            // Built with the incoming type, which equals TYPE_REWARD here, so the object picks
            // REWARD_ID.
            rewardAd = A233RewardOrFullScreenAd(adType)
        }
        rewardAd!!.showAd()
    }

    private fun showFullscreen(adType: String) {
        if (fullscreenAd == null) {
            fullscreenAd = A233RewardOrFullScreenAd(adType)
        }
        fullscreenAd!!.showAd()
    }

    private fun showInsertAd() {
        if (insertAd == null) {
            insertAd = A233InsertAd()
        }
        insertAd!!.showAd()
    }
}
