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

/**
 * Copy is handled inside the row. Save is passed to the click listener.
 */
class AlbumDetailsAdapter(context: Context) :BaseRvAdapter<ColumnEntity,AdapterAlbumDetailsBinding>(context) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterAlbumDetailsBinding {
        return AdapterAlbumDetailsBinding.inflate(from, parent, false)
    }

    lateinit var item: View
    override fun bindView(binding: AdapterAlbumDetailsBinding, entity: ColumnEntity, position: Int) {
        // Reassigned on every bind, so it refers to whichever row was bound last.
        item = binding.time

        // If en is null, only text is shown. Otherwise en goes on its own line above it: en "Hi",
        // text "你好" gives "Hi\n你好".
        if (entity.en == null){
            binding.text.text = entity.text
        }else{
            binding.text.text = entity.en + "\n" + entity.text
        }

        binding.maker.text = "—— 佚名"

        binding.copy.setOnClickListener {
            if (!QuickClickUtils.isFastClick()){
                // This copies the displayed text, so it includes the en line when one is shown.
                ClipboardUtils.copyText(binding.text.text)
                toastShort("复制成功")
            }
        }

        binding.save.setOnClickListener{
            if (!QuickClickUtils.isFastClick()){
                // The clicked view is passed so the listener can branch on its id.
                mItemClickListener.itemClick(it,position,entity)
            }
        }
    }
}
