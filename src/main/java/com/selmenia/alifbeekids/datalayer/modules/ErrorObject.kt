/*
 * Shows the pending error held in instance as a single bottom dialog. Callers set instance and
 * then call showBottomDialog. The isDialogShown flag keeps a second dialog from stacking while one
 * is up. Each button listener dismisses the dialog, resets that flag and clears instance around
 * the caller's callback. A show that throws is retried through recursion a limited number of
 * times.
 */
package com.selmenia.alifbeekids.datalayer.modules

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.ui.common.FragmentCustomBottomDialog
import com.selmenia.alifbeekids.ui.main.SplashActivity
import com.selmenia.alifbeekids.utils.Utils
import com.selmenia.alifbeekids.utils.deleteUserData

object ErrorObject {
    private var customDialogInstance: FragmentCustomBottomDialog? = null
    var instance: ErrorModel? = null
    private var isDialogShown: Boolean = false
    /**
     * Counts retries after a failed show; nothing in this object resets it, so the limit applies
     * across all calls.
     */
    private var tryingCount = 0

    fun showBottomDialog(
        context: FragmentActivity,
        submitFunction: () -> Unit,
        closeFunction: () -> Unit,
        image: Int = R.drawable.dialog_grand_f,
        title: Int = R.string.error,
        titleColor: Int = R.color.red_text_color,
        submitBtnText: Int = R.string.ok,
        submitBtnColor: Int = R.color.white_color,
        cancelFunction: (() -> Unit)? = null,
        cancelBtnText: Int = R.string.cancel,
        showCancelBtn: Boolean = false,
        hideCloseBtn: Boolean = true,
        titleText: String = "",
        hideMainImage: Boolean = false
    ) {
        // With no pending error there is nothing to show, so the call does nothing.
        if (instance == null) {
            return
        }
        // The cancel listener exists only when a cancelFunction is given; it clears instance
        // before calling back, so the callback can set a new error and show it.
        val secondFuncObject = if (cancelFunction == null) null else
            View.OnClickListener {
                instance = null
                customDialogInstance?.let {
                    it.dismiss()
                }
                isDialogShown = false
                cancelFunction.let {
                    it()
                }
            }
        val submitFunctionObject = View.OnClickListener {
                customDialogInstance?.let {
                    it.dismiss()
                }
                isDialogShown = false
                // An unauthorized response or an expired token sends the user back to the splash screen
                if (instance?.code == 401) {
                    deleteUserData()
                    Utils.goToActivityWithClearStack(context, SplashActivity::class.java)
                } else if (instance?.errorResId == R.string.token_expired) {
                    deleteUserData()
                    Utils.goToActivityWithClearStack(context, SplashActivity::class.java)
                } else
                    submitFunction()
                // instance is cleared only after the branch, because the 401 and token checks
                // above read it.
                instance = null
        }
        // Unlike submit, the close listener plays a sound and clears instance before it calls
        // closeFunction.
        val closeButtonListener = View.OnClickListener {
            MyApp.playAudioFromResources(context, R.raw.delete_num)
            instance = null
            customDialogInstance?.let {
                it.dismiss()
            }
            isDialogShown = false
            closeFunction()
        }
        if (!isDialogShown && instance != null) {
            isDialogShown = true
            customDialogInstance = FragmentCustomBottomDialog.build(
                instance!!, submitFunctionObject, closeButtonListener,
                secondFuncObject,
                cancelBtnText, title, titleColor, submitBtnText, submitBtnColor, image, hideCloseBtn, showCancelBtn, titleText,
                hideMainImage
            )
            customDialogInstance?.let {
                try {
                    // Not cancelable, so the dialog leaves only through its buttons, and each of
                    // them resets isDialogShown.
                    it.isCancelable = false
                    MyApp.playAudioFromResources(context, R.raw.alert, 0.30f)
                    it.show(context.supportFragmentManager, "DIALOG_CUSTOM")
                } catch (e: Exception) {
                    isDialogShown = false
                    // Example: a first failure retries with tryingCount going from 0 to 1, and a
                    // second retries with it going from 1 to 2. A third failure gives up and
                    // leaves the error in instance.
                    if (tryingCount <= 1) {
                        tryingCount += 1
                        showBottomDialog(
                            context, submitFunction, closeFunction,
                            image,
                            title,
                            titleColor,
                            submitBtnText,
                            submitBtnColor,
                            cancelFunction,
                            cancelBtnText,
                            showCancelBtn,
                            hideCloseBtn,
                        )
                    }
                }
            }
        }
    }
}
