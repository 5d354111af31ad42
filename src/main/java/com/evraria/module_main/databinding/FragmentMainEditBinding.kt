/*
 * Keeps the toolbar, tab row and list of fragment_main_edit, all found by id once when the layout
 * is inflated.
 */
package com.evraria.module_main.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evraria.module_main.R
import com.google.android.material.tabs.TabLayout

/** The binding of R.layout.fragment_main_edit, written by hand: no binding generator runs in this build. */
class FragmentMainEditBinding private constructor(
    private val rootView: View,
    val titleBar: Toolbar,
    val secondTabLayout1: TabLayout,
    val text: RecyclerView
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * No parent is passed, so the root's own layout params are dropped and the container it is
         * later added to supplies defaults.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.fragment_main_edit, null, false))

        /**
         * requireViewById throws on any missing id, which keeps all three fields non-null.
         */
        @JvmStatic
        fun bind(view: View) = FragmentMainEditBinding(
            view,
            ViewCompat.requireViewById(view, R.id.title_bar),
            ViewCompat.requireViewById(view, R.id.second_tab_layout1),
            ViewCompat.requireViewById(view, R.id.text)
        )
    }
}
