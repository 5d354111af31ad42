/*
 * DayDialogueNetUtils calls onLoad at once, then onSuccess or onError once.
 */
package com.evraria.lib_base.listener

/**
 * The stages of one request: onLoad when it starts, then onSuccess with its result or onError.
 */
interface BaseCallBackListener<T> {
    fun onLoad()

    fun onError(message: String)

    fun onSuccess(data: T)
}
