package com.lanrato.riversdk.global.login.presenter

import com.lanrato.riversdk.common.log.LogHelper

class KoreaPrivacyLoginPresenter {
    /** Tracks a step of the privacy page; the analytics server is not here, so it is logged. */
    fun trackShowKoreaPrivacy(step: String) {
        LogHelper.i("KoreaPrivacyLoginPresenter", "korea_privacy $step")
    }
}
