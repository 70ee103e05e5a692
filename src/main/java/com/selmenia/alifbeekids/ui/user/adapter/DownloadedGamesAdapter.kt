/*
 * Shows saved games as selectable cards, each with a thumbnail, a size label and a checkbox
 * mirrored in the entity's isChecked flag. Select-all and deselect-all change every entity and
 * then send PAYLOAD_SELECTED, so only the checkbox is rebound. Check changes reach
 * GamesCardListener one entity at a time.
 */
package com.selmenia.alifbeekids.ui.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmenia.alifbeekids.databinding.ListItemDownloadedGameBinding
import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * The adapter holds the caller's list itself, so updateGamesList clears and refills that same
 * list.
 */
class DownloadedGamesAdapter(
  private val games: ArrayList<SavedActivityEntity>,
  private val listener: GamesCardListener? = null
) :
  RecyclerView.Adapter<DownloadedGamesAdapter.GameCardAdapterHolder>() {
  /**
   * One cross-fade factory is shared by every thumbnail load. It fades the old drawable out while
   * the new one fades in.
   */
  val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameCardAdapterHolder {
    return GameCardAdapterHolder(
        ListItemDownloadedGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
  }

  override fun onBindViewHolder(holder: GameCardAdapterHolder, position: Int) {
    holder.bind(position)
  }

  override fun onBindViewHolder(
    holder: GameCardAdapterHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // With any payload, only PAYLOAD_SELECTED is acted on and other payloads are ignored. With no
    // payloads, super leads to the full bind.
    if (payloads.isNotEmpty()) {
      for (payload in payloads) {
        when (payload) {
          PAYLOAD_SELECTED -> holder.bindSelected(position)
        }
      }
    } else {
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  override fun getItemCount(): Int {
    return games.size
  }

  inner class GameCardAdapterHolder(val binding: ListItemDownloadedGameBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(position: Int) {
      // Clicking anywhere on the card flips the checkbox, which then runs the check listener
      // below, so the entity and listener are updated in one place.
      val clickListener =
        View.OnClickListener { binding.materialCheckBox.isChecked = !games[position].isChecked }
      binding.materialCheckBox.apply {
        setOnCheckedChangeListener { _, isChecked ->
          games[position].isChecked = isChecked
          listener?.onGameClicked(games[position])
        }
      }
      binding.root.setOnClickListener(clickListener)
      binding.materialCheckBox.isChecked = games[position].isChecked
      if (!games[position].thumbUrl.isNullOrEmpty()) {
        Glide.with(binding.cvCard.context)
          .load(games[position].thumbUrl)
          .transition(DrawableTransitionOptions.withCrossFade(factory))
          .diskCacheStrategy(DiskCacheStrategy.DATA)
          .into(binding.ivGame)
      }
      // For example, a sizeInMb of 12 gives the label "12 MB".
      binding.materialCheckBox.text = "${games[position].sizeInMb} MB"
    }

    fun bindSelected(position: Int) {
      // When the state changes, setting isChecked also runs the check listener that bind
      // installed.
      binding.materialCheckBox.isChecked = games[position].isChecked
    }
  }

  fun updateGamesList(list: List<SavedActivityEntity>) {
    games.clear()
    games.addAll(list)
    notifyDataSetChanged()
  }

  fun selectAllGames() {
    games.forEachIndexed { index, it ->
      it.isChecked = true
      notifyItemChanged(index, PAYLOAD_SELECTED)
    }
  }

  fun deselectAllGames() {
    games.forEachIndexed { index, it ->
      it.isChecked = false
      notifyItemChanged(index, PAYLOAD_SELECTED)
    }
  }

  fun interface GamesCardListener {
    fun onGameClicked(activityEntity: SavedActivityEntity)
  }

  companion object {
    const val PAYLOAD_SELECTED = "PAYLOAD_SELECTED"
  }
}
