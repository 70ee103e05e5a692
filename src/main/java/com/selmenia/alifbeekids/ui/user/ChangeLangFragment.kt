/*
 * Shows the language picker and submits the chosen locale through the activity-scoped
 * SettingsViewModel. When the view model reports a successful change, the fragment logs the old
 * and new locale, stores the new one in MyApp.locale and restarts from SplashActivity with a
 * cleared back stack so the whole UI is rebuilt. On failure it offers a retry that resubmits the
 * same selection. Cancel is handed to the optional dialog listener passed to newInstance.
 */
package com.selmenia.alifbeekids.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.datalayer.models.common.LocaleEnum
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.ui.common.CustomDialog
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.main.SplashActivity
import com.selmenia.alifbeekids.ui.user.view.ChangeLangView
import com.selmenia.alifbeekids.ui.user.view.ChangeLangViewImpl
import com.selmenia.alifbeekids.ui.user.viewmodel.SettingsViewModel
import com.selmenia.alifbeekids.utils.Utils

class ChangeLangFragment : BaseFragment(), ChangeLangView.OnBtnClickedListener {
    /**
     * Scoped to the activity, so the change result is shared with other fragments of the same
     * activity.
     */
    private val mViewModel: SettingsViewModel by activityViewModels()
    lateinit var mView: ChangeLangView
    /**
     * Only set through newInstance; when it is null, cancel does nothing.
     */
    private var listener: CustomDialog.DialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = ChangeLangViewImpl(inflater, container, MyApp.locale)
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendFirebaseScreenNames("selectLanguageScreen")
        observeViewModel()
    }

    private fun observeViewModel() {
        mViewModel.changeLangModel.observe(viewLifecycleOwner) { response ->
            val activity = activity ?: return@observe
            if (response.body != null) {
                // Logged before the next line overwrites MyApp.locale, so the first locale value
                // is still the old one.
                sendFirebaseEventLanguageChange("settingsScreen", MyApp.locale.value, mView.getSelectedLocale().value)
                MyApp.locale = mView.getSelectedLocale()
                Utils.goToActivityWithClearStack(activity, SplashActivity::class.java)
            } else ErrorObject.showBottomDialog(activity, { onChangeClicked(mView.getSelectedLocale()) }, {})
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view wrapper when the fragment's view goes away; mView is reassigned on the
        // next onCreateView.
        mView.destroyView()
    }

    override fun onCancelClicked() {
        listener?.onCloseClicked()
    }

    override fun onChangeClicked(selectedLang: LocaleEnum) {
        // A null from clickDelayed ends the handler without submitting.
        clickDelayed() ?: return
        val activity = activity ?: return
        val token = Utils.getUserToken(activity)
        mViewModel.submitLangChange(token, selectedLang)
    }

    companion object {
        fun newInstance(listener: CustomDialog.DialogListener? = null): ChangeLangFragment {
            val fragment = ChangeLangFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
