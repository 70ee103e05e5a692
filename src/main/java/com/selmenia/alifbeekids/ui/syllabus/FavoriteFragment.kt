/*
 * Shows the current child's favorite activities, lets the user filter them by activity type,
 * toggle favorites, and open a game, download or media screen. All data goes through the
 * activity-scoped SyllabusViewModel. A completed favorites load or any non-null favorite-change
 * result asks the view model to re-filter by filterActsKey. The filtered list then flows back into
 * the view. mView is built in onCreateView and must exist before onViewCreated sets the filter and
 * attaches the observers.
 */
package com.selmenia.alifbeekids.ui.syllabus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.datalayer.models.common.ActivityType
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.payment.fragment.LimitedMsgDialog
import com.selmenia.alifbeekids.ui.syllabus.view.FavoriteView
import com.selmenia.alifbeekids.ui.syllabus.view.FavoriteViewImpl
import com.selmenia.alifbeekids.ui.syllabus.viewmodel.SyllabusViewModel
import com.selmenia.alifbeekids.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteFragment : BaseFragment(), FavoriteView.OnBtnClickedListener {
    /**
     * Type key sent to getFilteredFavActs; starts as the game type and changes only through the
     * debounced filter click.
     */
    var filterActsKey: String = ActivityType.GAME.nameValue

    /**
     * Read once when the fragment is constructed, with 0 when the preference is missing; the same
     * id is used for loading, removing and re-adding favorites.
     */
    private var childId = SharedPref.getValue("SYLLABUS_CHILD_ID", 0L)
    private var favPosition = -1
    private var filterJob: Job? = null
    private lateinit var mView: FavoriteView
    /**
     * Shared with the host activity, so its state outlives this fragment; this is why onDestroy
     * clears the selected filter type.
     */
    private val mViewModel: SyllabusViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so coming back from a game or media screen requests the
        // favorites again.
        mViewModel.resetActs(-1)
        mViewModel.getFavActivities(childId)
        mView = FavoriteViewImpl(inflater, container).apply {
            setListener(this@FavoriteFragment)
        }
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView.setCurrentFilteredType(mViewModel.selectedFavFilteredType)
        sendFirebaseScreenNames("favoritesScreen")
        observeViewModel()
    }

    private fun observeViewModel() {
        // A null emission is skipped and the view keeps its last list.
        mViewModel.filteredFavActivities.observe(viewLifecycleOwner) { activities ->
            activities?.let {
                mView.setActsViews(activities)
            }
        }

        // Any non-null body, including an empty list, triggers filtering by the current key; a
        // null result or body shows the error dialog with no-op callbacks.
        mViewModel.activities.observe(viewLifecycleOwner) { result ->
            val data = result?.body
            if (data != null)
                setFilteredFavActs()
            else
                ErrorObject.showBottomDialog(requireActivity(), {}, {})
        }

        // Any non-null value, true or false, triggers a re-filter so the list reflects the change.
        mViewModel.isInserted.observe(viewLifecycleOwner) { success ->
            success?.let {
                setFilteredFavActs()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.isResumed) {
            (activity as? BaseActivity)?.startPlayingMusic(true)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView.destroyView()
    }

    override fun onDestroy() {
        // Cleared before super so the next FavoriteFragment does not inherit this filter from the
        // shared view model.
        mViewModel.resetSelectedFavFilteredType()
        super.onDestroy()
    }

    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    private fun setFilteredFavActs() {
        mViewModel.getFilteredFavActs(filterActsKey)
    }

    /**
     * Removing saves the current favMode and favCollActId into the prev fields. Re-adding the same
     * entity then passes those saved values back to setFavActivity.
     */
    override fun onActivityFavClicked(activity: CollectionActivityEntity, pos: Int) {
        favPosition = pos
        if (activity.isFavorite) {
            activity.prevFavMode = activity.favMode
            activity.prevFavCollActId = activity.favCollActId

            mViewModel.removeFavActivity(activity, childId)

        } else mViewModel.setFavActivity(
            activity, childId, activity.prevFavMode, activity.prevFavCollActId
        )
    }

    override fun onFilterClicked(actType: ActivityType) {
        // Debounce: a newer filter click cancels the pending one
        filterJob?.cancel()
        // Example: clicks at 0 ms and 100 ms cancel the first job, so only the second type is
        // applied at about 400 ms. lifecycleScope also cancels a pending job when the fragment is
        // destroyed.
        filterJob = lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                delay(300L)
                filterActsKey = actType.nameValue
                setFilteredFavActs()
            }
        }
    }

    override fun onActivityPlayClicked(activity: CollectionActivityEntity) {
        // A null from clickDelayed means the click is ignored.
        if (clickDelayed() == null) return

        // A premium status matches in any letter case; otherwise the activity itself must be
        // unlocked, or the trial dialog is shown.
        if (Utils.getUserPaymentStatus().equals("premium", true) || activity.unlocked) {
            when (activity.type) {
                ActivityType.GAME.nameValue -> {
                    // A version that is present and differs from oldVersion goes to the download
                    // screen, but only when fileName is non-empty; otherwise nothing happens.
                    // Example: version 3 and oldVersion 3 skip this branch and open the game,
                    // while a null version counts as 0 and opens nothing.
                    if (activity.version != null && (activity.version != activity.oldVersion)) {
                        (activity.fileName.isNullOrEmpty()).let { isFileNameEmpty ->
                            if (isFileNameEmpty.not()) findNavController().navigate(
                                FavoriteFragmentDirections.actionFavoriteFragmentToDownloadFragment(
                                    2,
                                    activity.activityId,
                                    activity.version!!,
                                    activity.fileName!!,
                                    activity.iconUrl ?: "",
                                    activity.favCollActId ?: activity.id
                                )
                            )
                        }
                    } else if ((activity.version ?: 0) > 0)
                        findNavController().navigate(
                            FavoriteFragmentDirections.actionFavoriteFragmentToGamesFragment(
                                2,
                                activity.activityId,
                                activity.favCollActId ?: activity.id,
                                activity.version!!
                            )
                        )
                }

                else -> {
                    // Non-game types open only when a stream URL exists; a null URL leaves the
                    // click without effect.
                    if (activity.streamUrl != null) {
                        val url = activity.streamUrl
                        findNavController().navigate(
                            FavoriteFragmentDirections.actionFavoriteFragmentToMediaFragment(
                                2,
                                url,
                                activity.activityId,
                                activity.favCollActId ?: activity.id
                            )
                        )
                    }
                }
            }
        } else {
            // The dialog appears only while an activity is attached, but the flag below is set
            // either way.
            LimitedMsgDialog().also { dialog ->
                this@FavoriteFragment.activity?.let { dialog.show(it.supportFragmentManager, "trial_dialog") }
            }
            MyApp.limitedTrialDialog = true
        }
    }


    override fun redrawToolbar() {
        mView.recreateToolbar()
    }
}
