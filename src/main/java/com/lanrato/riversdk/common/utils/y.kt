package com.lanrato.riversdk.common.utils

object y {
    /** Whether the text is null or empty. */
    @JvmStatic
    fun b(text: String?): Boolean = text.isNullOrEmpty()
}
