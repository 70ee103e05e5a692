/*
 * Collects a rating and routes it. A rating above 3 is logged and sends the user to the app's
 * store listing, while a lower rating makes the view ask for written feedback, which is then
 * logged before the view shows a success state. The optional dialog listener passed to newInstance
 * is told to close on cancel and after the store is opened. The view is created and wired in
 * onCreateView and released in onDestroyView.
 */
package com.selmenia.alifbeekids.ui.user

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.ui.common.CustomDialog
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.user.view.RateUsView
import com.selmenia.alifbeekids.ui.user.view.RateUsViewImpl

class RateUsFragment : BaseFragment(), RateUsView.OnBtnClickedListener {

    private lateinit var mView:RateUsView
    /**
     * Set only by newInstance and not stored in the fragment arguments, so a fragment recreated by
     * the system has a null listener and its close callbacks do nothing.
     */
    private var listener: CustomDialog.DialogListener? = null

    companion object {
        fun newInstance(listener: CustomDialog.DialogListener? = null): RateUsFragment {
            val fragment = RateUsFragment()
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = RateUsViewImpl(inflater, container)
        mView.setListener(this)
        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendFirebaseScreenNames("rateUsScreen")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView.destroyView()
    }

    override fun onCancelClicked() {
        listener?.onCloseClicked()
    }

    override fun onSubmitClicked(rating: Int) {
        // A rating of 4 goes to the store, while a rating of 3 or below asks for feedback instead.
        if (rating > 3) {
            // The message is empty because no feedback text is collected on this path.
            sendFirebaseEventRateUs(rating, "")
            goToPlayStore()
        }else{
            mView.getFeedbackFromUser()
        }
    }

    override fun onSubmitFeedbackClicked(rating: Int, msg: String) {
        sendFirebaseEventRateUs(rating,msg)
        mView.goToRateSuccess()
    }

    private fun goToPlayStore() {
        // The market scheme targets an installed store app, and the listing is chosen by this
        // app's own package name.
        val uri = Uri.parse("market://details?id=" + context?.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // Opens the store as a separate document in recents instead of stacking it inside this
        // app's task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // No store app installed, open the store page in a browser instead
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context?.packageName)
                )
            )
        }
        // Runs after whichever store intent started, so the surrounding dialog closes once the
        // user has been sent to rate.
        listener?.onCloseClicked()
    }

}
