/*
 * Holds the list behind a RecyclerView adapter and sends the matching change notice for each
 * update, so subclasses only create and bind rows.
 */
package com.quatato.xmini.base

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list. setData keeps the list given (not a copy) and redraws all
 * rows; addData appends to it.
 */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {

    private var data: MutableList<T> = ArrayList()

    fun getData(): MutableList<T> = data

    fun setData(list: MutableList<T>) {
        data = list
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        val start = data.size
        data.addAll(list)
        // Reports only the appended range from the old size; e.g. 5 rows plus 3 new ones insert
        // positions 5 to 7.
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = data.size
}
