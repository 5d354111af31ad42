/*
 * Keeps one last-accepted time for the whole process, so taps on different buttons also block each
 * other.
 */
package com.evraria.lib_base.utils

import android.os.SystemClock

object QuickClickUtils {
    private const val MIN_CLICK_DELAY_TIME = 500L
    /**
     * Set one delay back so that the first call passes even right after boot.
     */
    private var lastClickTime = -MIN_CLICK_DELAY_TIME

    /**
     * True for a tap that comes less than MIN_CLICK_DELAY_TIME after the last accepted one, so a
     * quick double tap acts once.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) return true
        lastClickTime = now
        return false
    }
}
