/*
 * Keeps the rows in a private list that only refreshData and removeItem change, and each follows
 * its change with the notify call RecyclerView needs to stay in step. RecyclerView gets holders
 * from onCreateViewHolder, which wraps the subclass's binding. onBindViewHolder then hands that
 * binding, the row's entity and its position to bindView.
 */
package com.evraria.lib_base.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView adapter over a list: subclasses inflate a row's binding and bind one entity to it.
 */
abstract class BaseRvAdapter<T, VB : ViewBinding>(private val context: Context) :
    RecyclerView.Adapter<BaseRvAdapter.BindingHolder<VB>>() {
    /**
     * refreshData copies the given items in, so changing the caller's list later does not change
     * the rows.
     */
    private val list = mutableListOf<T>()
    /**
     * Stays unset until setOnListClickListener; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mItemClickListener: OnListClickListener<T>

    abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindView(binding: VB, entity: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(getViewBinding(viewType, LayoutInflater.from(context), parent))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) =
        bindView(holder.binding, list[position], position)

    override fun getItemCount() = list.size

    fun refreshData(data: List<T>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // position must be in 0 until itemCount or removeAt throws; removing before
        // notifyItemRemoved keeps getItemCount in step with the change.
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /** Binds the row again, so that it shows its new state. */
    fun setSelectPosition(position: Int) = notifyItemChanged(position)

    fun setOnListClickListener(listener: OnListClickListener<T>) {
        mItemClickListener = listener
    }

    fun toastShort(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    interface OnListClickListener<T> {
        fun itemClick(view: View, position: Int, data: T) {}

        fun onItemLongClick(view: View?, position: Int, data: T?): Boolean = false
    }
}
