/*
 * Shows the signed-in user's children, lets them be added, edited or deleted, and redraws the list
 * from view model results. The fragment asks the activity-shared SettingsViewModel for the
 * children, builds its view, then observes two results: the child list and delete outcomes. Click
 * callbacks from the view navigate to the add, edit or delete-confirmation destinations.
 */
package com.selmenia.alifbeekids.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.datalayer.modules.Children
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.user.view.ManageChildrenView
import com.selmenia.alifbeekids.ui.user.view.ManageChildrenViewImpl
import com.selmenia.alifbeekids.ui.user.viewmodel.SettingsViewModel
import com.selmenia.alifbeekids.utils.Utils

class ManageChildrenFragment : BaseFragment(), ManageChildrenView.OnBtnClickedListener {

    private lateinit var mView: ManageChildrenView
    private val mViewModel: SettingsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fetch starts before the view exists; its result is only consumed once
        // observeViewModel subscribes in onViewCreated.
        mViewModel.getChildren(Utils.getUserToken(requireActivity()))
        mView = ManageChildrenViewImpl(
            inflater,
            container,
            SharedPref.getValue("MAX_CHILDREN", 5)
        )
        mView.setListener(this)
        return mView.rootView
    }

    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendFirebaseScreenNames("manageChildrenScreen")

        observeViewModel()
    }

    private fun observeViewModel() {
        mViewModel.childrenModel.observe(viewLifecycleOwner) { response ->
            if (response.body != null) {
                response.body?.let { mView.setChildrenListViews(it) }
            } else {
                // A missing body shows the bottom error dialog with no-op callbacks; the list is
                // left as it was.
                ErrorObject.showBottomDialog(requireActivity(), {}, {})
            }
        }

        mViewModel.deleteChildrenModel.observe(viewLifecycleOwner) { response ->
            if (response.body != null) {
                val body = response.body
                if (body != null) {
                    if (body.deleted) {
                        // The list is redrawn from Children.instance, not from the response; if
                        // that instance is null or deleted is false, nothing changes on screen.
                        Children.instance?.let { mView.setChildrenListViews(it) }
                    }
                }
            } else {
                ErrorObject.showBottomDialog(requireActivity(), {}, {})
            }
        }
    }

    override fun onAddChildClicked() {
        findNavController().navigate(R.id.action_manageChildrenFragment_to_addChildFragment)
    }

    override fun onEditChildClicked(childId: Long, gender: GenderEnum) {
        // When clickDelayed() yields null the handler returns without navigating, which drops
        // repeated taps.
        clickDelayed() ?: return
        val action =
            ManageChildrenFragmentDirections
                .actionManageChildrenFragmentToEditChildFragment(childId, gender.stringValue)
        findNavController().navigate(action)
    }

    override fun onDeleteChildClicked(childId: Long, name: String) {
        clickDelayed() ?: return

        val action =
            ManageChildrenFragmentDirections
                .actionManageChildrenFragmentToAlertBottomDialog(childId, name)
        findNavController().navigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is released after the base class tears down, tying it to this view lifecycle.
        mView.destroyView()
    }
}
