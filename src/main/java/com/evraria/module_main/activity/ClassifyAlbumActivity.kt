/*
 * Presents five hard-coded album types as a ranking list and opens AlbumDetailsActivity for the
 * tapped one. initView observes columnEnAll and filters each emitted list down to entities whose
 * type matches the fixed album list. It hands the result to the adapter and then starts the load
 * with getColumnEnAll_2. A tap requests an interstitial ad and passes the entity's type as the
 * "type" extra, which the details screen uses as both its query and its title.
 */
package com.evraria.module_main.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.adapter.ClassifyAlbumAdapter
import com.evraria.module_main.databinding.ActivityClassifyAlbumBinding
import com.evraria.module_main.entity.ColumnEntity
import com.evraria.module_main.room.RenvoVikApplication
import com.evraria.module_main.room.RenvoVikDataBase
import com.evraria.module_main.viwemoel.RenvoVikViewModel
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder

class ClassifyAlbumActivity :
    BaseViewModelActivity<ActivityClassifyAlbumBinding, RenvoVikViewModel>() {
    override fun createViewModel(): RenvoVikViewModel {
        return ViewModelProvider(
            this,
            RenvoVikApplication(this, RenvoVikDataBase.getDataBase().renvoVikDao())
        ).get(
            RenvoVikViewModel::class.java
        )
    }

    override fun createViewBinding(): ActivityClassifyAlbumBinding {
        return ActivityClassifyAlbumBinding.inflate(layoutInflater)
    }

    private val classifyAlbumAdapter by lazy { ClassifyAlbumAdapter(context = this) }
    override fun initView() {
        setTitle("专辑榜")
        binding.text.adapter = classifyAlbumAdapter
        binding.text.layoutManager = LinearLayoutManager(this)
        // Order here matters. The filter below walks this list one entry at a time, so entities
        // are picked only if they arrive in this same relative order.
        val albumTypes =
            mutableListOf("“非常浪漫的英文句子”",
                "逆光而行满怀希望的句子",
                "很短很惊艳的文案",
                "超级有feel高级感满满的高赞文案",
                "温柔到爆的神仙文案")

        model.columnEnAll.observe(this)
        {
            // Pick entities matching the album types above, one after another in order
            val arrayList = ArrayList<ColumnEntity>()
            // i is the index in albumTypes of the next type still being looked for.
            var i = 0
            it.forEach {
                // After five matches every type has been found, and the guard keeps
                // albumTypes[i] from indexing past its last entry.
                if (i != albumTypes.size) {
                    // Only albumTypes[i] is compared. With emitted types [A, X, B] and albumTypes
                    // starting A, B: A matches (i=1), X is skipped and B matches (i=2). Had B come
                    // before A, B would have been passed over. A second entity of a type already
                    // matched is not added again.
                    if (it.type == albumTypes[i]) {
                        arrayList.add(it)
                        i++
                    }
                }
            }
            classifyAlbumAdapter.refreshData(arrayList)
        }
        // This starts the load, whose result is delivered through the columnEnAll observer above.
        model.getColumnEnAll_2()

        classifyAlbumAdapter.setOnListClickListener(object :
            BaseRvAdapter.OnListClickListener<ColumnEntity> {
            override fun onItemLongClick(
                view: View?,
                position: Int,
                data: ColumnEntity?
            ): Boolean {
                return super.onItemLongClick(view, position, data)
            }

            override fun itemClick(view: View, position: Int, data: ColumnEntity) {
                super.itemClick(view, position, data)
                CSJAdMangeHolder.getInstance()
                    .loadInterstitialFullAd(this@ClassifyAlbumActivity, true)
                startActivity(Intent(this@ClassifyAlbumActivity,
                    AlbumDetailsActivity::class.java).apply {
                    // The exact type string is passed on, and AlbumDetailsActivity reads it back
                    // under the same "type" key.
                    putExtra("type", data.type)
                })
            }

        })
    }
}
