package com.lanrato.riversdk.global.constant

object GlobalURLConstant {
    /**
     * The publisher's web server is not here: its base URL is the system property
     * riversdk.base.url, this machine by default.
     */
    @JvmStatic
    fun getKoreaPrivacyUrl(): String =
        System.getProperty("riversdk.base.url", "http://localhost:8080") + "/privacy/korea.html"
}
