/*
 * Holds the layout's views as fields found once by id, so callers skip repeated findViewById;
 * inflate builds the layout without a parent and passes it to bind.
 */
package com.evraria.module_main.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evraria.module_main.R

/** The binding of R.layout.activity_classify_album, written by hand: no binding generator runs in this build. */
class ActivityClassifyAlbumBinding private constructor(
    private val rootView: View,
    val text: RecyclerView
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_classify_album, null, false))

        /**
         * requireViewById throws when R.id.text is absent, so a mismatched layout fails here.
         */
        @JvmStatic
        fun bind(view: View) = ActivityClassifyAlbumBinding(
            view,
            ViewCompat.requireViewById(view, R.id.text)
        )
    }
}
