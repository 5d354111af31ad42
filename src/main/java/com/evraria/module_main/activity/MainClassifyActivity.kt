/*
 * Shows a tabbed list of sentences, loaded by category through RenvoVikViewModel, in
 * ClassifyHotAdapter. Selecting a tab stores its label in a local variable that both callbacks
 * share, then asks the model for that type. The typeList observer filters each emission by the
 * same label before refreshing the adapter. Row clicks that come back from the adapter either save
 * a like toggle or save the tapped card as an image. Both row clicks and tab changes start an
 * interstitial ad load.
 */
package com.evraria.module_main.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.evraria.lib_base.utils.AlbumUtils
import com.google.android.material.tabs.TabLayout
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.R
import com.evraria.module_main.adapter.ClassifyHotAdapter
import com.evraria.module_main.databinding.FragmentMainEditBinding
import com.evraria.module_main.entity.SentenceEntity
import com.evraria.module_main.room.RenvoVikApplication
import com.evraria.module_main.room.RenvoVikDataBase
import com.evraria.module_main.viwemoel.RenvoVikViewModel
import com.evraria.module_permission.PermissionGroup
import com.evraria.module_permission.requestPermission
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder
import android.graphics.Bitmap

class MainClassifyActivity : BaseViewModelActivity<FragmentMainEditBinding, RenvoVikViewModel>() {
    override fun createViewModel(): RenvoVikViewModel {
        // RenvoVikApplication serves as the provider factory here and receives the DAO from the
        // shared database instance.
        return ViewModelProvider(this, RenvoVikApplication(this, RenvoVikDataBase.getDataBase().renvoVikDao()))
            .get(RenvoVikViewModel::class.java)
    }

    override fun createViewBinding(): FragmentMainEditBinding {
        return FragmentMainEditBinding.inflate(layoutInflater)
    }

    private val classifyHotAdapter: ClassifyHotAdapter by lazy {
        ClassifyHotAdapter(this)
    }

    override fun initView() {
        val tabList = arrayOf("金句", "诗句", "随记", "语录", "每日")
        // Both the observer and the tab listener capture this variable, so it holds the label of
        // the tab selected last; it starts at the first label, matching the initial getType call
        // below.
        var now = tabList[0]
        for (s in tabList) {
            binding.secondTabLayout1.addTab(binding.secondTabLayout1.newTab().apply { setText(s) })
        }

        binding.text.adapter = classifyHotAdapter
        binding.text.layoutManager =  LinearLayoutManager(this)

        binding.titleBar.setTitle("文案库")

        // Each emission is filtered again by exact type string, so rows whose type differs from
        // the current label are dropped; for example, with now set to the second label only
        // entities of that type reach the adapter.
        model.typeList.observe(this){
            val newList = mutableListOf<SentenceEntity>()
            for (entity in it){
                if (entity.type == now)newList.add(entity)
            }
            classifyHotAdapter.refreshData(newList)
        }

        classifyHotAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<SentenceEntity>{
            override fun itemClick(view: View, position: Int, data: SentenceEntity) {
                super.itemClick(view, position, data)
                CSJAdMangeHolder.getInstance().loadInterstitialFullAd(this@MainClassifyActivity,true)
                // One callback serves both love and save taps, told apart by the clicked view's
                // id; any other id only triggers the ad load above.
                when (view.id) {
                    R.id.love ->{
                        // The adapter has already flipped data.love before calling back, so this
                        // writes the new value.
                        model.updateSentence(data)
                        model.getLove()
                    }
                    R.id.save->{
                        // Saving goes ahead only when MANAGE_EXTERNAL_STORAGE is already granted;
                        // it then requests the storage-image group and, once accepted, renders the
                        // card view held in the adapter's item to a PNG bitmap and writes it to
                        // the album; otherwise the screen opens FeatureNullActivity.
                        if (XXPermissions.isGranted(this@MainClassifyActivity, mutableListOf(Permission.MANAGE_EXTERNAL_STORAGE))){
                            requestPermission(this@MainClassifyActivity, PermissionGroup.STORAGE_IMAGE ,"需要您同意以下权限才能正常使用",
                                "确定","取消","去设置界面开启权限" , "确定", "取消" ,doFunction = {
                                    AlbumUtils.save2Album(ImageUtils.view2Bitmap(classifyHotAdapter.item), Bitmap.CompressFormat.PNG)
                                    toastShort("下载成功")
                                })
                        }else{
                            startOrdinaryJump(FeatureNullActivity::class.java)
                        }

                    }
                }
            }
        })

        // The first tab's rows are loaded explicitly, because the tabs were added before the
        // selection listener below was registered.
        model.getType(now)

        binding.secondTabLayout1.addOnTabSelectedListener(object  : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                CSJAdMangeHolder.getInstance().loadInterstitialFullAd(this@MainClassifyActivity,true)
                // The shared label is updated before fetching so that the observer filters the
                // incoming list against the new tab.
                now = tab.text.toString()
                model.getType(now)
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
    }

}
