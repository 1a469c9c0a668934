package com.lanrato.riversdk.core.callback

/** The result of a request: success with its data, or a failure or an error with a message. */
interface ResultCallback<T> {
    fun onSuccess(code: Int, data: T)

    fun onFailure(code: Int, msg: String?)

    fun onError(code: Int, msg: String?)
}
