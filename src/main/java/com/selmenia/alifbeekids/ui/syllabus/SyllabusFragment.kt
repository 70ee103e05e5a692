/*
 * Lists the user's children and, when a child is chosen, makes sure that child's syllabus is
 * loaded before moving on to the categories screen (free or academic mode) or the favorites
 * screen. Each click handler compares the clicked child with the stored SYLLABUS_CHILD_ID. If they
 * differ, it stores the child's id and gender, sets the routing flags and asks the activity-scoped
 * view model for the syllabus. The syllabus observer then saves the result and navigates. If they
 * match, it navigates straight away without a fetch.
 */
package com.selmenia.alifbeekids.ui.syllabus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.syllabus.SyllabusNewModel
import com.selmenia.alifbeekids.datalayer.modules.Children
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.modules.ProgressLoaderDialog
import com.selmenia.alifbeekids.datalayer.room.handleDBSyllabus
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.syllabus.view.SyllabusView
import com.selmenia.alifbeekids.ui.syllabus.view.SyllabusViewImpl
import com.selmenia.alifbeekids.ui.syllabus.viewmodel.SyllabusViewModel
import com.selmenia.alifbeekids.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyllabusFragment : BaseFragment(), SyllabusView.OnBtnClickedListener {
    private val mViewModel: SyllabusViewModel by activityViewModels()
    private lateinit var mView: SyllabusView

    /**
     * Read once when the fragment is built, defaulting to 0, and handed to the view. It is re-read
     * after a syllabus is saved, because the click handlers rewrite SELECTED_CHILD_ID.
     */
    var selectedChildId = SharedPref.getValue("SELECTED_CHILD_ID", 0L)

    /**
     * Gate for the syllabus observer: a successful syllabus emission is ignored unless a click set
     * this to true, so an emission that arrives without a click neither saves nor navigates.
     */
    var goToCategoryFragment = false
    var isGetSyllabusFromFavorites = false
    /**
     * Set by whichever mode button was pressed; passed to the analytics event and to the category
     * navigation argument.
     */
    private var isFreeMode = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is activity-scoped and outlives this fragment, so the category index is
        // reset to 0 on every new view.
        mViewModel.selectedCatIndex = 0
        mView = SyllabusViewImpl(inflater, container,selectedChildId)
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendFirebaseScreenNames("selectPathScreen")
        // With no cached children, SYLLABUS_CHILD_ID is set to -1 so the next click compares
        // against -1 instead of a stale id and fetches that child's syllabus.
        Children.instance?.let {
            mView.setChild(it)
        } ?: run{
            SharedPref.setValue("SYLLABUS_CHILD_ID", -1L)
            mViewModel.getChildren(
                Utils.getUserToken(context as FragmentActivity)
            )
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // A null body counts as failure. The loader is hidden, SYLLABUS_CHILD_ID is reset to -1 so
        // retrying the same child fetches again, and an error dialog with no-op callbacks is
        // shown.
        mViewModel.syllabus.observe(viewLifecycleOwner) {
            if (it.body != null) {
                // isGetSyllabusFromFavorites == true means that we clicked on a child in the favorites card
                // and then we've got this syllabus, after getting it from server we
                // save it and then we navigate
                // to Favorites Fragment instead of navigating to Categories fragment
                if (goToCategoryFragment) {
                    // This scope is not tied to the fragment, so the save can finish after the
                    // view is gone. That is why isAdded is checked before navigating. The flag is
                    // cleared only after the save.
                    CoroutineScope(mApiDispatcher).launch {
                        mViewModel.asyncSetDBSyllabus(it.body!!)
                        goToCategoryFragment = false
                        selectedChildId = SharedPref.getValue("SELECTED_CHILD_ID", 0L)
                        withContext(Dispatchers.Main) {
                            ProgressLoaderDialog.hideLoaderSpecific()
                            if (!isAdded) return@withContext
                            // Favorites when the click came from the favorites card, otherwise
                            // categories with the current isFreeMode.
                            if (isGetSyllabusFromFavorites) SyllabusFragmentDirections.actionSyllabusFragmentToFavoriteFragment()
                                .let { actionNav -> findNavController().navigate(actionNav) }
                            else goToCategoryFragment()
                        }

                    }
                }
            } else {
                ProgressLoaderDialog.hideLoaderSpecific()
                SharedPref.setValue("SYLLABUS_CHILD_ID", -1L)
                ErrorObject.showBottomDialog(
                    context as FragmentActivity,
                    {},
                    {},
                )
            }
        }

        mViewModel.childrenModel.observe(viewLifecycleOwner) {
            // A non-null children list replaces the list shown in the view; a null body is
            // ignored.
            it.body?.let { children-> mView.setChild(children) }
        }

    }

    private suspend fun handleDBSyllabusLocal(
        response: SyllabusNewModel.Response
    ) {
        handleDBSyllabus(response)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView.destroyView()
    }

    override fun redrawToolbar() {
        mView.recreateToolbar()
    }

    override fun onBackClicked() {
        onToolbarBackClicked()
    }


    // if user clicked on one of the children in the favorite cardView, we need to check whether
    // we have selected this child or not, if it is different (or first time)
    // then we save this child, after that we call the syllabus for this child
    override fun onFavoritesClicked(selectedChild: ChildModel.Response) {
        // The click is dropped when clickDelayed() returns null.
        clickDelayed() ?: return
        // Example: stored id 5, child 7 clicked, so 7 is stored, the syllabus is fetched and the
        // observer opens favorites. Clicking child 7 again skips the fetch and opens favorites
        // directly.
        if (SharedPref.getValue("SYLLABUS_CHILD_ID", 0L) != selectedChild.childId) {
            SharedPref.setValue("SYLLABUS_CHILD_ID", selectedChild.childId)
            SharedPref.setValue("SYLLABUS_CHILD_GENDER", selectedChild.gender.stringValue)
            SharedPref.setValue("SELECTED_CHILD_ID", selectedChild.childId)

            // Both flags must be true so that the observer saves the result and routes to
            // favorites rather than categories.
            isGetSyllabusFromFavorites = true
            goToCategoryFragment = true
            activity?.also { activity ->
                ProgressLoaderDialog.showLoaderSpecific(activity)
                mViewModel.getSyllabus(Utils.getUserToken(activity), selectedChild.childId)
            }
        } else {
            SyllabusFragmentDirections.actionSyllabusFragmentToFavoriteFragment()
                .let { actionNav -> findNavController().navigate(actionNav) }
        }
    }

    override fun onBtnFreeClicked(selectedChild: ChildModel.Response) {
        clickDelayed() ?: return
        isFreeMode = true
        getSyllabusForThisChild(selectedChild)
    }

    override fun onBtnAcademicClicked(selectedChild: ChildModel.Response) {
        clickDelayed() ?: return
        isFreeMode = false
        getSyllabusForThisChild(selectedChild)
    }

    private fun getSyllabusForThisChild(selectedChild: ChildModel.Response) {
        if (SharedPref.getValue("SYLLABUS_CHILD_ID", 0L) != selectedChild.childId) {
            // Cleared so that an earlier favorites click does not send this fetch to the favorites
            // screen.
            isGetSyllabusFromFavorites = false
            // turn on goToCategoryFragment in order to call syllabus and save it and then
            // go to category fragment
            goToCategoryFragment = true

            SharedPref.setValue("SYLLABUS_CHILD_ID", selectedChild.childId)
            SharedPref.setValue("SYLLABUS_CHILD_GENDER", selectedChild.gender.stringValue)
            SharedPref.setValue("SELECTED_CHILD_ID", selectedChild.childId)

            activity?.also { activity ->
                ProgressLoaderDialog.showLoaderSpecific(activity)
                mViewModel.getSyllabus(Utils.getUserToken(activity), selectedChild.childId)
            }
        } else {
            // Same child as the stored one: no fetch, so navigation happens right away.
            goToCategoryFragment()
        }
    }

    fun goToCategoryFragment() {
        // Logs the chosen mode before navigating.
        mViewModel.sendFirebaseEventSelectPath(isFreeMode)

        SyllabusFragmentDirections.actionSyllabusFragmentToCategoryFragment(isFreeMode)
            .let { actionNav -> findNavController().navigate(actionNav) }
    }
}
