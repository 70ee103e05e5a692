/*
 * Bottom-sheet dialog that shows an error or message and is configured entirely through build.
 * build creates the fragment and copies every option into its fields via setFragmentArgs.
 * onCreateView hands those fields to CustomDialogMvcImpl, and onViewCreated attaches click
 * listeners to the buttons that view exposes. onCreateDialog makes the sheet fill the window
 * height, fully expanded and not draggable. In landscape, onActivityCreated turns off inset
 * handling on the view and its ancestors. The field defaults (an error title in red, an OK button,
 * a Cancel label) apply only to an instance created without build, because build passes every
 * option.
 */
package com.selmenia.alifbeekids.ui.common

import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.ui.common.mvc.CustomDialogMvcImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FragmentCustomBottomDialog : BottomSheetDialogFragment() {
    private lateinit var mMvcView: CustomDialogMvcImpl
    /**
     * Options are kept in plain fields rather than the arguments bundle, so they exist only on the
     * instance that build configured.
     */
    private var errorModel: ErrorModel? = null
    private var submitFunction: View.OnClickListener? = null
    private var closeFunction: View.OnClickListener? = null
    private var cancelBtnFunction: View.OnClickListener? = null
    private var cancelBtnText = R.string.cancel
    private var title = R.string.error
    private var titleColor = R.color.red_text_color
    private var submitBtnText = R.string.ok
    private var submitBtnColor = R.color.white_color
    /**
     * Starts at 0, which is not a valid resource id; build always replaces it with the caller's
     * drawable.
     */
    private var image = 0
    private var hideCloseBtn = false
    private var showCancelBtn = false
    private var titleText: String = ""
    private var hideMainImage = false

    private fun setFragmentArgs(
        errorModel: ErrorModel,
        submitFunction: View.OnClickListener,
        closeFunction: View.OnClickListener,
        cancelBtnFunction: View.OnClickListener? = null,
        @StringRes cancelBtnText: Int,
        @StringRes title: Int,
        @ColorRes titleColor: Int,
        @StringRes submitBtnText: Int,
        @ColorRes submitBtnColor: Int,
        @DrawableRes image: Int,
        hideCloseBtn: Boolean,
        showCancelBtn: Boolean,
        titleText: String,
        hideMainImage: Boolean
    ) {
        this.errorModel = errorModel
        this.submitFunction = submitFunction
        this.closeFunction = closeFunction
        this.cancelBtnFunction = cancelBtnFunction
        this.cancelBtnText = cancelBtnText
        this.title = title
        this.titleColor = titleColor
        this.submitBtnText = submitBtnText
        this.submitBtnColor = submitBtnColor
        this.image = image
        this.hideCloseBtn = hideCloseBtn
        this.showCancelBtn = showCancelBtn
        this.titleText = titleText
        this.hideMainImage = hideMainImage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val layoutInflater = LayoutInflater.from(context)
        mMvcView = CustomDialogMvcImpl(
            layoutInflater,
            container,
            errorModel,
            title,
            titleColor,
            submitBtnText,
            submitBtnColor,
            cancelBtnText,
            image,
            hideCloseBtn,
            showCancelBtn,
            titleText,
            hideMainImage,
            resources.configuration.orientation
        )
        return mMvcView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // submitFunction and closeFunction can be null only on an instance not made by build, and
        // setOnClickListener accepts null. The cancel button gets a listener only when one was
        // supplied.
        mMvcView.getDialogBtn().setOnClickListener(submitFunction)
        mMvcView.getCloseBtn().setOnClickListener(closeFunction)
        cancelBtnFunction?.let { mMvcView.getCancelBtn().setOnClickListener(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val orientation = resources.configuration.orientation
        // In portrait the inset walk is skipped, unlike CustomProgressDialog, which does it in
        // every orientation.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE)
            return
        var v = view
        try {
            while (v != null) {
                v.fitsSystemWindows = false
                v.setOnApplyWindowInsetsListener { _, insets -> insets }
                // The loop ends when a parent is null or is not a View: the cast throws and the
                // empty catch stops it.
                v = v.parent as View
            }
        } catch (ignored: Exception) {
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        /**
        Shows the sheet expanded to the full window height and not draggable
         */
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Runs once the dialog is shown, when the Material design_bottom_sheet container exists
        // and can be resized.
        dialog.setOnShowListener {
            dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            // With dragging off, the user cannot swipe the sheet down or change its height.
            behavior.isDraggable = false
            val windowHeight = windowHeight
            if (layoutParams != null)
                // For example, a display 1920 pixels tall gives a 1920-pixel sheet. The height is
                // set before STATE_EXPANDED is forced, so the expanded sheet covers the whole
                // window.
                layoutParams.height = windowHeight
            bottomSheet.layoutParams = layoutParams
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }
    /**
     * Reads the display height in pixels from the hosting activity's default display. With no
     * activity, getMetrics is never called and the fresh DisplayMetrics yields 0.
     */
    private val windowHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    companion object {
        /**
         * Only cancelBtnFunction is optional. Every other option must be passed, so every field
         * default is replaced.
         */
        fun build(
            errorModel: ErrorModel,
            submitFunction: View.OnClickListener,
            closeFunction: View.OnClickListener,
            cancelBtnFunction: View.OnClickListener? = null,
            @StringRes cancelBtnText: Int,
            @StringRes title: Int,
            @ColorRes titleColor: Int,
            @StringRes submitBtnText: Int,
            @ColorRes submitBtnColor: Int,
            @DrawableRes image: Int,
            hideCloseBtn: Boolean,
            showCancelBtn: Boolean,
            titleText: String,
            hideMainImage: Boolean
            ): FragmentCustomBottomDialog {
            val fragment = FragmentCustomBottomDialog()
            fragment.setFragmentArgs(
                errorModel,
                submitFunction,
                closeFunction,
                cancelBtnFunction,
                cancelBtnText,
                title,
                titleColor,
                submitBtnText,
                submitBtnColor,
                image,
                hideCloseBtn,
                showCancelBtn,
                titleText,
                hideMainImage
            )
            return fragment
        }
    }
}
