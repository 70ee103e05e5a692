/*
 * Collects a new child's name, gender and age through a multi-step view, checks the name, and
 * submits it through the settings view model. The fragment is the view's button listener. Once the
 * view exists, it observes the view model's childAdded result. A non-null body resets the add
 * state and opens a success message dialog; a null body shows an error sheet. The back key first
 * steps the view back one page and only leaves the screen when there is no earlier page.
 */
package com.selmenia.alifbeekids.ui.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.datalayer.modules.Children
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.ui.child.view.AddChildView
import com.selmenia.alifbeekids.ui.child.view.AddChildViewImpl
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.user.viewmodel.SettingsViewModel
import com.selmenia.alifbeekids.utils.Utils
import com.google.android.material.textfield.TextInputEditText

class AddChildFragment : BaseFragment(), AddChildView.OnBtnClickedListener {

    /**
     * Scoped to the activity, so the same instance and its childAdded result are shared with other
     * fragments of that activity.
     */
    private val mViewModel: SettingsViewModel by activityViewModels()
    private lateinit var mView: AddChildView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If shouldInterceptBackPress returns false, the view has already moved back a step and
        // the press is consumed. If it returns true, the callback disables itself and dispatches
        // the press again, so the next handler runs. This code never re-enables it.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            if (shouldInterceptBackPress() && isEnabled) {
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = AddChildViewImpl(inflater, container)
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView.destroyView()
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so the observer is removed in onDestroyView before mView is
        // torn down.
        mViewModel.childAdded.observe(getViewLifecycleOwner()) { model ->
            if (model.body != null) {
                mViewModel.resetAddChild()
                MyApp.setFirebaseEventBundle( "AddChild")

                // Female picks the female icon; any other gender value picks the male icon.
                val msgIcon = if (mView.getChildGender() == GenderEnum.Female) R.drawable.ic_bottom_msg_f else R.drawable.ic_bottom_msg_m
                // The name is trimmed before it fills the {0} placeholder, so "  Ali " becomes
                // "Ali".
                val msgText = resources.getString(R.string.add_child_success_msg)
                    .replace("{0}", mView.getChildName().etText?.trim().toString())
                val btnText = resources.getString(R.string.back_to_children_list)

                // The last argument is the destination the dialog's button navigates to, here the
                // children list.
                findNavController().navigate(AddChildFragmentDirections.actionAddChildFragmentToCustomMsgDialog(
                    msgText,
                    btnText,
                    msgIcon,
                    R.id.action_customMsgDialog_to_manageChildrenFragment
                ))
            } else {
                // Both dialog callbacks reset the age input.
                ErrorObject.showBottomDialog(requireActivity(), {
                    mView.restChildAge()
                }, {
                    mView.restChildAge()
                })
            }
        }
    }

    override fun onBackClicked() {
        activity?.onBackPressed()
    }

    override fun onChildAdded() {
        val etChildName = mView.getChildName()
        val gender = mView.getChildGender()
        val age = mView.getChildAge()
        mView.getChildAvatar()

        var isValidInput = true
        // The trimmed name must be longer than one character. For example " a " trims to "a" with
        // length 1 and is rejected, and a null text is rejected too.
        if (etChildName.etText == null || etChildName.etText?.trim()?.length!! <= 1) {
            isValidInput = false
            etChildName.setError(resources.getString(R.string.child_name_error))
        }

        if (isValidInput) {
            hideKeyboard()
            // Sends the trimmed name with the user token and the gender and age read above.
            mViewModel.submitAddChild(Utils.getUserToken(requireActivity()), etChildName.etText?.trim().toString(), gender, age)
        } else {
            etChildName.requestFocus()
        }
    }

    /**
     * TextInputEditText Callbacks
     */
    override fun onTextInputFocusScreen(etInputField: TextInputEditText) {
        showKeyboard(etInputField)
    }

    override fun onChildNameClicked() {
        // A null from clickDelayed ends the handler before any checks.
        clickDelayed() ?: return

        var isValidInput = true
        val etChildName = mView.getChildName()
        // Uses the same length rule as onChildAdded, and also rejects a name exactly equal, case
        // included, to an existing child's name. A null Children.instance finds no match.
        if (etChildName.etText != null && etChildName.etText?.trim()?.length!! > 1) {
            val findItem = Children.instance?.firstOrNull {
                it.name == etChildName.etText?.trim().toString()
            }
            if (etChildName.etText != null && findItem != null) {
                isValidInput = false
                etChildName.setError(resources.getString(R.string.child_same_name_exist))
            }
        } else {
            isValidInput = false
            etChildName.setError(resources.getString(R.string.child_name_error))
        }

        if (isValidInput) {
            hideKeyboard()
            mView.setChildName(etChildName.etText.toString())
        } else {
            etChildName.requestFocus()
        }
    }

    override fun hideEtKeyboard() {
        hideKeyboard()
    }

    /**
     * Returns false after moving the view back one step. Returns true when there is no earlier
     * step, or when the fragment has no view, so mView is not touched.
     */
    private fun shouldInterceptBackPress(): Boolean {
        if (view != null) {
            if (mView.canViewFlipperShowPrev()) {
                mView.movePrevStep()
                return false
            }
        }
        return true
    }
}
