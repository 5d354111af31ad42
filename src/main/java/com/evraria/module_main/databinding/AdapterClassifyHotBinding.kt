/*
 * Keeps the six views of an adapter_classify_hot row, among them the love image and the copy and
 * save buttons, all found once when the row is created.
 */
package com.evraria.module_main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.evraria.module_main.R

/** The binding of R.layout.adapter_classify_hot, written by hand: no binding generator runs in this build. */
class AdapterClassifyHotBinding private constructor(
    private val rootView: View,
    val time: LinearLayout,
    val text: TextView,
    val maker: TextView,
    val love: ImageView,
    val copy: Button,
    val save: Button
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * With attachToParent false the root gets the parent's layout params without being added,
         * which is what RecyclerView expects of a new row.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.adapter_classify_hot, parent, attachToParent))

        /**
         * The arguments follow the constructor order; requireViewById throws on a missing id
         * instead of returning null.
         */
        @JvmStatic
        fun bind(view: View) = AdapterClassifyHotBinding(
            view,
            ViewCompat.requireViewById(view, R.id.time),
            ViewCompat.requireViewById(view, R.id.text),
            ViewCompat.requireViewById(view, R.id.maker),
            ViewCompat.requireViewById(view, R.id.love),
            ViewCompat.requireViewById(view, R.id.copy),
            ViewCompat.requireViewById(view, R.id.save)
        )
    }
}
