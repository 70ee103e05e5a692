/*
 * Inflates the limited-message layout, rounds the top corners of its image and sends clicks from
 * three buttons through its own onClick to the registered listener. The close and free-trial
 * buttons both report onCloseClicked, and the subscribe button reports onSubscribeClicked.
 */
package com.selmenia.alifbeekids.ui.payment.fragment.mvc

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton

class LimitedMsgMVCViewImpl(
    private val inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableMVCView<LimitedMsgMVCView.OnBtnClickedListener>(),
    LimitedMsgMVCView {

    private lateinit var dialogCloseBtn: ImageView
    private lateinit var subBtn: MyConstraintButton
    private lateinit var freeTrialBtn: MyConstraintButton
    private lateinit var image: ImageView

    init {
        val view: View = inflater.inflate(R.layout.layout_limited_msg, parent, false)
        rootView = view
        // Radius in pixels, shared by the outline provider below.
        var curveRadius = context.resources.getDimensionPixelSize(R.dimen.dialog_radius)
        image = findViewById(R.id.imageView2)
        // Extends the outline below the view so only the top corners are rounded
        image.outlineProvider = object : ViewOutlineProvider() {
            // For example, with a 300x200 px image and a 24 px radius the rectangle is
            // 0,0,300,224, so its rounded bottom corners lie outside the view.
            override fun getOutline(view: View?, outline: Outline?) {
                // Without both objects no outline is set.
                if(view==null || outline==null)return
                outline.setRoundRect(
                    0, 0, view.width,
                    (view.height + curveRadius).toInt(), curveRadius.toFloat()
                )
            }

        }
        // Clipping is what applies the outline's shape to the drawn image; without it the outline
        // has no visible effect.
        image.setClipToOutline(true)
        dialogCloseBtn = findViewById(R.id.dialog_close_btn)
        dialogCloseBtn.setOnClickListener(this)
        subBtn = findViewById(R.id.subscribe_btn)
        freeTrialBtn = findViewById(R.id.free_trial_btn)
        freeTrialBtn.setOnClickListener(this)
        subBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks from any other id, or with no registered listener, do nothing.
        when (v?.id) {
            R.id.dialog_close_btn, R.id.free_trial_btn -> {
                getListener()?.onCloseClicked()
            }
            R.id.subscribe_btn -> {
                getListener()?.onSubscribeClicked()
            }
        }
    }
}
