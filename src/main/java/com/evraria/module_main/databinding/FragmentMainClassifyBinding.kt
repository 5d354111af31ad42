/*
 * Finds the hot list and the two buttons of fragment_main_classify once by id and keeps them for
 * the fragment that inflates it.
 */
package com.evraria.module_main.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evraria.module_main.R

/** The binding of R.layout.fragment_main_classify, written by hand: no binding generator runs in this build. */
class FragmentMainClassifyBinding private constructor(
    private val rootView: View,
    val hotRv: RecyclerView,
    val wenanku: Button,
    val zhuangji: Button
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Takes only an inflater and builds the root with no parent, which fits
         * createViewBinding's empty signature; the fragment manager attaches the root later.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.fragment_main_classify, null, false))

        @JvmStatic
        fun bind(view: View) = FragmentMainClassifyBinding(
            view,
            ViewCompat.requireViewById(view, R.id.hot_rv),
            ViewCompat.requireViewById(view, R.id.wenanku),
            ViewCompat.requireViewById(view, R.id.zhuangji)
        )
    }
}
