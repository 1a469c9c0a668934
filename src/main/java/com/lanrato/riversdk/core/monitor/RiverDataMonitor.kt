package com.lanrato.riversdk.core.monitor

import android.app.Dialog
import android.view.View
import com.lanrato.riversdk.common.log.LogHelper

/** Tracks what the player does. The analytics server is not here, so each event is logged. */
class RiverDataMonitor private constructor() {
    fun trackViewClick(dialog: Dialog, view: View) {
        LogHelper.d(TAG, "click ${dialog.javaClass.simpleName} view=${view.id}")
    }

    fun trackShowPrivacy() {
        LogHelper.d(TAG, "show_privacy")
    }

    companion object {
        private const val TAG = "RiverDataMonitor"
        private val instance = RiverDataMonitor()

        @JvmStatic
        fun getInstance() = instance
    }
}
