package com.evraria.lib_base.model

import android.app.AlertDialog
import android.content.Context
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
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.IO.limitedParallelism(1)

    val loading = MutableLiveData<Boolean>()
    val toast = MutableLiveData<String>()

    fun showLoading() = loading.postValue(true)

    fun hideLoading() = loading.postValue(false)

    fun showToast(message: String) = toast.postValue(message)

    /** Shows loading as a dialog and toast as a short toast on the screen that owns this model. */
    fun attach(owner: LifecycleOwner, context: Context) {
        val loadingDialog = AlertDialog.Builder(context).setView(ProgressBar(context)).create()
        loading.observe(owner) { if (it) loadingDialog.show() else loadingDialog.dismiss() }
        toast.observe(owner) { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    override fun onCleared() {
        cancel()
    }
}
