/*
 * A themed dialog that can carry a text tag and stretch its window over the whole screen.
 */
package com.lanrato.riversdk.core.view

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup

open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var tag: String? = null

    fun setTag(tag: String) {
        this.tag = tag
    }

    /** The dialog's window fills the screen. */
    fun fullScreen() {
        // The safe call skips the layout when window is null.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
