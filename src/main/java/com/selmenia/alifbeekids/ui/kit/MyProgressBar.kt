/*
 * Draws a progress fill inside a rounded track, with the fill width set from a 0 to 100 value
 * through a constraint percent. XML attributes supply the fill's fixed width, corner radius,
 * background color and starting progress, read once during construction. setProgress can be called
 * again later to resize the fill.
 */
package com.selmenia.alifbeekids.ui.kit

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.selmenia.alifbeekids.R
import com.google.android.material.card.MaterialCardView

class MyProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var mainProgress : MaterialCardView
    private lateinit var mcvBack : MaterialCardView
    private lateinit var mainLayout : ConstraintLayout
    /**
     * Fill width in pixels from pb_width, used only when setProgress receives a negative value.
     */
    private var progressBarWidth: Int = 0
    private var mainHeight: Float = context.resources.getDimension(R.dimen.portrait_btn_h)
    private var progressBarRadius: Float = 0f
    private var progressBarBGColor: Int = 0

    init {
        val view = inflate(context, R.layout.layout_progress_bar, this)
        mainProgress = view.findViewById(R.id.mainProgress)!!
        mcvBack = view.findViewById(R.id.mcvBack)!!
        mainLayout = view.findViewById(R.id.mainLayout)!!

        setAttrs(attrs)
    }

    private fun setAttrs(attrs: AttributeSet?){
        if(attrs != null){
            val attrsArray = context.obtainStyledAttributes( attrs, R.styleable.custom_my_progress_bar_attrs, 0, 0)

            val viewAttrs = intArrayOf(android.R.attr.layout_width)
            val viewAttrsArray = context.obtainStyledAttributes(attrs, viewAttrs)

            // Index 0 is the single attribute requested in viewAttrs, layout_width; -2 comes back
            // when it is absent.
            mainHeight = viewAttrsArray.getDimensionPixelSize(0, -2).toFloat()
            progressBarWidth = attrsArray.getDimension(R.styleable.custom_my_progress_bar_attrs_pb_width, 0f).toInt()
            progressBarRadius = attrsArray.getDimension(R.styleable.custom_my_progress_bar_attrs_pb_radius, context.resources.getDimension(R.dimen.child_progress_bar_radius))
            progressBarBGColor = attrsArray.getInt(R.styleable.custom_my_progress_bar_attrs_pb_bg_color, 0)

            setProgress(attrsArray.getInteger(R.styleable.custom_my_progress_bar_attrs_progress, 0))

            setProgressBarBGColor()
            viewAttrsArray.recycle()
        }
    }

    /**
     * A color of 0 leaves the layout's own background in place; the radius is applied to both
     * track and fill either way.
     */
    private fun setProgressBarBGColor(){
        if (progressBarBGColor != 0){
            mainLayout.setBackgroundColor(progressBarBGColor)
        }
        mcvBack.radius = progressBarRadius
        mainProgress.radius = progressBarRadius
    }

    fun setProgress(progressValue: Int){
        // Negative values skip the percent mapping and size the fill to a fixed pixel width
        // instead.
        if (progressValue < 0){
            val params = mainProgress.layoutParams
            params.width = progressBarWidth
            mainProgress.layoutParams = params
        } else {
            var percentMain = 0
            var progress = progressValue
            // Values above 100 clamp to 100, which maps to the full width.
            if (progress > 100)
                progress = 100

            // Maps 0..100 progress onto 15..100 percent of the bar width
            percentMain = 15 + (progress * 85) / 100
            // Integer math: 50 gives 15 + 4250 / 100 = 57, so the fill takes 0.57 of the width;
            // cloning keeps every other constraint and only this percent changes.
            val set = ConstraintSet()
            set.clone(mainLayout)
            set.constrainPercentWidth(R.id.mainProgress, percentMain.toFloat() / 100)
            set.applyTo(mainLayout)
        }
    }
}
