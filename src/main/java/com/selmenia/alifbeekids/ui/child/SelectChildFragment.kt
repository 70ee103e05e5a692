/*
 * Runs the child picker screen. When the view is created it asks the activity-scoped
 * SettingsViewModel to load the children. It then builds a SelectChildViewImpl that knows the
 * stored selected child id and registers itself as that view's click listener. Loading state and
 * the children response come back through LiveData observed in onViewCreated, and the list is
 * passed to the view only when the response has a body. The view's two button callbacks either
 * just close through the DialogListener, or first record the new child in the view model and then
 * close.
 */
package com.selmenia.alifbeekids.ui.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.modules.ProgressLoaderDialog
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.child.view.SelectChildView
import com.selmenia.alifbeekids.ui.child.view.SelectChildViewImpl
import com.selmenia.alifbeekids.ui.common.CustomDialog
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.user.viewmodel.SettingsViewModel
import com.selmenia.alifbeekids.utils.Utils

class SelectChildFragment : BaseFragment(), SelectChildView.OnBtnClickedListener {

    /**
     * Both cancel and change report closing through this listener. When newInstance gets no
     * listener, it stays null and nothing is closed from here.
     */
    private var listener: CustomDialog.DialogListener? = null

    companion object {
        fun newInstance(listener: CustomDialog.DialogListener? = null): SelectChildFragment {
            val fragment = SelectChildFragment()
            fragment.listener = listener
            return fragment
        }
    }

    private lateinit var mView: SelectChildView
    /**
     * Scoped to the host activity, so a child change made here reaches every screen that shares
     * that activity's SettingsViewModel.
     */
    private val mViewModel: SettingsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The fetch starts before the view exists, and the observers added in onViewCreated pick
        // up its results. It is skipped when the fragment has no activity.
        activity?.let { mViewModel.getChildren(token = Utils.getUserToken(it)) }

        mView = SelectChildViewImpl(
            inflater = inflater,
            parent = container,
            selectedChildId = SharedPref.getValue("SELECTED_CHILD_ID", 0L)
        )
        mView.setListener(this)

        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendFirebaseScreenNames("selectChildScreen")
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which is
        // also when mView drops its binding.
        mViewModel.loadingData.observe(viewLifecycleOwner) {
            if (it) {
                ProgressLoaderDialog.showLoaderSpecific(requireActivity())
            } else {
                ProgressLoaderDialog.hideLoaderSpecific()
            }
        }

        mViewModel.childrenModel.observe(viewLifecycleOwner) { dataModel ->
            if (dataModel.body != null) {
                mView.setChildrenViews(dataModel.body!!)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView.destroyView()
    }

    override fun onCancelClicked() {
        listener?.onCloseClicked()
    }

    override fun onChangeClicked(selectedChild: ChildModel.Response) {
        // A null result from clickDelayed ends the call here, without touching the view model or
        // closing.
        clickDelayed() ?: return
        // The selection and the child's gender are written to the view model before the listener
        // closes the screen.
        mViewModel.onSelectedChildChanged(selectedChild)
        mViewModel.updateSelectedChildGender(selectedChild.gender.stringValue)
        listener?.onCloseClicked()
    }
}
