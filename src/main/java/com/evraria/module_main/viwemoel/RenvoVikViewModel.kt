/*
 * Loads column and sentence rows through the DAO and a daily dialogue over the network, publishing
 * each result in its own MutableLiveData for a screen to observe. DAO calls run inside launch
 * coroutines, and the writes post nothing, so a screen calls getType or getLove again to see a
 * change.
 */
package com.evraria.module_main.viwemoel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.evraria.lib_base.listener.BaseCallBackListener
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.module_main.entity.ColumnEntity
import com.evraria.module_main.entity.DayDialogueEntity
import com.evraria.module_main.entity.SentenceEntity
import com.evraria.module_main.net.DayDialogueNetUtils
import com.evraria.module_main.room.RenvoVikDao
import kotlinx.coroutines.launch

class RenvoVikViewModel(private val dao: RenvoVikDao, private val lifecycleOwner: LifecycleOwner) : BaseViewModel() {

    val columnEnAll = MutableLiveData<List<ColumnEntity>>()
    val columnEn = MutableLiveData<List<ColumnEntity>>()
    val typeList = MutableLiveData<List<SentenceEntity>>()
    val myLove = MutableLiveData<List<SentenceEntity>>()
    val dayDialogue = MutableLiveData<DayDialogueEntity>()


    //获取类别
    fun getColumnEnAll_2() = launch {
        // postValue may be called from any thread; if several posts land before the main thread
        // runs, observers see only the last list.
        columnEnAll.postValue(dao.getColumnEnAll())
    }

    //获取对应类别
    fun getColumnEn(type: String) = launch {
        val columnEnType = dao.getColumnEnType(type)
        columnEn.postValue(columnEnType)
    }


    //收藏每日一句
    fun insertSentence(newSentence: SentenceEntity) = launch {
        dao.insertSentence(newSentence)
        LogUtils.json("每日句子收藏")
    }

    fun getType(type: String) = launch {
        typeList.postValue(dao.getType(type))
    }

    fun updateSentence(newSentence: SentenceEntity) = launch {
        dao.updateSentence(newSentence)
    }

    fun getLove() = launch {
        myLove.postValue(dao.getLove())
    }


    //获取每日对话
    fun getDayDialogue_2() {
        // onLoad shows the loading indicator and both onError and onSuccess hide it, so it is
        // cleared however the request ends.
        DayDialogueNetUtils.getTranslation(lifecycleOwner,object :
            BaseCallBackListener<DayDialogueEntity> {
            override fun onLoad() {
                showLoading()
            }

            override fun onError(message: String) {
                hideLoading()
                showToast(message)
            }

            override fun onSuccess(data: DayDialogueEntity) {
                hideLoading()
                // Only a msg of exactly "success" publishes the data; any other reply shows its
                // code as a toast and leaves dayDialogue unchanged.
                if (data.msg == "success") {
                    dayDialogue.postValue(data)
                } else {
                    showToast(data.code.toString())
                }
            }
        })
    }

}
