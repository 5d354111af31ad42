/*
 * Base activity that fixes the setup order for every screen built on a binding and a
 * BaseViewModel, and adds toast and plain-start helpers.
 */
package com.evraria.lib_base.model

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Shows createViewBinding()'s root, makes the model with createViewModel(), then calls initView().
 */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var model: VM

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        model = createViewModel()
        // attach follows setContentView and comes before initView, so the loading dialog and
        // toasts already work when subclass setup runs.
        model.attach(this, this)
        initView()
    }

    fun toastShort(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    fun startOrdinaryJump(activity: Class<*>) = startActivity(Intent(this, activity))
}
