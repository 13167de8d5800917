/*
 * Row view holder that carries a Presenter alongside its item view.
 */
package de.bralatix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View, val presenter: Presenter) : RecyclerView.ViewHolder(itemView)
