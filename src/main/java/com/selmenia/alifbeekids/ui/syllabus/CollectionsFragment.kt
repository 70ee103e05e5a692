/*
 * Shows the collections of one category and lets the user open one, or open favorites. Category id
 * and type come from the fragment arguments in onCreate. Each time the view is built, it asks the
 * activity-shared view model to reset and load the collections. It then observes the result to
 * fill the view or show an error dialog. View callbacks are gated by clickDelayed before they
 * navigate.
 */
package com.selmenia.alifbeekids.ui.syllabus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionEntity
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.syllabus.view.CollectionsView
import com.selmenia.alifbeekids.ui.syllabus.view.CollectionsViewImpl
import com.selmenia.alifbeekids.ui.syllabus.viewmodel.SyllabusViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectionsFragment : BaseFragment(), CollectionsView.OnBtnClickedListener {

    /**
     * Scoped to the host activity, so its state outlives this fragment's view and is shared with
     * fragments of the same activity.
     */
    private val mViewModel: SyllabusViewModel by activityViewModels()
    private lateinit var mView: CollectionsView
    private var categoryId = 0L
    var catType = 1

    companion object {
        const val CAT_ID = "categoryId"
        const val CAT_TYPE = "catType"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, categoryId stays 0 and catType stays 1, the same defaults the
        // directions use.
        arguments?.let { bundle ->
            categoryId = bundle.getLong(CAT_ID, 0L)
            catType =bundle.getInt(CAT_TYPE, 1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs on every view creation, including a return from the back stack, so the load
        // repeats whenever the view is rebuilt.
        mViewModel.resetCollection(categoryId)
        mViewModel.getCollection(categoryId,catType)
        mView = CollectionsViewImpl(inflater, container,catType)
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendFirebaseScreenNames("selectCollectionScreen")
        observeViewModel()
    }

    private fun observeViewModel() {
        mViewModel.collection.observe(viewLifecycleOwner) { observeModel ->
            if (observeModel.body != null) {
                // Any non-null body is treated as the collection list, and an empty list is still
                // handed to the view; a null body goes to the error dialog.
                val response = observeModel.body as List<CollectionEntity>?
                response?.let { list ->
                    mView.setCollectionViews(list)
                }
            } else {
                ErrorObject.showBottomDialog(requireActivity(), {}, {})
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    // The view is released after the base class has handled its own teardown.
    mView.destroyView()
    }

    override fun redrawToolbar() {
        mView.recreateToolbar()
    }

    override  fun onBackClicked() {
        onToolbarBackClicked()
    }

    override  fun onFavClicked() {
        // When clickDelayed returns null, the click is dropped without navigating.
        clickDelayed()?: return
        findNavController().navigate(CollectionsFragmentDirections.actionCollectionsFragmentToFavoriteFragment())

    }

    override  fun onCollectionClicked(collectionEntity: CollectionEntity) {
        clickDelayed()?: return
        // The analytics event runs on mApiDispatcher in a scope not tied to the fragment, so
        // leaving the screen does not cancel it and navigation does not wait for it.
        CoroutineScope(mApiDispatcher).launch {
            mViewModel.sendFirebaseEventSelectCollection(collectionEntity.id)
        }

        // Navigation waits until the fragment is resumed, so a click delivered while it is paused
        // only navigates once it resumes.
        lifecycleScope.launchWhenResumed {
            findNavController().navigate(CollectionsFragmentDirections.actionCollectionsFragmentToCollectionActivitiesFragment(collectionEntity.id,catType))
        }
    }
}
