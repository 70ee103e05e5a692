package com.selmenia.alifbeekids.ui.kit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

import com.selmenia.alifbeekids.R

class RoundedCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var cornerRadius: Float = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var maskBitmap: Bitmap? = null
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    init {
        setAttrs(attrs)
        // Drawing the mask with CLEAR erases the offscreen copy wherever the mask is opaque, which
        // is only at the corners.
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // ViewGroups skip draw() by default; without this the override below never runs and no
        // corners are clipped.
        setWillNotDraw(false)
    }

    private fun setAttrs(attrs: AttributeSet?) {
        attrs?.apply {
            context.obtainStyledAttributes(
                this,
                R.styleable.rounded_layout_attrs,
                0, 0
            ).apply {

                cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimensionPixelSize(0, 0).toFloat(),
                    context.resources.displayMetrics
                )

                recycle()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        // Create an offscreen bitmap and canvas.
        val offscreenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val offscreenCanvas = Canvas(offscreenBitmap)

        // Draw the view and its children to the offscreen canvas.
        super.draw(offscreenCanvas)

        // If the mask bitmap is missing or does not match the current size, create it.
        if (maskBitmap == null || maskBitmap?.width != width || maskBitmap?.height != height) maskBitmap = createMask(width, height)

        maskBitmap?.apply {
            // Draw the mask bitmap onto the offscreen bitmap.
            offscreenCanvas.drawBitmap(this, 0f, 0f, maskPaint)
            // Draw the offscreen bitmap onto the main canvas.
            canvas.drawBitmap(offscreenBitmap, 0f, 0f, paint)
        }
    }

    /**
     * Alpha-only mask that starts opaque over the whole view and then has the rounded rectangle
     * cleared, so only the four corners stay opaque.
     */
    private fun createMask(width: Int, height: Int): Bitmap {
        val maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val maskCanvas = Canvas(maskBitmap)

        val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        maskPaint.color = Color.WHITE
        maskCanvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), maskPaint)

        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        maskCanvas.drawRoundRect(RectF(0F, 0F, width.toFloat(), height.toFloat()), cornerRadius, cornerRadius, maskPaint)

        return maskBitmap
    }

    /**
     * dimenValue is read as dp. For example, 12 on a display of density 2.0 gives a 24 px radius.
     */
    fun setCornerRadius(dimenValue: Int) {
        cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dimenValue.toFloat(),
            context.resources.displayMetrics
        )
        // Drop the cached mask so it is rebuilt with the new corner radius.
        maskBitmap = null
        requestLayout() // Request layout to redraw with the new corner radius.
    }
}
