/*
 * Fetches one JSON reply over HttpURLConnection, parses it with Gson into DayDialogueEntity and
 * reports through a BaseCallBackListener. onLoad runs on the caller's thread before anything
 * starts. The request runs on Dispatchers.IO inside the owner's lifecycleScope, so destroying the
 * owner cancels delivery of the result.
 */
package com.evraria.module_main.net

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.evraria.lib_base.listener.BaseCallBackListener
import com.evraria.module_main.R
import com.evraria.module_main.entity.DayDialogueEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object DayDialogueNetUtils {

    /**
     * Fetches the daily dialogue from R.string.day_dialogue_url off the main thread, while owner
     * lives. The callbacks run on the main thread.
     */
    fun getTranslation(owner: LifecycleOwner, listener: BaseCallBackListener<DayDialogueEntity>) {
        listener.onLoad()
        owner.lifecycleScope.launch {
            val reply = withContext(Dispatchers.IO) {
                runCatching {
                    val url = Utils.getApp().getString(R.string.day_dialogue_url)
                    val connection = URL(url).openConnection() as HttpURLConnection
                    try {
                        // Reading responseCode sends the request; after a 4xx or 5xx reply
                        // errorStream is set, so that body is read instead of inputStream
                        // throwing.
                        connection.responseCode
                        val json = (connection.errorStream ?: connection.inputStream)
                            .bufferedReader().use { it.readText() }
                        GsonUtils.fromJson(json, DayDialogueEntity::class.java)
                            ?: throw IOException("empty reply from $url")
                    } finally {
                        connection.disconnect()
                    }
                }
            }
            // Any exception, from an unreachable host to a malformed reply, ends as onError with
            // its message, or with its class name when the message is null.
            reply.onSuccess { listener.onSuccess(it) }
                .onFailure { listener.onError(it.message ?: it.toString()) }
        }
    }
}
