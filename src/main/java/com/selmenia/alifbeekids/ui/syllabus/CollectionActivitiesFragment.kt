/*
 * Shows the activities of one collection for the child id saved in shared preferences, using a
 * SyllabusViewModel shared at activity scope. onCreate reads the collection id and category type
 * from the arguments. onCreateView resets and requests that collection's activities before
 * building the view, and onViewCreated starts observing the LiveData results. Clicks from the view
 * go either to the view model, for favourites, or to navigation, for the download, game and media
 * screens. favPosition carries the tapped row from a favourite click to the isInserted observer,
 * which redraws that card.
 */
package com.selmenia.alifbeekids.ui.syllabus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.datalayer.models.common.ActivityType
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.payment.fragment.LimitedMsgDialog
import com.selmenia.alifbeekids.ui.syllabus.view.CollectionActivitiesView
import com.selmenia.alifbeekids.ui.syllabus.view.CollectionActivitiesViewImpl
import com.selmenia.alifbeekids.ui.syllabus.viewmodel.SyllabusViewModel
import com.selmenia.alifbeekids.utils.Utils

class CollectionActivitiesFragment : BaseFragment(),
    CollectionActivitiesView.OnBtnClickedListener {
    private var collectionId: Long = 0
    private lateinit var mView: CollectionActivitiesView
    private val mViewModel by activityViewModels<SyllabusViewModel>()
    private var catType = 1
    /**
     * Read once when the fragment is constructed; 0L is used when no child id has been stored.
     */
    private var childId = SharedPref.getValue("SYLLABUS_CHILD_ID", 0L)
    /**
     * -1 means no favourite change is pending; onActivityFavClicked sets it and the isInserted
     * observer consumes it.
     */
    private var favPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            collectionId = it.getLong(COLL_ID, 0)
            catType = it.getInt(CAT_TYPE, 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // activityViewModels needs the host activity, so the reset and load calls run only while
        // one is attached.
        if (activity != null) {
            mViewModel.resetActs(collectionId)
            mViewModel.getCollActs(collectionId, childId)
        }
        mView = CollectionActivitiesViewImpl(inflater, container, catType)
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendFirebaseScreenNames("selectActivityScreen")
        observeViewModel()
    }

    private fun observeViewModel() {
        // A response with a null body opens the bottom error dialog with empty callbacks instead
        // of updating the list.
        mViewModel.activities.observe(viewLifecycleOwner) { model ->
            if (model.body != null) {
                model.body?.let {
                    mView.setActsViews(it)
                }
            } else {
                ErrorObject.showBottomDialog(requireActivity(), {}, {})
            }
        }
        // Only a non-null value counts as a finished favourite change. The flag is reset before
        // the card redraw, and favPosition goes back to -1 so a later emission without a new click
        // passes -1.
        mViewModel.isInserted.observe(viewLifecycleOwner) {
            if (it != null) {
                mViewModel.resetIsFavInserted()
                mView.updateFavCards(favPosition)
                favPosition = -1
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

    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    override fun onFavClicked() {
        // When clickDelayed returns null, the handler ends without navigating.
        clickDelayed() ?: return
        findNavController().navigate(
            CollectionActivitiesFragmentDirections.actionCollectionActivitiesFragmentToFavoriteFragment()
        )
    }

    override fun redrawToolbar() {
        mView.recreateToolbar()
    }

    override fun onActivityFavClicked(activity: CollectionActivityEntity, pos: Int) {
        // The position is stored before the view-model call so the observer knows which card to
        // redraw. The entity's current isFavorite picks removal or insertion.
        favPosition = pos
        if (activity.isFavorite)
            mViewModel.removeFavActivity(activity, childId)
        else
            mViewModel.setFavActivity(activity, childId)
    }

    override fun onActivityPlayClicked(activity: CollectionActivityEntity) {
        clickDelayed() ?: return
        // Play is allowed when the payment status equals "premium", ignoring case, or when the
        // activity itself is unlocked.
        if (Utils.getUserPaymentStatus()
                .equals("premium", true) || activity.unlocked
        ) {
            when (activity.type) {
                ActivityType.GAME.nameValue -> {
                    // Example: version 3 with oldVersion 2 opens the download screen, and only if
                    // fileName is not empty. Version 3 with oldVersion 3 opens the game screen. A
                    // version of null or 0 does nothing.
                    if (activity.version != null && activity.version != activity.oldVersion) {
                        if (!activity.fileName.isNullOrEmpty()) {
                            findNavController().navigate(
                                CollectionActivitiesFragmentDirections.actionCollectionActivitiesFragmentToDownloadFragment(
                                    0,
                                    actId = activity.activityId, actVersion = activity.version!!,
                                    fileName = activity.fileName, thumbUrl = activity.iconUrl ?: "",
                                    collActId = activity.id
                                )
                            )
                        }
                    } else {
                        if (activity.version != null && activity.version!! > 0) {
                            findNavController().navigate(
                                CollectionActivitiesFragmentDirections.actionCollectionActivitiesFragmentToGamesFragment(
                                    0,
                                    activityId = activity.activityId, collActId = activity.id,
                                    actVersion = activity.version
                                )
                            )
                        }
                    }
                }
                else -> {
                    // Non-game activities need a streamUrl; without one, nothing happens. A locked
                    // activity can only reach this point on the premium path, and it is then
                    // passed to the media screen as 1.
                    activity.streamUrl?.let {
                        val goToSubscription = !activity.unlocked
                        findNavController().navigate(
                            CollectionActivitiesFragmentDirections.actionCollectionActivitiesFragmentToMediaFragment(
                                0, it, activity.activityId, activity.id,
                                if (goToSubscription) 1 else 0
                            )
                        )
                    }
                }
            }
        } else {
            val trialDialog = LimitedMsgDialog()
            // The dialog is shown only when the fragment is attached, but the MyApp flag below is
            // set either way.
            this.activity?.let {
                trialDialog.show(it.supportFragmentManager, "trial_dialog")
            }
            MyApp.limitedTrialDialog = true
        }
    }

    /**
     * These are the argument keys read in onCreate; missing values fall back to 0 and 1.
     */
    companion object {
        const val COLL_ID = "collectionId"
        const val CAT_TYPE = "catType"
    }
}
