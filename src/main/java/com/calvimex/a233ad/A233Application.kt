/*
 * Starts the ad SDK through a single, lazily built instance: a host calls onProxyCreate, which
 * passes the app reference and APP_KEY to MetaAdApi, and the result is only logged.
 */
package com.calvimex.a233ad

import com.meta.android.mpg.cm.MetaAdApi
import com.meta.android.mpg.cm.api.InitCallback
import com.ym.sdk.YMSDK
import com.ym.sdk.utils.LogUtil

class A233Application private constructor() {

    companion object {
        val app: A233Application by lazy { A233Application() }
    }

    fun onProxyCreate() {
        //初始SDK
        initSDK()
    }

    private fun initSDK() {
        // Both outcomes only write a log line under tag 233ad; nothing is retried or stored.
        MetaAdApi.get().init(YMSDK.mainappref, APP_KEY, object : InitCallback {
            override fun onInitSuccess() {
                LogUtil.d("233ad", "233ad onInitSuccess")
            }

            override fun onInitFailed(errorCode: Int, errorMsg: String) {
                LogUtil.d("233ad", "233ad init failed, errCode = $errorCode, errMsg = $errorMsg")
            }
        })
    }
}
