/*
 * Shows the list of apps the view model fetches. The fetch starts in onCreateView, before the view
 * is built with the app-wide locale. The fetched list reaches the view through the ourApps
 * observer registered in onViewCreated. The view is torn down again in onDestroyView.
 */
package com.selmenia.alifbeekids.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.user.view.MoreByUsView
import com.selmenia.alifbeekids.ui.user.view.MoreByUsViewImpl
import com.selmenia.alifbeekids.ui.user.viewmodel.MoreByUsViewModel

class MoreByUsFragment : BaseFragment(), MoreByUsView.OnBtnClickedListener {

    private lateinit var mView: MoreByUsView
    private val mViewModel: MoreByUsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewModel.fetchOurApps()
        mView = MoreByUsViewImpl(inflater, container, MyApp.locale)
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the screen name once each time a view is created.
        sendFirebaseScreenNames("moreByAlifBeeScreen")

        // The observer is bound to viewLifecycleOwner so it stops with the view; null values are
        // skipped, leaving the current app views unchanged.
        mViewModel.ourApps.observe(
                viewLifecycleOwner,
                {
                    if (it != null) {
                        mView.setAppsViews(it)
                    }
                }
        )
    }

    override fun onBackClicked() {
        onToolbarBackClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super, while mView still refers to the view built in onCreateView.
        mView.destroyView()
    }

    override fun onAppStoreClicked() {

    }
}
