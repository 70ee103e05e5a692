/*
 * Feeds a RecyclerView one image per entry of a TypedArray of drawable resources. The item count
 * is the array length, and each position shows the resource id stored at that index in the item's
 * ImageView.
 */
package com.selmenia.alifbeekids.ui.main.adapters

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selmenia.alifbeekids.R

class OnBoardingAdapter(
    private val context: Context,
    private var imagesTypedArray: TypedArray
) : RecyclerView.Adapter<OnBoardingAdapter.OnBoardingHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.on_boarding_pager_item, parent, false)
        return OnBoardingHolder(view)
    }

    override fun onBindViewHolder(holder: OnBoardingHolder, position: Int) {

        val imageView = holder.view.findViewById<ImageView>(R.id.ivChildImage)!!
        // -1 is the default that getResourceId returns when the entry at this position holds no
        // resource id.
        imageView.setImageResource(imagesTypedArray.getResourceId(position, -1))
    }


    override fun getItemCount(): Int {
        return imagesTypedArray.length()
    }

    class OnBoardingHolder(val view: View) : RecyclerView.ViewHolder(view)
}
