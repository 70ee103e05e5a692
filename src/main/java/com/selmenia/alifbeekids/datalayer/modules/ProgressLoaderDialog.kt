/*
 * Manages one shared progress dialog. initialize must run first to store the activity that
 * showLoader and hideLoader use. showLoaderSpecific takes its activity as an argument,
 * hideLoaderSpecific needs none, and both ignore the count. Errors from showing or dismissing,
 * including a failed cast to FragmentActivity, are printed and swallowed.
 */
package com.selmenia.alifbeekids.datalayer.modules

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.selmenia.alifbeekids.ui.common.CustomProgressDialog

object ProgressLoaderDialog {
    private var customDialogInstance: CustomProgressDialog? = null
    var activity: Activity? = null
    /**
     * Number of hideLoader calls needed before the dialog closes: with showCount 3, the first two
     * calls drop it to 2 and then 1, and the third dismisses. At 1 it stays 1, so later hides
     * dismiss right away.
     */
    private var showCount = 1

    fun initialize(activity: Activity?, showCount: Int = 1) {
        ProgressLoaderDialog.showCount = showCount
        ProgressLoaderDialog.activity = activity
    }

    fun showLoader() {
        if (this.activity == null) {
            return
        }
        try {
            // A loader that is already visible is kept, so repeated shows leave a single dialog.
            if (customDialogInstance?.isVisible != true) {
                val realActivity = this.activity!! as FragmentActivity
                // An earlier loader, attached or with its show still pending, is dismissed before
                // the reference is replaced.
                customDialogInstance?.dismiss()
                customDialogInstance = CustomProgressDialog()
                customDialogInstance?.let {
                    it.isCancelable = false
                    it.show(
                        realActivity.supportFragmentManager, realActivity.localClassName
                    )
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoader(hideAll: Boolean = false) {

        if (this.activity == null) {
            return
        }
        try {
            // hideAll dismisses at once without changing the count.
            if (hideAll || showCount == 1) {
                customDialogInstance?.let {
                    it.dismiss()
                }
            } else {
                showCount -= 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoaderSpecific(sentActivity: Activity? = null) {
        if (sentActivity == null) {
            return
        }
        try {
            if (customDialogInstance?.isVisible != true) {
                val realActivity = sentActivity as FragmentActivity
                customDialogInstance?.dismiss()
                customDialogInstance = CustomProgressDialog()
                customDialogInstance?.let {
                    it.isCancelable = false

                    it.show(
                        realActivity.supportFragmentManager, realActivity.localClassName
                    )
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoaderSpecific() {
        try {
            // Only a visible dialog is dismissed here, unlike in hideLoader.
            if (customDialogInstance?.isVisible == true) {
                customDialogInstance?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
