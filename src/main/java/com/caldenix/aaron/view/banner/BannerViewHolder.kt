/*
 * Wraps a banner page's root view so adapters can reach it as imageView.
 */
package com.caldenix.aaron.view.banner

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(val imageView: View) : RecyclerView.ViewHolder(imageView)
