/*
 * Each public lookup fixes one resource type and delegates to getId. getId asks the context's
 * resources for that name in the context's own package, so only resources packaged under that
 * package name are found.
 */
package com.lanrato.riversdk.common.utils

import android.content.Context

/**
 * Resource ids looked up by name in the app's package; 0 when there is none.
 */
object ResourceUtils {
    @JvmStatic
    fun getStyleId(context: Context, name: String) = getId(context, name, "style")

    @JvmStatic
    fun getLayoutId(context: Context, name: String) = getId(context, name, "layout")

    @JvmStatic
    fun getResourceId(context: Context, name: String) = getId(context, name, "id")

    @JvmStatic
    fun getStringId(context: Context, name: String) = getId(context, name, "string")

    @JvmStatic
    fun getDrawableId(context: Context, name: String) = getId(context, name, "drawable")

    /**
     * getIdentifier searches by name and type at run time, e.g. name "g1_sdk_welcome_tip" with
     * type "string" gives that string's id.
     */
    private fun getId(context: Context, name: String, type: String) =
        context.resources.getIdentifier(name, type, context.packageName)
}
