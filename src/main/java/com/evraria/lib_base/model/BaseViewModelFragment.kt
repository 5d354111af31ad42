/*
 * Base fragment that builds its binding when the view is requested and its model once that view
 * exists, then hands the view to initView.
 */
package com.evraria.lib_base.model

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The fragment form of BaseViewModelActivity: initView(view) runs once the view exists.
 */
abstract class BaseViewModelFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: VB
    lateinit var model: VM

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs again each time the view is recreated, such as on return from the back stack, and
        // replaces the earlier binding.
        binding = createViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = createViewModel()
        // The observers go on viewLifecycleOwner, so they end with the view rather than with the
        // fragment.
        model.attach(viewLifecycleOwner, requireContext())
        initView(view)
    }

    fun toastShort(message: String) =
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    fun startOrdinaryJump(activity: Class<*>) = startActivity(Intent(requireContext(), activity))
}
