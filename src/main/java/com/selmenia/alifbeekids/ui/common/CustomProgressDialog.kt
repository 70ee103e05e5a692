/*
 * Shows a full-screen loading dialog whose content comes from LoaderMVCViewImpl, built for the
 * current orientation. onCreate applies the CustomLoaderTheme style before the dialog exists.
 * onCreateView supplies the loader's root view. onActivityCreated then walks up from that view and
 * turns off system inset handling on each view it reaches.
 */
package com.selmenia.alifbeekids.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.mvc.LoaderMVCViewImpl

class CustomProgressDialog : DialogFragment() {

    private lateinit var mMVCView: LoaderMVCViewImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomLoaderTheme)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mMVCView = LoaderMVCViewImpl(layoutInflater, null, resources.configuration.orientation)

        return mMVCView.rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stop every view up the hierarchy from applying system window insets
        var view = view
        try {
            while (view != null) {
                view.fitsSystemWindows = false
                view.setOnApplyWindowInsetsListener { _, insets -> insets }
                // The walk ends when a parent is null or is not a View, because the cast then
                // throws and the empty catch absorbs it.
                view = view.parent as View
            }
        } catch (ignored: Exception) {
        }

    }
}
