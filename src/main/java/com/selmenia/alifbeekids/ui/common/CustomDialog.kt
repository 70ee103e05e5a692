/*
 * Builds its view with CustomDialogViewImpl, which is given the chosen content fragment and this
 * dialog's childFragmentManager, so the content lives as a child of the dialog. The choice is made
 * in each onCreateView: a fragment set through newInstance takes priority, and otherwise the
 * dialogType argument decides. dialogType defaults to CHANGE_LANG when no arguments are set. The
 * view is torn down through destroyView when the dialog's view is destroyed.
 */
package com.selmenia.alifbeekids.ui.common

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.child.SelectChildFragment
import com.selmenia.alifbeekids.ui.common.view.CustomDialogView
import com.selmenia.alifbeekids.ui.common.view.CustomDialogViewImpl
import com.selmenia.alifbeekids.ui.user.ChangeLangFragment
import com.selmenia.alifbeekids.ui.user.RateUsFragment

/**
 * Hosts the fragment given to newInstance, or else one of three content fragments, chosen by the
 * "dialogType" argument. Each of those three closes this dialog through DialogListener.
 */
class CustomDialog : DialogFragment(), CustomDialogView.OnBtnClickedListener {
    private var mView: CustomDialogView? = null
    /**
     * This is set only by newInstance and is kept in a plain field, not in the arguments.
     */
    private var contentFragment: Fragment? = null
    private var dialogType: DialogTypes = DialogTypes.CHANGE_LANG

    interface DialogListener{
        fun onCloseClicked()
    }

    enum class DialogTypes{
        CHANGE_LANG,
        RATE_US,
        SELECT_CHILD
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomLoaderTheme)
        arguments?.let {
            // The value is read as a serialized enum, so when arguments exist they must hold a
            // DialogTypes under "dialogType"; a null would fail this non-null cast.
            this.dialogType = it.get("dialogType") as DialogTypes
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        Log.e("dialogType","dialogType:: $dialogType")
        // Each branch passes the content fragment a listener whose onCloseClicked dismisses this
        // dialog.
        val fragment: Fragment = contentFragment ?: when(dialogType){
            DialogTypes.RATE_US -> RateUsFragment.newInstance(object : DialogListener{
                override fun onCloseClicked() {
                    dismiss()
                }
            })
            DialogTypes.CHANGE_LANG -> ChangeLangFragment.newInstance(object : DialogListener{
                override fun onCloseClicked() {
                    dismiss()
                }
            })
            DialogTypes.SELECT_CHILD -> SelectChildFragment.newInstance(object : DialogListener{
                override fun onCloseClicked() {
                    dismiss()
                }
            })
        }
        mView = CustomDialogViewImpl(layoutInflater, container, fragment, childFragmentManager)
        return mView!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Relies on mView having been set by onCreateView.
        mView!!.destroyView()
    }


    companion object{
        /**
         * This sets no arguments, so dialogType stays CHANGE_LANG, and the given fragment is shown
         * in its place.
         */
        fun newInstance(contentFragment: Fragment): CustomDialog {
            val dialog = CustomDialog()
            dialog.contentFragment = contentFragment
            return dialog
        }
    }
}
