package com.melvevio.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a list of mixed row kinds; bin fills it from its item.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bin(item: T)
}
