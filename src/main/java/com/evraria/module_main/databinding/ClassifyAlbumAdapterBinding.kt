/*
 * Wraps an inflated classify_album_adapter row and keeps its single maker text view, looked up
 * once by id.
 */
package com.evraria.module_main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.evraria.module_main.R

/** The binding of R.layout.classify_album_adapter, written by hand: no binding generator runs in this build. */
class ClassifyAlbumAdapterBinding private constructor(
    private val rootView: View,
    val maker: TextView
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Same three-argument form as LayoutInflater.inflate, so it fits
         * BaseRvAdapter.getViewBinding.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.classify_album_adapter, parent, attachToParent))

        /**
         * A root that lacks R.id.maker makes requireViewById throw here, when the row is first
         * built.
         */
        @JvmStatic
        fun bind(view: View) = ClassifyAlbumAdapterBinding(
            view,
            ViewCompat.requireViewById(view, R.id.maker)
        )
    }
}
