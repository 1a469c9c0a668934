/*
 * Stand-in for the publisher's account (sign-in) server, which is not here. It issues a random
 * six-digit code per e-mail address, logs it as the mail would carry it, and checks it.
 */
package com.lanrato.riversdk.global.login

import android.util.Log
import java.util.UUID
import kotlin.random.Random

object AccountServer {
    private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    private val codes = HashMap<String, String>()

    fun sendEmailCode(email: String): Result<Map<String, String>> {
        if (!EMAIL.matches(email)) {
            return Result.failure(IllegalArgumentException("invalid email address"))
        }
        val code = "%06d".format(Random.nextInt(1_000_000))
        codes[email] = code
        Log.i("AccountServer", "mail to $email: code $code")
        return Result.success(mapOf("email" to email))
    }

    fun checkEmailCode(email: String, code: String): Result<Map<String, String>> {
        if (codes[email] != code) {
            return Result.failure(IllegalArgumentException("wrong verification code"))
        }
        codes.remove(email)
        val uid = UUID.nameUUIDFromBytes(email.toByteArray()).toString()
        return Result.success(mapOf("uid" to uid, "token" to UUID.randomUUID().toString(), "email" to email))
    }
}
