/*
 * Runs a two-step password change screen: the user first verifies the old password, then enters
 * and confirms a new one. The fragment builds a ChangePwdViewImpl, registers itself as its click
 * listener, and passes validated input plus the user's token to ChangePwdViewModel. It observes
 * the view model's loading flag to show or hide a progress loader, and observes the check and
 * change results. A passed check calls showNext on the view, a successful change navigates to a
 * message dialog that leads back to settings, and any other result shows a bottom error dialog.
 */
package com.selmenia.alifbeekids.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.auth.ChangePasswordModel
import com.selmenia.alifbeekids.datalayer.models.auth.CheckPasswordModel
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.modules.ProgressLoaderDialog
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.user.view.ChangePwdView
import com.selmenia.alifbeekids.ui.user.view.ChangePwdViewImpl
import com.selmenia.alifbeekids.ui.user.viewmodel.ChangePwdViewModel
import com.selmenia.alifbeekids.utils.Utils
import com.selmenia.alifbeekids.utils.validatePassword

class ChangePwdFragment : BaseFragment() ,ChangePwdView.OnBtnClickedListener{

    /**
     * Lateinit, so any access before onCreateView assigns it throws.
     */
    private lateinit var mView : ChangePwdView
    private val mViewModel: ChangePwdViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is built with the app-wide locale from MyApp.
        mView = ChangePwdViewImpl(inflater, container, MyApp.locale)
        mView.setListener(this)
        return mView.rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view wrapper when the fragment's view is torn down.
        mView.destroyView()
    }


    // Observes the loading state and the results of the password check and change requests
    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they stop with the view and never call into a
        // destroyed mView.
        mViewModel.loadingData.observe(viewLifecycleOwner) {
            if (it) {
                activity?.let { it1 -> ProgressLoaderDialog.showLoaderSpecific(it1) }
            } else {
                ProgressLoaderDialog.hideLoaderSpecific()
            }
        }
        mViewModel.checkPwdModel.observe(viewLifecycleOwner) {
            // A null body skips the result check and shows the bottom dialog without setting
            // ErrorObject.instance first.
            if (it.body != null){
                if (it.body as CheckPasswordModel.Response? != null && (it.body as CheckPasswordModel.Response).isCorrect){
                    mView.showNext()
                }else{
                    // A body whose isCorrect is false sets the wrong-old-password error before the
                    // dialog is shown.
                    ErrorObject.instance =
                        ErrorModel(R.string.wrong_old_password, 1, null)
                    ErrorObject.showBottomDialog(
                        requireActivity(),
                        {},
                        {},
                        R.drawable.dialog_grand_m,
                        0, R.color.red_text_color,
                        R.string.ok,
                        R.color.white_color, null, 0, false, false, "", false
                    )
                }
            }else{
                ErrorObject.showBottomDialog(
                    requireActivity(),
                    {},
                    {}
                )
            }
        }
        mViewModel.changePwdModel.observe(viewLifecycleOwner) {
            if (it.body != null){
                if (it.body as ChangePasswordModel.Response? != null && (it.body as ChangePasswordModel.Response).changed){
                    val msg = resources.getString(R.string.password_changed_success)
                    val btnText = resources.getString(R.string.back_to_settings)
                    // The action carries the message, button text, image and the action id that
                    // the dialog then uses to reach the settings screen.
                    val action = ChangePwdFragmentDirections.actionChangePwdFragmentToCustomMsgDialog(msg, btnText, R.drawable.dialog_sinbad_portrait, R.id.action_customMsgDialog_to_settingsFragment)
                    findNavController().navigate(action)
                }else{
                    // A response with changed false reports that the password was not changed.
                    ErrorObject.instance =
                        ErrorModel(R.string.password_not_changed, 1, null)
                    ErrorObject.showBottomDialog(
                        requireActivity(),
                        {},{}
                    )
                }
            }else{
                ErrorObject.showBottomDialog(
                    requireActivity(),
                    {},{}
                )
            }
        }
    }

    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    override fun onSubmitClicked() {
        // When clickDelayed returns null, the click is dropped.
        clickDelayed() ?: return
        hideKeyboard()

        val newPwdMOdel = mView.getNewPwdEt()
        val confirmPwdMOdel = mView.getConfirmPwdEt()

        var isValidData = true
        var focusView: View? = null

        // Both checks always run, so both fields can show errors at once. Focus goes to the last
        // failing field: for a new password that fails validatePassword and a confirmation that
        // differs from it, focus lands on the confirmation field.
        if (newPwdMOdel.etText.isNullOrEmpty() || !validatePassword(newPwdMOdel.etText.toString())
        ) {
            isValidData = false
            newPwdMOdel.setError(resources.getString(R.string.not_valid_password))
            focusView = newPwdMOdel.etInputField
        }

        // The texts are compared as strings, so the confirmation must match exactly.
        if (confirmPwdMOdel.etText.toString() != newPwdMOdel.etText.toString()) {
            isValidData = false
            confirmPwdMOdel.setError("Passwords not match")
            focusView = confirmPwdMOdel.etInputField
        }


        if (isValidData) {
            // If the fragment has no activity, nothing is submitted and no error is shown.
            activity?.let {
                val token = Utils.getUserToken(it)
                // The old password is read again from the view here and is not validated in this
                // step.
                mViewModel.submitPwd(token, mView.getOldPwdEt().etText.toString(), newPwdMOdel.etText.toString())
            }
        } else {
            focusView?.requestFocus()
        }
    }

    override fun onPwdCheckClicked() {
        clickDelayed() ?: return
        hideKeyboard()
        val oldPwdModel = mView.getOldPwdEt()
        var isValidData = true
        var focusView: View? = null
        // The old password goes through the same emptiness and validatePassword checks as the new
        // one.
        if (oldPwdModel.etText.isNullOrEmpty() || !validatePassword(oldPwdModel.etText.toString())
        ) {
            isValidData = false
            oldPwdModel.setError(resources.getString(R.string.not_valid_password))
            focusView = oldPwdModel.etInputField
        }
        if (isValidData) {
            activity?.let {
                val token = Utils.getUserToken(it)
                // Only the old password and the token are sent. The result arrives through
                // checkPwdModel.
                mViewModel.submitPwdCheck(token, oldPwdModel.etText.toString())
            }
        } else {
            focusView?.requestFocus()
        }
    }
}
