/*
 * Lists the saved games and deletes the ones the user selects. Loading is requested in
 * onCreateView, and the results reach the view through the gamesList observer set up in
 * onViewCreated. A delete click adds up the size and count of the selection. Depending on a stored
 * flag, it then either shows a confirmation bottom dialog or deletes at once. Deletion always goes
 * through deleteGames, which hands the games and the activity's external cache directory to the
 * view model.
 */
package com.selmenia.alifbeekids.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.DeleteAlertBottomDialog
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.user.view.ManageDownloadsView
import com.selmenia.alifbeekids.ui.user.view.ManageDownloadsViewImpl
import com.selmenia.alifbeekids.ui.user.viewmodel.ManageDownloadsViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ManageDownloadsFragment : BaseFragment(), ManageDownloadsView.OnBtnClickedListener {

    private lateinit var mView: ManageDownloadsView
    private val mViewModel: ManageDownloadsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs before the view exists, so results are only shown once the observer in
        // onViewCreated is attached.
        mViewModel.getGames()
        mView = ManageDownloadsViewImpl(inflater, container)
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so updates stop once the view is destroyed; a null list is
        // ignored and null entries are dropped.
        mViewModel.gamesList.observe(viewLifecycleOwner)
        { list ->
            list?.let {
                mView.setGamesList(it.filterNotNull())
            }
        }
    }

    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    override fun onDeleteClicked(selectedGames: List<SavedActivityEntity>) {
        // A null result from clickDelayed() ends the handler without doing anything.
        clickDelayed() ?: return
        // Declared before the dialog is built so the listener below can dismiss it; by the time
        // the listener fires, it holds the shown dialog.
        var dialog: DeleteAlertBottomDialog? = null
        activity?.let {
            var size = 0.0f
            var count = 0

            for (game in selectedGames) {
                size += game.sizeInMb
                count++
            }

            // Rounds the total to one decimal with English symbols, so the text always uses '.'
            // and toFloat can parse it; for example, 12.34 + 0.5 = 12.84 formats to "12.8", giving
            // 12.8f, and an empty selection gives 0.0f with count 0.
            val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH))
            size = df.format(size).toFloat()

            // Defaults to true, so the dialog appears until the user chooses not to be asked
            // again.
            val showDeleteMsg = SharedPref.getValue("SHOW_DELETE_MSG", true)

            if (showDeleteMsg) {
                dialog = DeleteAlertBottomDialog.newInstance(
                        size, count,
                        object : DeleteAlertBottomDialog.DeleteAlertDialogListener {
                            override fun onDeleteClicked(dontAskAgain: Boolean) {
                                if (dontAskAgain) {
                                    // Saved before deleting, so every later delete takes the else
                                    // branch and skips the dialog.
                                    SharedPref.setValue("SHOW_DELETE_MSG", false)
                                }
                                deleteGames(selectedGames)
                                dialog?.dismiss()
                            }
                        }
                )
                dialog?.isCancelable = true
                dialog?.show(it.supportFragmentManager, "delete_dialog")
            } else {
                deleteGames(selectedGames)
            }
        }
    }

    fun deleteGames(games: List<SavedActivityEntity>) {
        activity?.let {
            // If there is no activity or externalCacheDir is null, nothing is deleted and no error
            // is shown.
            it.externalCacheDir?.let { mainDownloadsDir ->
                mViewModel.deleteGames(games, mainDownloadsDir)
            }
        }
    }
}
