/*
 * Runs the subscription-management screen. It builds a ManageSubscribeViewImpl with the app's
 * current locale, registers itself as that view's button listener and returns the view's root. A
 * back click goes to the base fragment's toolbar back handler, and a cancel click opens the link
 * stored in the subscriptionsLink string. The view is destroyed together with the fragment's view.
 */
package com.selmenia.alifbeekids.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.payment.view.ManageSubscribeView
import com.selmenia.alifbeekids.ui.payment.view.ManageSubscribeViewImpl
import com.selmenia.alifbeekids.utils.Utils

class ManageSubFragment : BaseFragment(), ManageSubscribeView.OnBtnClickedListener {

    private lateinit var mView: ManageSubscribeView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = ManageSubscribeViewImpl(inflater, container, MyApp.locale)
        mView.setListener(this)
        return mView.rootView
    }


    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView.destroyView()
    }

    override fun onCancelSubClicked() {
        // context is null when the fragment is not attached; then the click does nothing.
        context?.run {
            Utils.openLink(this, getString(R.string.subscriptionsLink))
        }
    }
}
