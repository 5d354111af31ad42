/*
 * Binds ColumnEntity rows as tiles labeled with their type, and passes each accepted tap on a
 * whole tile to the shared list listener along with its position and entity.
 */
package com.evraria.module_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.utils.QuickClickUtils
import com.evraria.module_main.databinding.ClassifyAlbumAdapterBinding
import com.evraria.module_main.entity.ColumnEntity

class ClassifyAlbumAdapter(context: Context) :BaseRvAdapter<ColumnEntity,ClassifyAlbumAdapterBinding>(context) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ClassifyAlbumAdapterBinding {
        return ClassifyAlbumAdapterBinding.inflate(from, parent, false)
    }

    lateinit var item: View
    override fun bindView(binding: ClassifyAlbumAdapterBinding, entity: ColumnEntity, position: Int) {
        binding.maker.text = entity.type
        // Taps flagged by QuickClickUtils.isFastClick are dropped before they reach the listener.
        binding.root.setOnClickListener{
            if (!QuickClickUtils.isFastClick()){
                mItemClickListener.itemClick(it,position,entity)
            }
        }
    }
}
