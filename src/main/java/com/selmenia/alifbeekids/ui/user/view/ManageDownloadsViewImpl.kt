/*
 * Shows downloaded activities in a grid where the user ticks entries to delete, and forwards back
 * and delete taps to the registered listener. The view keeps its own games list next to the
 * adapter. Card taps return through onGameClicked, which writes the tick into games and then
 * recomputes the select-all checkbox and the delete button, whose label carries the selected size
 * in MB. setGamesList supplies the content that selection acts on, and destroyView releases the
 * binding.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentManageDownloadsBinding
import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.user.adapter.DownloadedGamesAdapter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

class ManageDownloadsViewImpl(inflater: LayoutInflater, parent: ViewGroup?) : BaseObservableMVCView<ManageDownloadsView.OnBtnClickedListener>(),
    ManageDownloadsView, DownloadedGamesAdapter.GamesCardListener {

    private var _binding: FragmentManageDownloadsBinding? = FragmentManageDownloadsBinding.inflate(inflater,parent,false)
    /**
     * Non-null accessor; throws NullPointerException once destroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private var gamesAdapter: DownloadedGamesAdapter = DownloadedGamesAdapter(arrayListOf())
    /**
     * Holds the same entity objects passed to setGamesList, and their isChecked flags are changed
     * in place here to track selection.
     */
    private var games: ArrayList<SavedActivityEntity> = arrayListOf()

    /**
     * Template read once in init; showDeleteButton fills its {size} placeholder.
     */
    private lateinit var totalSizeStr: String

    init {
        rootView = binding.root

        binding.toolbar.setBackListener {
            getListener()?.onBackClicked()
        }

        // Created again with this as GamesCardListener so that card taps reach onGameClicked.
        gamesAdapter = DownloadedGamesAdapter(arrayListOf(), this)
        binding.rvGames.adapter = gamesAdapter
        binding.rvGames.layoutManager = GridLayoutManager(context, context.resources.getInteger(R.integer.card_span_count))


        binding.clDelete.setOnClickListener(this)
        binding.clDelete.visibility = View.GONE

        totalSizeStr = context.resources.getString(R.string.delete_size_mb)

        // Only react when the checkbox state disagrees with the current selection of games
        binding.materialCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val allSelected = games.all { it.isChecked}
            // The isChecked changes that onGameClicked makes also arrive here, and the allSelected
            // comparison turns them into no-ops. For example, ticking the last card sets isChecked
            // true while all entries are already selected, so neither branch runs.
            if (isChecked && !allSelected) selectAllGames() else if (!isChecked && allSelected) deselectAllGames()
        }

        binding.tvNoDownloads.visibility = View.GONE
    }

    override fun destroyView() {
        _binding = null
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.clDelete ->{
                // Passes only the ticked entries; deleting them is left to the listener.
                getListener()?.onDeleteClicked(games.filter { it.isChecked })
            }
        }
    }

    override fun selectAllGames() {
        gamesAdapter.selectAllGames()
        games.onEach { it.isChecked = true }
        showDeleteButton(games.fold(0f) { sum, it -> sum + it.sizeInMb })
        binding.materialCheckBox.text = context.resources.getString(R.string.deselect_all)
    }

    override fun deselectAllGames() {
        gamesAdapter.deselectAllGames()
        games.onEach { it.isChecked = false }
        binding.clDelete.visibility = View.GONE
        binding.materialCheckBox.text = context.resources.getString(R.string.select_all)
    }

    override fun setGamesList(gameList: List<SavedActivityEntity>) {
        binding.clDelete.visibility = View.GONE
        if (gameList.isEmpty()) binding.tvNoDownloads.visibility = View.VISIBLE else binding.tvNoDownloads.visibility = View.GONE
        games.clear()
        games.addAll(gameList)
        gamesAdapter.updateGamesList(games)
        var totalUsedStorage = gameList.fold(0f) { sum, it -> sum + it.sizeInMb }
        val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH))
        // Rounds to one decimal with '.' as separator so toFloat can parse the text back, e.g.
        // 12.34 becomes "12.3", and 5.0 becomes "5", which is shown as 5.0.
        totalUsedStorage = decimalFormat.format(totalUsedStorage).toFloat()
        binding.tvTotalUsedSpace.text = context.resources.getString(R.string.total_used_space_).replace("{0}", totalUsedStorage.toString())
    }

    override fun onGameClicked(savedActivityEntity: SavedActivityEntity) {
        var totalSizeMb = 0f
        var totalSelected = 0
        games.forEach {
            // Only the matching entry takes its new tick state from the callback argument; every
            // other entry keeps its own.
            if (it.id == savedActivityEntity.id) {
                it.isChecked = savedActivityEntity.isChecked
            }
            if (it.isChecked) {
                totalSizeMb += it.sizeInMb
                totalSelected++
            }
        }
        // The checkbox reads checked only when every entry is ticked.
        if (totalSelected == games.size) {
            binding.materialCheckBox.isChecked = true
            binding.materialCheckBox.text = context.resources.getString(R.string.deselect_all)
        } else {
            binding.materialCheckBox.isChecked = false
            binding.materialCheckBox.text = context.resources.getString(R.string.select_all)
        }

        showDeleteButton(totalSizeMb)
    }

    private fun showDeleteButton(totalSizeMb: Float) {
        // A total of zero or less hides the button, so a selection whose sizes add up to 0 offers
        // no delete.
        if (totalSizeMb <= 0) binding.clDelete.visibility = View.GONE else {
            val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH))
            binding.clDelete.setBtnText(totalSizeStr.replace("{size}", decimalFormat.format(totalSizeMb).toFloat().toString()))
            binding.clDelete.visibility = View.VISIBLE
        }
    }

}
