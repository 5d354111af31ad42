/*
 * Factory that holds one owner and one DAO; create ignores modelClass and returns a
 * RenvoVikViewModel built from them, cast to T without a runtime check.
 */
package com.evraria.module_main.room

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evraria.module_main.viwemoel.RenvoVikViewModel

/**
 * The factory that every screen passes to ViewModelProvider: it hands the DAO and the owner to
 * RenvoVikViewModel.
 */
class RenvoVikApplication(
    private val owner: LifecycleOwner,
    private val dao: RenvoVikDao
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RenvoVikViewModel(dao, owner) as T
}
