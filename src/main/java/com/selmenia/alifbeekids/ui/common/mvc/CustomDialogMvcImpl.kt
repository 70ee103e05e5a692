/*
 * Builds a dialog's content view from resource ids and an optional error, picking a landscape or
 * portrait layout. The constructor does all the work in one pass: it inflates and assigns
 * rootView, then looks up and configures the title, message, submit and cancel buttons, close icon
 * and image. The getters only return the views stored during that pass, so they are usable only
 * after construction completes. Portrait mode overrides the caller's cancel-button flag, title
 * color, submit color and image with fixed values.
 */
package com.selmenia.alifbeekids.ui.common.mvc

import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.ui.common.basemvc.BaseMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton

class CustomDialogMvcImpl : BaseMVCView, CustomDialogMvc {

    private lateinit var dialogBtn: MyConstraintButton
    private lateinit var dialogCancelBtn: MyConstraintButton
    private lateinit var closeBtn: ImageView
    /**
     * Title string resource id; 0 means none, and the title then falls back to the generic error
     * string unless titleText is given.
     */
    private var title: Int = 0

    constructor(
        inflater: LayoutInflater,
        @Nullable parent: ViewGroup?,
        @Nullable errorModel: ErrorModel?,
        title: Int,
        titleColor: Int,
        submitBtnText: Int,
        submitBtnColor: Int,
        cancelBtnText: Int,
        image: Int,
        hideCloseBtn: Boolean,
        showCancelBtn: Boolean,
        titleText: String,
        hideMainImage: Boolean,
        orientation: Int = Configuration.ORIENTATION_LANDSCAPE
    ) {
        this.title = title
        var tempTitleColor = titleColor
        var tempSubmitBtnColor = submitBtnColor
        var tempImage = image
        // Local copies of the caller's styling, so the portrait branch can override them without
        // changing the parameters.
        var tempShowCancelBtn = showCancelBtn

        val view: View
        // Only ORIENTATION_LANDSCAPE keeps the caller's styling; any other value, including
        // undefined, takes the portrait layout.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view = inflater.inflate(R.layout.fragment_bottom_dialog, parent, false)
            rootView = view
        } else {
            view = inflater.inflate(R.layout.fragment_bottom_dialog_portrait, parent, false)
            rootView = view
            tempShowCancelBtn = false
            tempTitleColor = R.color.violet
            tempSubmitBtnColor = R.color.white_color
            tempImage = R.drawable.dialog_sinbad_portrait
        }

        val dialogTitleTv = findViewById<TextView>(R.id.dialog_title)

        // Code 503 replaces the title passed in with the no-connection string, so title=error_x
        // with code 503 shows no_internet_conn.
        errorModel?.let {
            if (errorModel.code == 503) {
                this.title = R.string.no_internet_conn
            }
        }


        // A non-empty titleText wins over both the resource title and the 503 override.
        if (titleText.isNotEmpty()) {
            dialogTitleTv.text = titleText
        } else {
            dialogTitleTv.text = context.resources.getString(if(this.title == 0) R.string.error else this.title)
        }

        dialogTitleTv.setTextColor(ContextCompat.getColor(context, tempTitleColor))

        val dialogMsgTv = findViewById<TextView>(R.id.dialog_message)

        // Without an errorModel the message view keeps the layout's own text. A non-empty msg is
        // shown verbatim; otherwise errorResId is resolved.
        errorModel?.let {
            if (errorModel.msg.isNotEmpty()) {
                dialogMsgTv.text = errorModel.msg
            } else {
                // An id that does not resolve, for example 0, throws NotFoundException, and the
                // generic server-error text is shown instead.
                val msg = try {
                    context.resources.getString(errorModel.errorResId)
                } catch (e: Resources.NotFoundException) {
                    context.resources.getString(R.string.internal_server_error)
                }
                dialogMsgTv.text = msg
            }
        }

        dialogBtn = findViewById<MyConstraintButton>(R.id.dialog_button)
        // submitBtnText is a string resource id resolved here, while the color id is passed to the
        // button unresolved.
        dialogBtn.setTextAttrs(context.resources.getString(submitBtnText), tempSubmitBtnColor)

        dialogCancelBtn = findViewById<MyConstraintButton>(R.id.dialog_cancel_button)
        // GONE removes the cancel button from layout entirely; in portrait this branch is always
        // taken.
        if (tempShowCancelBtn) {
            dialogCancelBtn.setTextAttrs(context.resources.getString(cancelBtnText))
            dialogCancelBtn.visibility = View.VISIBLE
        } else {
            dialogCancelBtn.visibility = View.GONE
        }

        closeBtn = findViewById<ImageView>(R.id.close_button)
        // INVISIBLE rather than GONE, so the close icon still reserves its space in the layout.
        closeBtn.visibility = if (hideCloseBtn) View.INVISIBLE else View.VISIBLE


        val imageView = findViewById<ImageView>(R.id.dialog_image)
        imageView.setImageResource(tempImage)
        // The image is set first and then hidden, and only in portrait. The content column is
        // widened to match the parent and pinned to the parent's start, so it fills the freed
        // area.
        if (hideMainImage && orientation != Configuration.ORIENTATION_LANDSCAPE) {
            imageView.visibility = View.GONE

            val llContent = findViewById<LinearLayout>(R.id.llContent)
            val params = llContent.layoutParams as ConstraintLayout.LayoutParams
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            llContent.layoutParams = params
        }

    }

    /**
     * Returns an R.id view id rather than a layout resource id.
     */
    override fun getDialogLayout(): Int {
        return R.id.design_bottom_sheet
    }

    override fun getCloseBtn() = closeBtn
    override fun getDialogBtn() = dialogBtn
    override fun getCancelBtn() = dialogCancelBtn
}
