package com.lanrato.riversdk.core.callback

/** The game's callbacks, one for each type of request. */
class SDKCallbackInstance private constructor() {
    enum class SDKCallbackType { LOGIN }

    private val callbacks = HashMap<SDKCallbackType, j<Map<String, String>>>()

    fun b(type: SDKCallbackType, callback: j<Map<String, String>>) {
        callbacks[type] = callback
    }

    fun c(type: SDKCallbackType): j<Map<String, String>>? = callbacks[type]

    companion object {
        private val instance = SDKCallbackInstance()

        @JvmStatic
        fun a() = instance
    }
}
