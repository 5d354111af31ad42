/*
 * Lists the sentences the user has liked, filtered by the selected type tab, and lets the heart
 * remove a sentence from that list. initView builds five type tabs and observes myLove from an
 * activity-scoped RenvoVikViewModel. The observer keeps only the items whose type equals the local
 * variable now. Selecting a tab changes now and calls getLove, so the next emission is refiltered.
 * getLove also runs at the end of initView and in onResume. Clicks follow the same ad and
 * save-to-album flow as the classify list.
 */
package com.evraria.module_main.fragment

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.evraria.lib_base.utils.AlbumUtils
import com.google.android.material.tabs.TabLayout
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.module_main.R
import com.evraria.module_main.activity.FeatureNullActivity
import com.evraria.module_main.adapter.ClassifyHotAdapter
import com.evraria.module_main.databinding.FragmentMainEditBinding
import com.evraria.module_main.entity.SentenceEntity
import com.evraria.module_main.room.RenvoVikApplication
import com.evraria.module_main.room.RenvoVikDataBase
import com.evraria.module_main.viwemoel.RenvoVikViewModel
import com.evraria.module_permission.PermissionGroup
import com.evraria.module_permission.requestPermission
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder

class MainEditFragment : BaseViewModelFragment<FragmentMainEditBinding, RenvoVikViewModel>() {


    /**
     *
     * 我的喜欢列表
     *
     */
    private val mineMyLikeAdapter: ClassifyHotAdapter by lazy {
        ClassifyHotAdapter(requireContext())
    }

    override fun createViewModel(): RenvoVikViewModel {

        // Scoped to the activity, so fragments that also use requireActivity() here share this
        // RenvoVikViewModel.
        return ViewModelProvider(
            requireActivity(),
            RenvoVikApplication(this, RenvoVikDataBase.getDataBase().renvoVikDao())
        ).get(
            RenvoVikViewModel::class.java
        )
    }

    override fun createViewBinding(): FragmentMainEditBinding {
        return FragmentMainEditBinding.inflate(layoutInflater)

    }

    override fun initView(view: View) {
        // The tab labels double as type values: the selected tab's text is compared with
        // SentenceEntity.type, so each label must match a stored type exactly to show anything.
        val tabList = arrayOf("金句", "诗句", "随记", "语录", "每日")
        // The first added tab is selected without reaching the listener registered later, so now
        // starts as tabList[0] to match it.
        var now: String = tabList[0]
        // Tabs are added before any selection listener exists, so building them triggers neither
        // an ad request nor a reload.
        for (s in tabList) {
            val item = binding.secondTabLayout1.newTab()
            item.text = s
            binding.secondTabLayout1.addTab(item)
        }
        binding.text.adapter = mineMyLikeAdapter

        binding.text.layoutManager = LinearLayoutManager(requireContext())

        binding.titleBar.setTitle("我的喜欢")

        //选择就添加
        model.myLove.observe(this) {

            // The observer reads now at the moment each emission arrives, so filtering follows the
            // tab selected at that time. For example, with now = "诗句" and myLove emitting A (type
            // 金句) and B (type 诗句), only B is shown. An empty or unmatched emission clears the
            // adapter.
            val list = arrayListOf<SentenceEntity>()

            it.forEach { item ->
                if (item.type == now) {
                    list.add(item)
                }
            }

            mineMyLikeAdapter.refreshData(list)
        }

        mineMyLikeAdapter.setOnListClickListener(object :
            BaseRvAdapter.OnListClickListener<SentenceEntity> {

            override fun itemClick(
                view: View,
                position: Int,
                data: SentenceEntity
            ) {
                super.itemClick(view, position, data)
                // As in the classify list, every click requests an ad before dispatching on the
                // view id.
                CSJAdMangeHolder.getInstance()
                    .loadInterstitialFullAd(requireActivity(), true)
                when (view.id) {

                    // The order is the database update, then an immediate removal at position so
                    // the row disappears without waiting, then a fresh getLove. The emission from
                    // that getLove replaces the adapter contents with the refiltered list.
                    R.id.love -> {

                        //更新数据库
                        model.updateSentence(data)

                        //UI层面删除掉
                        mineMyLikeAdapter.removeItem(position)

                        //再次获取数据库
                        model.getLove()
                    }

                    R.id.save -> {

                        // Without the all-files permission the user is sent to
                        // FeatureNullActivity. With it, the image storage group is requested and
                        // the trailing block saves.
                        if (!XXPermissions.isGranted(
                                requireContext(),
                                mutableListOf(Permission.MANAGE_EXTERNAL_STORAGE),
                            )
                        ) {
                            startOrdinaryJump(FeatureNullActivity::class.java)
                        } else {

                            requestPermission(
                                this@MainEditFragment,
                                PermissionGroup.STORAGE_IMAGE, "需要您同意以下权限才能正常使用",
                                "确定",
                                "取消"
                                , "去设置界面开启权限", "确定", "取消"
                            ) {


                                // The bitmap comes from the adapter's item property, not from the
                                // clicked row's view, and is saved as PNG.
                                AlbumUtils.save2Album(
                                    ImageUtils.view2Bitmap(mineMyLikeAdapter.item),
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

            // Delegates to the default, so long presses add nothing here.
            override fun onItemLongClick(
                view: View?,
                position: Int,
                data: SentenceEntity?
            ): Boolean {
                return super.onItemLongClick(view, position, data)

            }

        })

        //查询喜欢的数据
        model.getLove()
        binding.secondTabLayout1.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                CSJAdMangeHolder.getInstance()
                    .loadInterstitialFullAd(requireActivity(), true)

                // now must change before getLove, so the observer filters the coming emission by
                // the new tab instead of the previous one.
                now = tab.text.toString()
                model.getLove()

            }

            // Unselect and reselect are ignored, so tapping the current tab again neither requests
            // an ad nor reloads.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

    }

    /**
     * Returning to the fragment re-queries the database. The result is refiltered by the tab still
     * held in now, which keeps its value across the resume because the same observer closure stays
     * registered.
     */
    override fun onResume() {
        super.onResume()

        model.getLove()

    }
}
