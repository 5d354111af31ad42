/*
 * Shows a list of "金句" sentences and handles clicks on its items and buttons. A fragment-scoped
 * RenvoVikViewModel is built around the database DAO. initView attaches ClassifyHotAdapter to
 * hotRv, observes typeList and asks the model for type "金句". onResume asks again, so the list is
 * reloaded each time the fragment comes back. Every item click and both button clicks first
 * request an interstitial ad through CSJAdMangeHolder. Then the heart updates the sentence, the
 * save button writes a rendered view to the album as a PNG, and the two buttons open other
 * activities.
 */
package com.evraria.module_main.fragment

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.evraria.lib_base.utils.AlbumUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.module_main.R
import com.evraria.module_main.activity.ClassifyAlbumActivity
import com.evraria.module_main.activity.FeatureNullActivity
import com.evraria.module_main.activity.MainClassifyActivity
import com.evraria.module_main.adapter.ClassifyHotAdapter
import com.evraria.module_main.databinding.FragmentMainClassifyBinding
import com.evraria.module_main.entity.SentenceEntity
import com.evraria.module_main.room.RenvoVikApplication
import com.evraria.module_main.room.RenvoVikDataBase
import com.evraria.module_main.viwemoel.RenvoVikViewModel
import com.evraria.module_permission.PermissionGroup
import com.evraria.module_permission.requestPermission
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder

class MainClassifyFragment :
    BaseViewModelFragment<FragmentMainClassifyBinding, RenvoVikViewModel>() {


    /**
     *
     * 类库
     *
     */
    private val classifyTextAdapter: ClassifyHotAdapter by lazy {
        // Created lazily on first access in initView, when requireContext() can return the
        // attached context.
        ClassifyHotAdapter(requireContext())
    }

    override fun createViewModel(): RenvoVikViewModel {
        // Scoped to this fragment, so this RenvoVikViewModel is not the activity-scoped one
        // MainEditFragment gets.
        return ViewModelProvider(
            this,
            RenvoVikApplication(
                this,
                RenvoVikDataBase.getDataBase().renvoVikDao()
            )
        ).get(RenvoVikViewModel::class.java)

    }

    override fun createViewBinding(): FragmentMainClassifyBinding {
        return FragmentMainClassifyBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        binding.hotRv.adapter = classifyTextAdapter
        binding.hotRv.layoutManager = LinearLayoutManager(requireContext())

        // Only the first six entries reach the adapter, and subList(0, 6) expects each emitted
        // list to hold at least six sentences. For example, an emission of ten sentences shows
        // indices 0 to 5.
        model.typeList.observe(this) {
            classifyTextAdapter.refreshData(it.subList(0, 6))
        }
        // This is the first load. Because onResume also calls getType, the query runs twice when
        // the fragment first appears.
        model.getType("金句")

        classifyTextAdapter.setOnListClickListener(object :
            BaseRvAdapter.OnListClickListener<SentenceEntity> {

            override fun itemClick(
                view: View,
                position: Int,
                data: SentenceEntity
            ) {
                super.itemClick(view, position, data)

                // The ad is requested before the when, so every item click asks for one, including
                // clicks on views other than love and save.
                CSJAdMangeHolder.getInstance()
                    .loadInterstitialFullAd(requireActivity(), true)

                when (view.id) {

                    R.id.love -> {
                        //点击爱心更新数据库，使感兴趣
                        model.updateSentence(data)

                    }

                    R.id.save -> {

                        // The all-files permission is checked first. Without it the user is sent
                        // to FeatureNullActivity and nothing is saved. With it, the image storage
                        // group is requested, and the trailing block performs the save.
                        if (!XXPermissions.isGranted(
                                requireContext(),
                                mutableListOf(Permission.MANAGE_EXTERNAL_STORAGE),
                            )
                        ) {
                            startOrdinaryJump(FeatureNullActivity::class.java)
                        } else {

                            requestPermission(
                                this@MainClassifyFragment,
                                PermissionGroup.STORAGE_IMAGE, "需要您同意以下权限才能正常使用",
                                "确定",
                                "取消"
                                , "去设置界面开启权限", "确定", "取消"
                            ) {


                                // The bitmap is taken from the view held in the adapter's item
                                // property, not from a view looked up by position. It is
                                // compressed as PNG before going to the album.
                                AlbumUtils.save2Album(
                                    ImageUtils.view2Bitmap(classifyTextAdapter.item),
                                    Bitmap.CompressFormat.PNG
                                )

                                toastShort("下载成功")

                            }




                        }

                    }

                    else -> {
                    }
                }


            }

            // Delegates to the default, so long presses have no behavior of their own in this
            // list.
            override fun onItemLongClick(
                view: View?,
                position: Int,
                data: SentenceEntity?
            ): Boolean {

                return super.onItemLongClick(view, position, data)
            }

        })

        // wenanku and zhuangji each request an ad before opening their activity, in the same order
        // as item clicks.
        binding.wenanku.setOnClickListener {

            CSJAdMangeHolder.getInstance()
                .loadInterstitialFullAd(requireActivity(), true)

            startOrdinaryJump(MainClassifyActivity::class.java)

        }

        binding.zhuangji.setOnClickListener {

            CSJAdMangeHolder.getInstance()
                .loadInterstitialFullAd(requireActivity(), true)

            startOrdinaryJump(ClassifyAlbumActivity::class.java)
        }

    }

    override fun onResume() {
        super.onResume()
        model.getType("金句")
    }
}
