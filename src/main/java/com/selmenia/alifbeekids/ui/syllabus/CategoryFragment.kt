/*
 * Shows the category list in free or non-free mode, taken from the fragment arguments, using a
 * view model shared with the hosting activity. onCreate reads the mode. onCreateView clears cached
 * categories if the view model holds the other mode, requests categories and builds the view.
 * onViewCreated subscribes to the categories result, which either fills the view or shows an error
 * dialog. The view reports clicks back through the listener interface, and category clicks store
 * the selected index in the view model before navigating.
 */
package com.selmenia.alifbeekids.ui.syllabus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.syllabus.view.CategoryView
import com.selmenia.alifbeekids.ui.syllabus.view.CategoryViewImpl
import com.selmenia.alifbeekids.ui.syllabus.viewmodel.SyllabusViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CategoryFragment : BaseFragment(), CategoryView.OnBtnClickedListener {
    private lateinit var mView: CategoryView
    private val mViewModel: SyllabusViewModel by activityViewModels()
    /**
     * Stays true when there are no arguments or no IS_FREE key.
     */
    private var isFreeMode: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isFreeMode = it.getBoolean(IS_FREE, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Without this reset, categories cached in the activity-scoped view model for the other
        // mode would be shown, so the cache is cleared before getCategories runs.
        if (mViewModel.getIsCatType() != isFreeMode)
            mViewModel.resetCategories()

        mViewModel.getCategories(isFreeMode)
        // selectedCatIndex lives in the view model, which outlives this fragment, so returning to
        // this screen restores the last selection.
        mView = CategoryViewImpl(inflater, container, isFreeMode, mViewModel.selectedCatIndex)
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendFirebaseScreenNames("selectCategoryScreen")

        observeViewModel()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties the subscription to the view, which destroyView
        // tears down in onDestroyView.
        mViewModel.categories.observe(viewLifecycleOwner) {
            // A null body is treated as a failure and shows the error dialog with no-op callbacks.
            if (it.body != null)
                (it.body as List<Nothing>?)?.let { data ->
                    mView.setCategoriesViews(data)
                }
            else
                ErrorObject.showBottomDialog(requireActivity(), {}, {})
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
        clickDelayed() ?: return
        findNavController().navigate(CategoryFragmentDirections.actionCategoryFragmentToFavoriteFragment())
    }

    override fun redrawToolbar() {
        mView.recreateToolbar()
    }

    override fun onCategoryClicked(catIndex: Int, catId: Long, catTypeConstant: Int, catNames: String) {
        // A null from clickDelayed drops the click.
        clickDelayed() ?: return
        // The analytics event runs in its own scope on mApiDispatcher, not bound to the fragment
        // lifecycle, so navigating away does not cancel it.
        CoroutineScope(mApiDispatcher).launch { mViewModel.sendFirebaseEventSelectCategory(catId) }

        mViewModel.selectedCatIndex = catIndex
        // Example: catTypeConstant 3 opens collection activities with collectionId 0. Any other
        // value, such as 1 with catId 42, opens collections for category 42.
        findNavController().navigate(
            if (catTypeConstant == 3)
                CategoryFragmentDirections.actionCategoryFragmentToCollectionActivitiesFragment(
                    0L, catTypeConstant
                )
            else
                CategoryFragmentDirections.actionCategoryFragmentToCollectionsFragment(
                    catId, catTypeConstant
                )
        )
    }

    companion object {
        const val IS_FREE = "isFreeMode"
    }
}
