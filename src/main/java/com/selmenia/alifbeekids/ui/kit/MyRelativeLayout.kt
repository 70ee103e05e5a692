/*
 * Builds an image button that plays a click sound and shrinks its image while pressed.
 * Construction inflates the layout, reads XML attributes for the image, its size, the sound choice
 * and whether sound plays, then installs the touch listener that animates the scale. Any click
 * listener set on it is wrapped so the sound is requested before the caller's handler runs.
 */
package com.selmenia.alifbeekids.ui.kit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R

class MyRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var finishView : View

    private lateinit var mainImage : ImageView
    private var backgroundResId : Int = 0
    private var mainResId : Int = 0
    private var _height : Int = 0
    private var _width : Int = 0
    /**
     * Read by playSound: true plays pop_backward, false plays pop_forward.
     */
    private var isBackwardAction : Boolean = true
    private var btnHasSound : Boolean = true

    init {
        finishView = LayoutInflater.from(context).inflate(R.layout.layout_back_button, this, true)
        mainImage = finishView.findViewById(R.id.btn_image)!!

        setAttrs(attrs)
        touchListenerEffect()
    }

    /**
     * A null listener still installs a wrapper, so the view stays clickable but a click does
     * nothing and plays no sound.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(OnClickListener {
            if (l != null) {
                if (btnHasSound) playSound()
                l.onClick(it)
            }
        })
    }

    private fun setAttrs(attrs: AttributeSet?){
        if(attrs != null){
            val attrsArray = context.obtainStyledAttributes( attrs, R.styleable.custom_back_btn_attrs, 0, 0)

            backgroundResId = attrsArray.getResourceId(R.styleable.custom_back_btn_attrs_back_btn_bg, 0)
            mainResId = attrsArray.getResourceId(R.styleable.custom_back_btn_attrs_back_btn_main_img, 0)
            _width = attrsArray.getDimensionPixelSize(R.styleable.custom_back_btn_attrs_back_btn_main_img_width, 0)
            _height = attrsArray.getDimensionPixelSize(R.styleable.custom_back_btn_attrs_back_btn_main_img_height, 0)
            isBackwardAction = attrsArray.getBoolean(R.styleable.custom_back_btn_attrs_back_btn_bool_action, true)
            btnHasSound = attrsArray.getBoolean(R.styleable.custom_back_btn_attrs_back_btn_has_sound, true)

            setBgImage()
            setMainImage()
            setLayoutParams()

            attrsArray.recycle()
        }
    }

    /**
     * Setting either dimension replaces both, so a width of 40 with no height gives 40 by 0; with
     * neither set, the image is a back_btn_size square.
     */
    private fun setLayoutParams(){
        val defaultSize = resources.getDimensionPixelSize(R.dimen.back_btn_size)
        var margins = RelativeLayout.LayoutParams(defaultSize, defaultSize)

        if (_width != 0 || _height != 0){
            margins = RelativeLayout.LayoutParams(_width, _height)
        }

        mainImage.layoutParams = margins
        mainImage.requestLayout()
    }

    private fun setBgImage(){
    }


    /**
     * A missing attribute yields id 0, which falls back to the default back icon.
     */
    private fun setMainImage(){
        if (mainResId == 0){
            mainImage.setImageResource(R.drawable.ic_back_btn)
        } else {
            mainImage.setImageResource(mainResId)
        }
    }

    // Shrinks the image while pressed and restores it on release, cancel or drag outside
    @SuppressLint("ClickableViewAccessibility")
    private fun touchListenerEffect() {
        // Shared across touch events so a drag outside restores the scale once, not on every move
        // event.
        var movedOutSide = true
        this.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    movedOutSide = false
                    mainImage.animate().scaleX(0.74F).scaleY(0.74F).setDuration(100).start()
                }
                MotionEvent.ACTION_MOVE -> {
                    // getX and getY are relative to the view, so adding left and top and testing
                    // the parent-space rect checks the view's own bounds: with left 50 and right
                    // 150, an x of 120 gives 170, which is outside.
                    val clickedHere: Boolean =
                        Rect(v.left, v.top, v.right,v.bottom).contains(
                            v.left + event.getX().toInt(),
                            v.top + event.getY().toInt()
                        )
                    if (!clickedHere && !movedOutSide){
                        movedOutSide = true
                        mainImage.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100).start()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    movedOutSide = true
                    mainImage.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100).start()
                }
                MotionEvent.ACTION_UP -> {
                    movedOutSide = true
                    mainImage.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100).start()
                }
            }
            // Returning false leaves the event unconsumed, so normal press and click handling,
            // including the wrapped click listener, still runs.
            false
        }
    }
    private fun playSound(){
        if (isBackwardAction){
            MyApp.playAudioFromResources(context, R.raw.pop_backward)
        } else {
            MyApp.playAudioFromResources(context, R.raw.pop_forward)
        }
    }

}
