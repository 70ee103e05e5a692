/*
 * Lets the user edit one child's profile. onCreate reads the child's id and gender from the
 * arguments, and onCreateView then builds the view with that gender, so onCreate has to run first.
 * The fragment watches a SettingsViewModel shared with the activity. The first children list it
 * receives fills the form with the matching child, or leaves the screen if no child matches. Save
 * checks the name here and sends the edit through the view model. A non-null update reply
 * navigates to a message dialog; otherwise an error dialog is shown.
 */
package com.selmenia.alifbeekids.ui.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.ui.child.view.EditChildView
import com.selmenia.alifbeekids.ui.child.view.EditChildViewImpl
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.user.viewmodel.SettingsViewModel
import com.selmenia.alifbeekids.utils.Utils

class EditChildFragment : BaseFragment(), EditChildView.OnBtnClickedListener {

    companion object {
        fun newInstance(): EditChildFragment {
            return EditChildFragment()
        }
    }

    private val mViewModel: SettingsViewModel by activityViewModels()
    private var selectedChildId = 0L
    /**
     * Makes the children observer fill the form only once per fragment instance, so later
     * emissions of the list don't overwrite what the user has typed.
     */
    private var isChildSelected = false

    private lateinit var mView: EditChildView
    private var selectedChildGender = GenderEnum.Male

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedChildId = it.getLong("childId", 0)
            // Compares the "childGender" string with each enum's stringValue, using "m" when the
            // key is absent; a value that matches nothing falls back to Male.
            selectedChildGender = GenderEnum.values().find { v -> v.stringValue == it.getString("childGender", "m") } ?: GenderEnum.Male
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = EditChildViewImpl(inflater, container, selectedChildGender)
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendFirebaseScreenNames("editChildProfileScreen")
        observeViewModel()
    }

    private fun observeViewModel() {
        // getting selected child data
        mViewModel.childrenModel.observe(viewLifecycleOwner, Observer {
            if (!isChildSelected) {
                isChildSelected = true
                if (it.body != null) {
                    // selectedChildId defaults to 0, so a missing "childId" argument finds no
                    // child and the screen closes through onBackClicked.
                    val child = it.body!!.find { v -> selectedChildId == v.childId }
                    child?.let { c ->
                        mView.setChildViews(c)
                    } ?: onBackClicked()
                } else {
                    ErrorObject.showBottomDialog(requireActivity(), { onBackClicked() }, {})
                }
            }
        })

        // child updated successfully
        mViewModel.updateChildrenModel.observe(viewLifecycleOwner, Observer {
            it.body?.let { _ ->
                mViewModel.resetUpdateChild()
                val img =
                    if (mView.getChildGender() == GenderEnum.Female) R.drawable.ic_bottom_msg_f else R.drawable.ic_bottom_msg_m
                val action = EditChildFragmentDirections.actionEditChildFragmentToCustomMsgDialog(
                    getString(R.string.edit_success_child_profile),
                    getString(R.string.back_to_children_list),
                    img,
                    R.id.action_customMsgDialog_to_manageChildrenFragment
                )
                findNavController().navigate(action)
            } ?: ErrorObject.showBottomDialog(requireActivity(), {}, {})
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView.destroyView()
    }

    // back btn clicked in toolbar
    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    override fun onSaveClicked() {
        // A null result from clickDelayed ends the handler without saving.
        clickDelayed() ?: return
        val name = mView.getChildName()
        val gender = mView.getChildGender()
        val age = mView.getChildAge()
        // The name needs at least two characters after trimming. For example, " A " trims to "A"
        // with length 1, so it is rejected, the error is shown and the field gets focus.
        if (name.etText != null && name.etText?.trim()?.length!! > 1) {
            hideKeyboard()
            mViewModel.submitEditChild(
                Utils.getUserToken(requireActivity()), selectedChildId,
                name.etText.toString(), gender, age
            )
        } else {
            name.setError(getString(R.string.child_name_error))
            name.requestFocus()
        }
    }
}
