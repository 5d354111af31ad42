// Stand-in for the ad wrapper com.pangolin.lib_gromore_ad, whose ad SDK no registry here serves.
// An ad service is not rebuilt: this one shows no ad.
package com.pangolin.lib_gromore_ad.config

import android.app.Activity

class CSJAdMangeHolder private constructor() {
    /** Would load an interstitial ad over activity and show it when show is true; shows none. */
    fun loadInterstitialFullAd(activity: Activity, show: Boolean) {}

    companion object {
        private val instance = CSJAdMangeHolder()

        @JvmStatic
        fun getInstance() = instance
    }
}
