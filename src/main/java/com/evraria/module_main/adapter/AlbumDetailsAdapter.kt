/*
 * Binds ColumnEntity rows into cards that show optional English above the text, with a fixed
 * attribution line, plus copy and save buttons. Copy is handled locally. Save records the card
 * view in item and passes the click to the shared list listener, which can then render that view.
 */
package com.evraria.module_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClipboardUtils
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.utils.QuickClickUtils
import com.evraria.module_main.databinding.AdapterAlbumDetailsBinding
import com.evraria.module_main.entity.ColumnEntity

class AlbumDetailsAdapter(context: Context) :BaseRvAdapter<ColumnEntity,AdapterAlbumDetailsBinding>(context) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterAlbumDetailsBinding {
        return AdapterAlbumDetailsBinding.inflate(from, parent, false)
    }

    // The card of the row whose save was tapped last, which the listener renders.
    lateinit var item: View
    override fun bindView(binding: AdapterAlbumDetailsBinding, entity: ColumnEntity, position: Int) {
        // When En is set it is shown above the text, so En "Hi" with text "x" becomes "Hi\nx"; the
        // copy button copies this combined string.
        if (entity.En == null){
            binding.text.text = entity.text
        }else{
            binding.text.text = entity.En + "\n" + entity.text
        }

        binding.maker.text = "—— 佚名"

        binding.copy.setOnClickListener {
            if (!QuickClickUtils.isFastClick()){
                ClipboardUtils.copyText(binding.text.text)
                toastShort("复制成功")
            }
        }

        binding.save.setOnClickListener{
            // A tap flagged by QuickClickUtils.isFastClick neither changes item nor reaches the
            // listener.
            if (!QuickClickUtils.isFastClick()){
                item = binding.time
                mItemClickListener.itemClick(it,position,entity)
            }
        }
    }
}
