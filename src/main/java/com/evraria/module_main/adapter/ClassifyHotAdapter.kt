/*
 * Binds SentenceEntity rows into cards with like, copy and save buttons for a sentence list. The
 * like button flips the entity's love flag in place before notifying the listener, so the listener
 * receives the already updated entity. Save stores the card view in item first so the listener can
 * render it. Copy works without the listener.
 */
package com.evraria.module_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClipboardUtils
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.utils.QuickClickUtils
import com.evraria.module_main.databinding.AdapterClassifyHotBinding
import com.evraria.module_main.entity.SentenceEntity

class ClassifyHotAdapter(context: Context) :
    BaseRvAdapter<SentenceEntity, AdapterClassifyHotBinding>(context) {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): AdapterClassifyHotBinding {
        return AdapterClassifyHotBinding.inflate(from, parent, false)
    }

    // The card of the row whose save was tapped last, which the listener renders.
    lateinit var item: View
    override fun bindView(binding: AdapterClassifyHotBinding, entity: SentenceEntity, position: Int) {
        binding.text.text = entity.title
        // A love value of 1 marks the heart as selected; any other value leaves it unselected.
        binding.love.setSelected(entity.love == 1)


        // An empty from falls back to a fixed attribution; otherwise the source follows a dash, so
        // from "A" gives "—— A".
        if (entity.from == ""){
            binding.maker.text = "—— 佚名"
        }else{
            binding.maker.text =  "—— " + entity.from
        }

        binding.love.setOnClickListener{
            if (!QuickClickUtils.isFastClick()){
                // Only 0 switches to 1; every other value, including 1, resets to 0, so after a
                // tap the flag is always 0 or 1.
                if (entity.love == 0){
                    entity.love = 1
                    toastShort("添加喜欢")
                }else{
                    entity.love = 0
                    toastShort("取消喜欢")
                }
                mItemClickListener.itemClick(it,position,entity)
                setSelectPosition(position)
            }
        }

        binding.copy.setOnClickListener {
            if (!QuickClickUtils.isFastClick()){
                ClipboardUtils.copyText(entity.title)
                toastShort("复制成功")
            }
        }

        binding.save.setOnClickListener{
            if (!QuickClickUtils.isFastClick()){
                item = binding.time
                mItemClickListener.itemClick(it,position,entity)
            }
        }
    }
}
