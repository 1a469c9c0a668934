package com.lanrato.riversdk.common.utils

object StringUtils {
    /** Whether the text is null or empty. */
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
