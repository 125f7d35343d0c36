/*
 * Reads the package name from the application that YMSDK.init stored; calling it before init
 * throws.
 */
package com.ym.sdk.utils

import com.ym.sdk.YMSDK

object AppUtils {
    fun getPkgName(): String = YMSDK.mainappref.packageName
}
