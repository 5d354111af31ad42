/*
 * Shows the entries of one album type chosen on the previous screen, and saves an image when an
 * item's save view is tapped. initView connects the RecyclerView to the adapter and observes the
 * view model's columnEn LiveData, so each emitted list replaces the adapter contents. It then asks
 * the view model to load that type. The view model comes from a factory that is given the app's
 * Room DAO. Every item tap first requests an interstitial ad and then branches on the id of the
 * child view that was hit.
 */
package com.evraria.module_main.activity

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.evraria.lib_base.utils.AlbumUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.adapter.AlbumDetailsAdapter
import com.evraria.module_main.databinding.ActivityClassifyAlbumBinding
import com.evraria.module_main.entity.ColumnEntity
import com.evraria.module_main.room.RenvoVikApplication
import com.evraria.module_main.room.RenvoVikDataBase
import com.evraria.module_main.viwemoel.RenvoVikViewModel
import com.evraria.module_permission.PermissionGroup
import com.evraria.module_permission.requestPermission
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder

class AlbumDetailsActivity :
    BaseViewModelActivity<ActivityClassifyAlbumBinding, RenvoVikViewModel>() {
    override fun createViewModel(): RenvoVikViewModel {
        // Because the provider is keyed to this activity, the same view model instance survives
        // configuration changes. RenvoVikApplication acts as the factory that passes the DAO in.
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

    /**
     * The adapter is lazy, so it is built on first use inside initView, once the activity context
     * exists.
     */
    private val albumDetailsAdapter by lazy { AlbumDetailsAdapter(context = this) }


    override fun initView() {
        // The "type" extra is both the query key and the screen title. When it is absent, nothing
        // is loaded and the list stays empty.
        val type = intent.getStringExtra("type")
        binding.text.adapter = albumDetailsAdapter
        binding.text.layoutManager = LinearLayoutManager(this)
        model.columnEn.observe(this)
        {
            // Each emission replaces the adapter's data as a whole rather than appending to it.
            albumDetailsAdapter.refreshData(it)
        }
        type?.let {
            model.getColumnEn(it)
            setTitle(it)
        }
        albumDetailsAdapter.setOnListClickListener(object :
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
                // This ad request runs on every tap, whatever child view was hit, and before the
                // id check below.
                CSJAdMangeHolder.getInstance()
                    .loadInterstitialFullAd(this@AlbumDetailsActivity, true)
                when (view.id) {
                    com.evraria.module_main.R.id.save -> {
                        // The code goes on to request the storage-image permission group only when
                        // MANAGE_EXTERNAL_STORAGE is already granted. Otherwise it opens
                        // FeatureNullActivity and nothing is saved.
                        if (XXPermissions.isGranted(
                                this@AlbumDetailsActivity,
                                mutableListOf(Permission.MANAGE_EXTERNAL_STORAGE)
                            )
                        ) {
                            requestPermission(
                                this@AlbumDetailsActivity,
                                PermissionGroup.STORAGE_IMAGE,
                                "需要您同意以下权限才能正常使用",
                                "确定",
                                "取消",
                                "去设置界面开启权限",
                                "确定",
                                "取消"
                            ) {
                                // This runs as the requestPermission callback. It renders the
                                // adapter's item view to a bitmap, writes it to the album as PNG
                                // and then shows a short toast.
                                AlbumUtils.save2Album(
                                    ImageUtils.view2Bitmap(albumDetailsAdapter.item),
                                    Bitmap.CompressFormat.PNG
                                )
                                toastShort("下载成功")
                            }

                        } else startOrdinaryJump(FeatureNullActivity::class.java)
                    }
                }
            }

        })
    }
}
