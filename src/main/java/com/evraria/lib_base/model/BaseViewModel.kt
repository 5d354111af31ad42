/*
 * Makes every model both a coroutine scope and a source of two UI signals. loading and toast are
 * plain LiveData that any thread may set through publish, and attach turns them into a dialog and
 * toasts for one screen.
 */
package com.evraria.lib_base.model

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Its launch blocks run off the main thread one after another, in the order they were launched, and
 * stop when the model is cleared. loading and toast are observed by the screen that owns the model.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {
    /**
     * SupervisorJob keeps one failing block from cancelling the scope, so later launches still
     * run.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.IO.limitedParallelism(1)

    val loading = MutableLiveData<Boolean>()
    val toast = MutableLiveData<String>()

    fun showLoading() = loading.publish(true)

    fun hideLoading() = loading.publish(false)

    fun showToast(message: String) = toast.publish(message)

    /** On the main thread at once, so that a loading shown and hidden soon after is seen twice. */
    private fun <T> MutableLiveData<T>.publish(value: T) =
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)

    /** Shows loading as a dialog and toast as a short toast on the screen that owns this model. */
    fun attach(owner: LifecycleOwner, context: Context) {
        // Each attach makes its own dialog, and observe ties both observers to owner, which
        // removes them when the owner is destroyed.
        val loadingDialog = AlertDialog.Builder(context).setView(ProgressBar(context)).create()
        loading.observe(owner) { if (it) loadingDialog.show() else loadingDialog.dismiss() }
        toast.observe(owner) { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    override fun onCleared() {
        // Cancels the scope's job: running blocks are cancelled and later launches never start
        // their work.
        cancel()
    }
}
