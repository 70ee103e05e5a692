/*
 * Binds a mutable list of collection activities to RecyclerView cards, each with an icon, a lock
 * tint, a status badge and a favorite button, and forwards play and favorite taps to an optional
 * ActivityListener. All rows share one enableFavClick flag. The first favorite tap turns it off
 * for every row, and it comes back on when updateItemFav triggers the partial rebind bindFav or
 * when updateList replaces the data. updateItemFav sends PAYLOAD_FAV so that only the heart button
 * is redrawn, with no icon reload. The isFavorite constructor flag changes which badge a finished
 * activity gets.
 */
package com.selmenia.alifbeekids.ui.syllabus.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.ListItemCollectionActivitiesBinding
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * updateList clears and refills this same ArrayList, so the caller's list object changes too.
 */
class ActivitiesAdapter(
    private val activityList: ArrayList<CollectionActivityEntity>,
    private val listener: ActivityListener? = null,
    private val isFavorite: Boolean = false
) : RecyclerView.Adapter<ActivitiesAdapter.ActivityHolder>() {
    private val factory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true).build()

    /**
     * Shared by all holders, so a pending favorite tap blocks favorite taps on every row.
     */
    private var enableFavClick = true

    override fun getItemCount(): Int = activityList.size

    interface ActivityListener {
        fun onActivityClicked(activity: CollectionActivityEntity)
        fun onActivityFavClicked(activity: CollectionActivityEntity, pos: Int)
    }

    inner class ActivityHolder(val binding: ListItemCollectionActivitiesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pos: Int) {
            val entity = activityList[pos]

            Glide.with(binding.root.context)
                .load(entity.iconUrl)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.ivGame)

            // Locked activities get a translucent color over the card; unlocked ones have it
            // cleared, because recycled views may still carry it.
            if (entity.unlocked) {
                binding.clContent.foreground = null
            } else {
                binding.clContent.foreground = ColorDrawable(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.violet_with_opacity
                    )
                )
            }

            // A locked activity always shows the crown. An unlocked one shows the done mark only
            // when it is finished and this is not the favorites list. For example, a finished
            // unlocked item in the favorites list shows no badge.
            if (isFavorite || !entity.finished) {
                if (entity.unlocked) {
                    binding.ivStatus.visibility = View.INVISIBLE
                    binding.ivStatusBg.visibility = View.INVISIBLE
                } else {
                    binding.ivStatus.visibility = View.VISIBLE
                    binding.ivStatusBg.visibility = View.VISIBLE
                    binding.ivStatus.setImageResource(R.drawable.ic_premium_crown)
                }
            } else {
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatusBg.visibility = View.VISIBLE
                if (entity.unlocked) {
                    binding.ivStatus.setImageResource(R.drawable.ic_activity_done_new)
                } else {
                    binding.ivStatus.setImageResource(R.drawable.ic_premium_crown)
                }
            }

            // Uses the same icon and color pair as bindFav; the two must stay in sync or a partial
            // rebind changes how the button looks.
            if (entity.isFavorite) {
                binding.btnFavorite.setBtnIcon(R.drawable.ic_heart_favorite_off)
                binding.btnFavorite.setBtnColor(1)
            } else {
                binding.btnFavorite.setBtnIcon(R.drawable.ic_heart_favorite)
                binding.btnFavorite.setBtnColor(9)
            }

            // The listener captures this bind's entity and pos and replaces any listener set on an
            // earlier bind of the recycled view.
            binding.btnFavorite.setOnClickListener {
                if (enableFavClick) {
                    enableFavClick = false
                    listener?.onActivityFavClicked(entity, pos)
                }
            }

            binding.btnPlay.setOnClickListener {
                listener?.onActivityClicked(entity)
            }
        }

        /**
         * Reads isFavorite from the list, so the entity must be updated before updateItemFav is
         * called, or the old icon is drawn again.
         */
        fun bindFav(position: Int) {
            enableFavClick = true
            if (activityList[position].isFavorite) {
                binding.btnFavorite.setBtnIcon(R.drawable.ic_heart_favorite_off)
                binding.btnFavorite.setBtnColor(1)
            } else {
                binding.btnFavorite.setBtnIcon(R.drawable.ic_heart_favorite)
                binding.btnFavorite.setBtnColor(9)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityHolder =
        ActivityHolder(
            ListItemCollectionActivitiesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ActivityHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * With payloads, only PAYLOAD_FAV does anything and other payloads cause no rebind. With no
     * payloads, super falls through to the full bind.
     */
    override fun onBindViewHolder(holder: ActivityHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload == PAYLOAD_FAV) {
                    holder.bindFav(position)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun updateList(list: List<CollectionActivityEntity>) {
        activityList.clear()
        activityList.addAll(list)
        enableFavClick = true
        // Resets the favorite lock, since any pending favorite tap refers to the old data.
        notifyDataSetChanged()
    }

    fun updateItemFav(position: Int) {
        // Out-of-range positions are skipped, and then enableFavClick stays off until a later
        // valid update or updateList.
        if (position in 0 until itemCount) {
            notifyItemChanged(position, PAYLOAD_FAV)
        }
    }

    companion object {
        const val PAYLOAD_FAV = "PAYLOAD_FAV"
    }
}
