/*
 * Lists collections as cards, each with an icon, a title, a progress bar and a finished/total
 * counter. updateList swaps the backing list wholesale and redraws. A tap on a card passes that
 * position's CollectionEntity to the optional listener.
 */
package com.selmenia.alifbeekids.ui.syllabus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmenia.alifbeekids.databinding.ListItemCollectionBinding
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

class CollectionAdapter(
    private val collectionList: ArrayList<CollectionEntity>,
    private val listener: CollectionListener? = null
) : RecyclerView.Adapter<CollectionAdapter.CollectionHolder>() {
    /**
     * Built once per adapter and shared by every bind. Cross-fade enabled means the previous
     * drawable fades out while the new one fades in.
     */
    val factory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionHolder {
        val binding = ListItemCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CollectionHolder(binding)
    }

    override fun onBindViewHolder(holder: CollectionHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // Looks up the entity when the click happens, using the position captured at bind
            // time.
            listener?.onCollectionClicked(collectionList[position])
        }

        holder.bind(collectionList[position])
    }

    override fun getItemCount(): Int = collectionList.size

    inner class CollectionHolder(val binding: ListItemCollectionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(collectionEntity: CollectionEntity) {

            Glide.with(binding.root.context)
                .load(collectionEntity.icon)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.ivCollectionImage)

            binding.tvCollectionName.text = collectionEntity.title
            // The percentage uses integer division, so 3 finished of 8 gives 300 / 8 = 37. A total
            // of zero shows 0 and avoids dividing by zero.
            binding.pbProgress.setProgress(
                if (collectionEntity.allActivities > 0)
                    ((collectionEntity.finishedActivities * 100) / collectionEntity.allActivities).toInt()
                else 0)
            // Shows the raw counts, for example "3/8".
            binding.tvCollectionProgressNumber.text =
                "${collectionEntity.finishedActivities}/${collectionEntity.allActivities}"
        }
    }

    /**
     * Clears the list and refills it in place, because the adapter holds the same list instance it
     * was built with.
     */
    fun updateList(list: List<CollectionEntity>) {
        collectionList.clear()
        collectionList.addAll(list)
        notifyDataSetChanged()
    }

    //--------- Interfaces ---------//
    interface CollectionListener {
        fun onCollectionClicked(collectionEntity: CollectionEntity)
    }
}
