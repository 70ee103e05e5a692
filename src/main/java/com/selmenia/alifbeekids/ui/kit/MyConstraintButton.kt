/*
 * Pill-shaped custom button built from an inflated layout: a MaterialCardView holds a coloured
 * layer over a taller shadow layer, plus a label and start and end icons. The constructor inflates
 * the layout, reads XML attributes into fields and applies colour, icon, size and text from those
 * fields. It then installs a touch listener that shortens the card and shadow while pressed, so
 * the button looks pushed in. Clicks are wrapped so a forward or backward sound plays first, and
 * the public setters change text, colour and icon after construction by reusing the same apply
 * methods.
 */
package com.selmenia.alifbeekids.ui.kit

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.google.android.material.card.MaterialCardView

import java.util.Locale

class MyConstraintButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(
        context,
        attrs,
        defStyleAttr
    ) {
    /**
     * setAttrs fills these fields from XML, and the apply methods read them, so they must be set
     * before setBgImage, setIcon and the rest run.
     */
    private var iconResId = 0
    private var btnColor = 0
    private var btnIconWidth = 0
    private var btnIconHeight = 0
    /**
     * -1 means no start margin was given, and setIconMargin then leaves the margin alone.
     */
    private var btnIconStartMargin = -1
    private var btnTextAlignment = 0
    private var text: String = ""
    private var textColor = 0
    private var textSize = 0
    private var isTextCaps = false
    private var isBackwardAction = false

    /**
     * These initializers run before init because they are declared above it, so setAttrs can
     * already subtract bottomMargin. Without attributes, mainHeight keeps the portrait button
     * height.
     */
    private var bottomMargin =
        context.resources.getDimension(R.dimen.portrait_btn_shadow_h)
    private var mainHeight = context.resources.getDimension(R.dimen.portrait_btn_h)
    private var mainLayout:MaterialCardView
    private var vBtnColor: RoundedCornerLayout
    private var vBtnShadow: RoundedCornerLayout
    private var tvBtn: TextView
    private var ivStart: ImageView
    private var ivEnd: ImageView

    init {

        // Inflating with this as root attaches the layout to the button. Each findViewById!!
        // throws during construction if the layout lacks that id, and the views must exist before
        // setAttrs and touchListenerEffect use them.
        val mView = inflate(context, R.layout.layout_constraint_button, this)
        mainLayout = mView.findViewById(R.id.cvBtn)!!
        vBtnColor = mView.findViewById(R.id.vBtnColor)!!
        vBtnShadow = mView.findViewById(R.id.vBtnShadow)!!
        tvBtn = mView.findViewById(R.id.tvBtn)!!
        ivStart = mView.findViewById(R.id.ivStart)!!
        ivEnd = mView.findViewById(R.id.ivEnd)!!
        setAttrs(attrs)
        touchListenerEffect()
    }

    /**
     * The wrapper plays the sound before the caller's handler runs, so every click routed through
     * here is heard. Passing null clears the listener with no sound wrapper.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        // when btn pressed play sound
        val oriListener = if (clickListener != null) OnClickListener { view ->
            playSound()
            clickListener.onClick(view)
        } else null
        super.setOnClickListener(oriListener)
    }

    private fun setAttrs(attrs: AttributeSet?) {

        // With no attributes nothing is read and no apply method runs, so the inflated layout
        // keeps its defaults.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.custom_btn_icon_attrs,
                0, 0
            )
            val attributeArray = intArrayOf(
                android.R.attr.layout_height // 0
            )

            val ta = context.obtainStyledAttributes(attrs, attributeArray)
            // getLayoutDimension returns -1 for match_parent and -2 for wrap_content, so only an
            // explicit height passes the check below. The fallback when the attribute is absent is
            // wrap_content.
            val layoutHeight = ta.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT)

            mainHeight = layoutHeight.toFloat()
            if (mainHeight > 0) {
                // Example: for a 60px height and an 8px shadow dimension, the shadow layer is
                // 60px, the coloured layer 52px and every corner radius 26px, which gives fully
                // round ends.
                val mHeightWithoutMargin = mainHeight - bottomMargin
                vBtnShadow.layoutParams.height = mainHeight.toInt()
                vBtnColor.layoutParams.height = mHeightWithoutMargin.toInt()
                mainLayout.radius = mHeightWithoutMargin / 2
                vBtnColor.setCornerRadius((mHeightWithoutMargin / 2).toInt())
                vBtnShadow.setCornerRadius((mHeightWithoutMargin / 2).toInt())
            }
            // The styleable indices are read by position. Each default below (0, -1, false, empty)
            // is the "not set" value that the apply methods check for.
            val tvStyle = typedArray.getResourceId(
                2,
                -1
            )
            if (tvStyle != -1) tvBtn.setTextAppearance(tvStyle)
            iconResId =
                typedArray.getResourceId(3, 0)
            btnTextAlignment = typedArray.getInteger(
                9,
                0
            )
            btnColor =
                typedArray.getInteger(1, 0)
            textColor =
                typedArray.getResourceId(
                    10,
                    0
                )
            textSize =
                typedArray.getDimensionPixelSize(
                    11,
                    0
                )
            isTextCaps =
                typedArray.getBoolean(0, false)
            text =
                typedArray.getString(8).orEmpty()
            btnIconWidth = typedArray.getDimensionPixelSize(
                6,
                0
            )
            btnIconHeight = typedArray.getDimensionPixelSize(
                4,
                0
            )
            btnIconStartMargin = typedArray.getDimensionPixelSize(
                5,
                -1
            )
            isBackwardAction = typedArray.getBoolean(
                7,
                false
            )
            // All fields are read before the apply calls run. Both typed arrays are recycled
            // afterwards and must not be used again.
            setBgImage()
            setIcon()
            setIconSize()
            setIconMargin()
            setTextProps()
            setTextSize()
            typedArray.recycle()
            ta.recycle()
        }
    }

    private fun setIconMargin() {
        // The margin applies only when there is an icon. The cast to this class's LayoutParams
        // relies on ivStart sitting directly in a ConstraintLayout.
        if (iconResId != 0 && btnIconStartMargin != -1) {
            val mParams = ivStart.layoutParams as LayoutParams
            mParams.marginStart = btnIconStartMargin
            ivStart.layoutParams = mParams
        }

    }

    private fun setBgImage() {
        // btnColor picks a fill and shadow colour pair, and values outside 0–10 fall back to the
        // same green as 0. Cases without setStrokeColor leave the card's current stroke, so
        // switching colours through setBtnColor keeps a stroke set by an earlier colour.
        when (btnColor) {
            0 -> { // green
                vBtnColor.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                vBtnShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.greenDark))
            }
            1 -> { // red
                vBtnColor.setBackgroundColor(ContextCompat.getColor(context, R.color.kindergarten2Bg))
                vBtnShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.redMedium))
                mainLayout.setStrokeColor(ContextCompat.getColor(context, R.color.redDark))
            }
            2 -> { // white
                vBtnColor.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                vBtnShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.greyLight))
                mainLayout.setStrokeColor(ContextCompat.getColor(context, R.color.violet))
            }
            3 -> { // yellow
                vBtnColor.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow))
                vBtnShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.yellowDark))
            }
            4 -> { // games
                vBtnColor.setBackgroundColor(ContextCompat.getColor(context, R.color.gamesBg))
                vBtnShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.gamesBar))
            }
            5 -> { // facebook
                vBtnColor.setBackgroundColor(ContextCompat.getColor(context, R.color.faceBookBlue))
                vBtnShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.faceBook))
                mainLayout.setStrokeColor(ContextCompat.getColor(context, R.color.faceBookBlueDark))
            }

            6 -> { // cyan
                vBtnColor.setBackgroundColor(ContextCompat.getColor(context, R.color.cyanDark))
                vBtnShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.cyanDarkShadow))
            }
            7 -> { // disable
                vBtnColor.setBackgroundColor(ContextCompat.getColor(context, R.color.disable_btn_color))
                vBtnShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.disable_btn_color_shadow))
            }
            8 -> { // blue
                vBtnColor.setBackgroundColor(ContextCompat.getColor(context, R.color.blueMedium))
                vBtnShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.blueDark))
            }

            9 -> { // white with red stroke
                vBtnColor.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                vBtnShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.greyLight))
                mainLayout.setStrokeColor(ContextCompat.getColor(context, R.color.redDark))
            }
            10 -> { // music
                vBtnColor.setBackgroundColor(ContextCompat.getColor(context, R.color.musicButton))
                vBtnShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.musicBg))
                mainLayout.setStrokeColor(ContextCompat.getColor(context, R.color.violet))
            }
            else -> {
                vBtnColor.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                vBtnShadow.setBackgroundColor(ContextCompat.getColor(context, R.color.greenDark))
            }
        }
    }

    private fun setIcon() {
        // An icon id of 0 hides the start icon with GONE, so the text can take its space.
        if (iconResId != 0) {
            ivStart.setImageResource(iconResId)
            ivStart.visibility = VISIBLE
        } else ivStart.visibility = GONE
    }

    private fun setTextProps() {
        tvBtn.isAllCaps = isTextCaps
        if (text.isNotEmpty()) {
            // Alignment 5 is handed straight to textAlignment and the end icon stays INVISIBLE,
            // still taking layout space. Any other value hides the end icon and, when there is no
            // start icon either, lets the text shrink to its content width.
            when (btnTextAlignment) {
                5 -> {

                    ivEnd.visibility = INVISIBLE
                    tvBtn.textAlignment = btnTextAlignment

                }
                else -> { // no text alignment
                    ivEnd.visibility = GONE
                    if (iconResId == 0) {

                        tvBtn.layoutParams.width = LayoutParams.WRAP_CONTENT
                    }
                }
            }
            // textColor is a colour resource id, not a colour value; 0 means unset and gives
            // white.
            if (textColor == 0) {
                tvBtn.setTextColor(ContextCompat.getColor(context, R.color.white_color))
            } else tvBtn.setTextColor(ContextCompat.getColor(context, textColor))
            tvBtn.text = text
        } else {
            // Empty text hides the label entirely, which leaves an icon-only button.
            tvBtn.visibility = GONE
            ivEnd.visibility = GONE
        }
        tvBtn.requestLayout()
    }

    private fun setIconSize() {
        // Both dimensions must be non-zero; a single given size is ignored and the layout's icon
        // size stays.
        if (iconResId != 0 && btnIconHeight != 0 && btnIconWidth != 0) {
            ivStart.layoutParams.width = btnIconWidth
            ivStart.layoutParams.height = btnIconHeight
            ivStart.requestLayout()
        }
    }

    private fun setTextSize() {
        // getDimensionPixelSize returned pixels, so the unit is set to PX. setTextAttrs instead
        // uses the textSize property, which takes sp.
        if (textSize != 0) tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun touchListenerEffect() {
        // vColorParams belongs to the card, not to vBtnColor. The same param objects are changed
        // on each event, and requestLayout applies them.
        val vBtnParams = vBtnShadow.layoutParams as MarginLayoutParams
        val vColorParams = mainLayout.layoutParams as MarginLayoutParams

        this.setOnTouchListener { v, event ->
            when (event?.action) {

                MotionEvent.ACTION_DOWN -> {


                    // Pressing shrinks both the shadow layer and the card by bottomMargin, so the
                    // coloured face drops onto the shadow; for example, 60px becomes 52px.
                    vBtnParams.height = (mainHeight - bottomMargin).toInt()
                    vColorParams.height = (mainHeight - bottomMargin).toInt()

                    vBtnShadow.requestLayout()
                    mainLayout.requestLayout()
                }

                MotionEvent.ACTION_UP -> {
                    vBtnParams.height = mainHeight.toInt()
                    vColorParams.height = mainHeight.toInt()
                    vBtnShadow.requestLayout()
                    mainLayout.requestLayout()
                }
                MotionEvent.ACTION_CANCEL -> {
                    vBtnParams.height = mainHeight.toInt()
                    vColorParams.height = mainHeight.toInt()
                    vBtnShadow.requestLayout()
                    mainLayout.requestLayout()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Adding the touch offsets to v.left and v.top gives the point in parent
                    // coordinates, which is checked against the view's bounds there. Leaving the
                    // bounds restores full height, as on release.
                    if (!Rect(v.left, v.top, v.right, v.bottom).contains(
                            v.left + event.x.toInt(),
                            v.top + event.y.toInt()
                        )
                    ) {
                        vBtnParams.height = mainHeight.toInt()
                        vColorParams.height = mainHeight.toInt()
                        vBtnShadow.requestLayout()
                        mainLayout.requestLayout()
                    }
                }
            }

            // Returning false leaves the event unconsumed, so the view's normal click handling,
            // and with it the sound wrapper, still runs.
            return@setOnTouchListener false
        }
    }

    fun setTextAttrs(
        textString: String? = null,
        textColor: Int? = null,
        textSize: Int? = null
    ) {

        // Null or empty strings keep the current text. Outside landscape the text is upper-cased
        // with Locale.ROOT, so the result does not depend on the device language.
        textString?.let {
            if (textString.isNotEmpty()) {
                tvBtn.text =
                    if (context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) it.uppercase(
                        Locale.ROOT
                    ) else it

            }
        }
        // tvBtn.textSize takes sp, unlike the pixel size read from XML.
        textSize?.let {
            tvBtn.textSize = it.toFloat()

        }
        // Expects a colour resource id, which ContextCompat resolves to a colour.
        textColor?.let {
            tvBtn.setTextColor(ContextCompat.getColor(context, it))
        }

    }

    /**
     * Re-runs only setBgImage, so the accepted codes are those handled there.
     */
    fun setBtnColor(btnColorAtt: Int) {
        this.btnColor = btnColorAtt
        setBgImage()
    }

    /**
     * Returns what the label shows, which may be the upper-cased form from setTextAttrs.
     */
    fun getText(): String {
        return tvBtn.text.toString()
    }

    private fun playSound() {
        // isBackwardAction is set only from XML and picks the backward sound; otherwise the
        // forward one plays.
        if (isBackwardAction) {
            MyApp.playAudioFromResources(context, R.raw.pop_backward)
        } else {
            MyApp.playAudioFromResources(context, R.raw.pop_forward)
        }
    }

    fun setBtnText(text: String) {
        // Empty text is ignored, and unlike setTextAttrs this never upper-cases. invalidate and
        // requestLayout redraw and re-measure the label.
        if (text.isNotEmpty()) {
            tvBtn.text = text
            tvBtn.invalidate()
            tvBtn.requestLayout()
        }
    }

    /**
     * An id of 0 hides the icon through setIcon. The icon's size and margin are not reapplied
     * here.
     */
    fun setBtnIcon(drawableResId: Int) {
        this.iconResId = drawableResId
        // setIcon makes an icon hidden as GONE visible again once a non-zero id is set.
        setIcon()
        ivStart.requestLayout()
    }

}
