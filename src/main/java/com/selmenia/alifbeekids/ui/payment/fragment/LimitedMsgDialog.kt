/*
 * Shows a limited-access message as a dialog and acts as the listener for its buttons. The view is
 * built in onCreateView and the fragment registers itself as its listener before the root view is
 * returned. Closing only dismisses the dialog, while subscribing dismisses it and then opens
 * SettingsActivity with the intent from setPackagesIntent.
 */
package com.selmenia.alifbeekids.ui.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.main.SettingsActivity
import com.selmenia.alifbeekids.ui.payment.fragment.mvc.LimitedMsgMVCView
import com.selmenia.alifbeekids.ui.payment.fragment.mvc.LimitedMsgMVCViewImpl
import com.selmenia.alifbeekids.utils.Utils

class LimitedMsgDialog : DialogFragment(), LimitedMsgMVCView.OnBtnClickedListener {

    private lateinit var mMvcView: LimitedMsgMVCView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // The custom theme has to be set in onCreate, before the dialog and its view are
            // created, for it to take effect.
            setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mMvcView = LimitedMsgMVCViewImpl(LayoutInflater.from(activity), null)
        mMvcView.setListener(this)
        return mMvcView.rootView
    }

    override fun onCloseClicked() {
        dismiss()
    }

    override fun onSubscribeClicked() {
        dismiss()
        // If the fragment no longer has a host activity, navigation is skipped and only the
        // dismiss happens.
        activity?.let{
            Utils.goToActivityWithIntent(it, SettingsActivity.IntentHandler.setPackagesIntent(it))
        }

    }
}
