/*
 * Thin wrappers that send a tag and message to Android's debug and info logs.
 */
package com.lanrato.riversdk.common.log

import android.util.Log

object LogHelper {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
