/*
 * Downloads a game activity and then opens it, using the shared SyllabusViewModel to learn whether
 * a download is needed. Arguments read in onCreate fix which activity and version are handled.
 * Each onCreateView asks the view model to check the download, and the gameUrl observer then opens
 * the game, starts a download or shows a retry dialog. A download reports progress to
 * DownloadView, and on success it saves a SavedActivityEntity before navigating. Error dialogs
 * share the global ErrorObject.instance, and isBackEnabled keeps back presses blocked until an
 * error dialog lets the user leave.
 */
package com.selmenia.alifbeekids.ui.syllabus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.datalayer.models.syllabus.activities.ActivityModel
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject
import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity
import com.selmenia.alifbeekids.ui.common.basemvc.BaseFragment
import com.selmenia.alifbeekids.ui.syllabus.view.DownloadView
import com.selmenia.alifbeekids.ui.syllabus.view.DownloadViewImpl
import com.selmenia.alifbeekids.ui.syllabus.viewmodel.SyllabusViewModel
import com.selmenia.alifbeekids.utils.createDownloadActTrace
import com.selmenia.alifbeekids.utils.downloadNewMissingGame
import com.selmenia.alifbeekids.utils.sendUserSentryException
import com.selmenia.alifbeekids.utils.setSentryTag
import com.selmenia.alifbeekids.utils.Utils
import com.alifbee.assetdownloader.Progress
import com.google.firebase.perf.metrics.Trace

class DownloadFragment : BaseFragment(), DownloadView.OnBtnClickedListener {

    private lateinit var mView: DownloadView
    private val mViewModel by activityViewModels<SyllabusViewModel>()

    /**
     * Stays false while the check or download runs, so system back presses are ignored until
     * onFragBackPressed sets it.
     */
    private var isBackEnabled = false
    private var intentType = 0
    private var actId = 0L
    private var actVersion = 1
    private var collActId = 0L
    private var fileName = ""
    private var thumbUrl = ""

    /**
     * Measures one download. It is tagged with the activity id and started in downloadGame, and it
     * is stopped only in the success callback.
     */
    private var downloadTrace: Trace = createDownloadActTrace()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle. Once back is allowed, the callback disables itself
        // and calls onBackPressed again, so the press reaches the next handler instead of looping
        // back here.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            val act = activity
            if (isBackEnabled && isEnabled) {
                isEnabled = false
                act?.onBackPressed()
            }
        }

        // Get fragment arguments
        arguments?.also {
            // Missing arguments fall back to id 0, version 1 and empty strings, so the check below
            // still runs with those values.
            intentType = it.getInt(INTENT_TYPE, 0)
            actId = it.getLong(ACT_ID, 0)
            actVersion = it.getInt(ACT_VER, 1)
            fileName = it.getString(FILE_NAME, "")
            thumbUrl = it.getString(THUMB_URL, "")
            collActId = it.getLong(COll_ACT_ID, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including a return from the back stack, so the download
        // state is checked again each time.
        checkDownloadArgs()

        mView = DownloadViewImpl(inflater, container)
        mView.setListener(this)

        return mView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * Does nothing while the fragment is detached, because the user token needs an activity.
     */
    fun checkDownloadArgs() {
        activity?.also {
            mViewModel.checkGameDownload(Utils.getUserToken(it), actId, actVersion)
        }
    }

    private fun observeViewModel() {
        mViewModel.gameUrl.observe(viewLifecycleOwner) { model ->
            val url = (model.body as ActivityModel.UrlBody?)?.activityUrl
            // An empty URL with no error model does nothing and the screen stays. Error code 1
            // (this version is already downloaded) opens the game. Any other error shows a retry
            // dialog.
            if (url.isNullOrEmpty()) {
                // Has Error
                if (model.errorModel?.code == 1) {
                    mViewModel.resetGameUrl()
                    openGame()
                } else if (model.errorModel != null) {
                    // Confirming the dialog repeats the whole check, and dismissing it leaves the
                    // user on this screen.
                    ErrorObject.showBottomDialog(requireActivity(), { checkDownloadArgs() }, {})
                }
            } else {
                // Has URL
                activity?.also {
                    (model.body as ActivityModel.UrlBody?)?.activityUrl?.also { gameUrl ->
                        mViewModel.resetGameUrl()
                        downloadGame(gameUrl)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView.destroyView()
    }

    /**
     * Allows the back callback to act before the toolbar back runs, so leaving is only possible
     * after an error dialog.
     */
    private fun onFragBackPressed() {
        isBackEnabled = true
        onToolbarBackClicked()
    }

    private fun downloadGame(gameUrl: String) {
        activity?.also {
            // Without an external cache directory nothing is downloaded. The problem is only
            // reported to Sentry, and the screen stays as it is.
            if (it.externalCacheDir != null) {
                downloadTrace.putAttribute("activity", actId.toString())
                downloadTrace.start()
                // After the destination directory and activity details come an empty callback, a
                // success callback that receives the value stored in the saved entity, a failure
                // callback, an Int callback and a progress callback, in that order.
                it.downloadNewMissingGame(it.externalCacheDir!!,
                    actId, actVersion, fileName, gameUrl, {}, {
                        downloadTrace.stop()
                        mViewModel.insertDownloadedAct(
                            SavedActivityEntity(actId, actVersion, thumbUrl, it)
                        )
                        openGame()
                    }, {
                        showDownloadErrMsg(gameUrl)
                    }, {
                        // The value 0 shows the not-enough-space dialog, and any other value shows
                        // the generic download error with retry.
                        if (it == 0) showNoSpaceMsg()
                        else showDownloadErrMsg(gameUrl)
                    }, { progress: Progress ->
                        view?.also { mView.setDownloadProgress(progress) }
                    }
                )
            } else {
                setSentryTag("Path", "activity_$actId")
                setSentryTag("download_issue", "external_cache_dir")
                sendUserSentryException(issue = "EXTERNAL_CACHE_ISSUE")
            }
        }
    }

    // Navigate to downloaded game screen
    private fun openGame() {
        // intentType 0 picks the first navigation action and any other value picks the second.
        // Both get the same arguments.
        val action = if (intentType == 0) {
            DownloadFragmentDirections.actionDownloadFragmentToGamesFragment(
                intentType, actId, collActId, actVersion
            )
        } else {
            DownloadFragmentDirections.actionDownloadFragmentToGamesFragment2(
                intentType, actId, collActId, actVersion
            )
        }
        findNavController().navigate(action)
    }

    private fun showNoSpaceMsg() {
        activity?.also {
            // Overwrites the shared error model so the bottom dialog shows the space message.
            // Confirming it leaves the screen.
            ErrorObject.instance = ErrorModel(R.string.not_enough_space, 1, null)
            ErrorObject.showBottomDialog(it, { onFragBackPressed() }, {},
                R.drawable.dialog_fixer, submitBtnColor = R.color.yellow, cancelFunction = {}
            )
        }
    }

    private fun showDownloadErrMsg(gameUrl: String) {
        activity?.also {
            ErrorObject.instance = ErrorModel(
                R.string.error_while_downloading, 1, null
            )
            // Retry downloads the same URL again without a new check, and cancel leaves the
            // screen.
            ErrorObject.showBottomDialog(it, { downloadGame(gameUrl) }, {},
                submitBtnText = R.string.retry, cancelFunction = { onFragBackPressed() }
            )
        }
    }

    /**
     * Argument keys read in onCreate. Callers must put values under exactly these keys, or the
     * defaults are used.
     */
    companion object {
        const val INTENT_TYPE = "intentType"
        const val ACT_ID = "actId"
        const val ACT_VER = "actVersion"
        const val FILE_NAME = "fileName"
        const val THUMB_URL = "thumbUrl"
        const val COll_ACT_ID = "collActId"
    }
}
