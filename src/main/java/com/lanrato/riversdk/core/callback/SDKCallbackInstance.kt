/*
 * A process-wide singleton keeps one result callback per request type in a map. Setting a type
 * again replaces the earlier callback, and getCallback returns null for a type that was never set.
 */
package com.lanrato.riversdk.core.callback

/** The game's callbacks, one for each type of request. */
class SDKCallbackInstance private constructor() {
    enum class SDKCallbackType { LOGIN }

    private val callbacks = HashMap<SDKCallbackType, ResultCallback<Map<String, String>>>()

    fun setCallback(type: SDKCallbackType, callback: ResultCallback<Map<String, String>>) {
        callbacks[type] = callback
    }

    fun getCallback(type: SDKCallbackType): ResultCallback<Map<String, String>>? = callbacks[type]

    companion object {
        private val instance = SDKCallbackInstance()

        @JvmStatic
        fun getInstance() = instance
    }
}
