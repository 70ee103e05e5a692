/*
 * Main toolbar that inflates its own layout into itself and binds the title, step counter and
 * music icon in init. It then applies XML attributes once through private setters. Music and step
 * visibility come only from those attributes. The title, title colour, background colour and step
 * text can be changed afterwards through public methods.
 */
package com.selmenia.alifbeekids.ui.kit

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity

class MyToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private lateinit var finishView: View
    private lateinit var toolBar: Toolbar
    private lateinit var ivMusic: ImageView
    private lateinit var tvSteps: TextView
    private lateinit var tvTitle: TextView

    private var isMusicVisible = false
    private var isStepsVisible =false
    private var toolbarText =""

    /**
     * 0 means unset, so a fully transparent colour is never applied and the layout's background
     * stays.
     */
    private var toolbarBgColor = 0

    init {
        // attachToRoot is true, so the views become children of this toolbar. Each !! fails at
        // construction if main_toolbar lacks that id.
        val view = LayoutInflater.from(context).inflate(R.layout.main_toolbar, this, true)
        finishView = view
        toolBar = findViewById(R.id.top_toolbar)!!
        ivMusic = findViewById(R.id.ivMusic)!!
        tvSteps = findViewById(R.id.tvSteps)!!
        tvTitle = findViewById(R.id.tvTitle)!!

        setAttrs(attrs)
    }

    private fun setAttrs(attrs: AttributeSet?) {
        // With no attrs, all setters are skipped, so the icon, steps and title keep the layout's
        // defaults.
        if (attrs != null) {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.toolbar_attrs, 0, 0)
            // Indices into R.styleable.toolbar_attrs
            toolbarText = typedArray.getString(3)?: ""
            toolbarBgColor = typedArray.getColor(0, 0)
            isMusicVisible = typedArray.getBoolean(1, false)
            isStepsVisible = typedArray.getBoolean(2, false)
            setToolbarText()
            setIsMusicVisible()
            setIsStepsVisible()
            setToolbarBgColor()
            typedArray.recycle()
        }
    }

    private fun setToolbarBgColor() {
        if (toolbarBgColor != 0) toolBar.setBackgroundColor(toolbarBgColor)
    }

    /**
     * Passing 0 stores the value but leaves the current background unchanged.
     */
    fun updateToolbarBgColor(color :Int) {
        this.toolbarBgColor = color
        setToolbarBgColor()
    }

    fun updateToolbarTextColor(color :Int) {
        tvTitle.setTextColor(color)
    }

    private fun setIsStepsVisible() {
        tvSteps.visibility = if (isStepsVisible) View.VISIBLE else View.GONE
    }

    /**
     * The click handler is installed only when the attribute asks for the icon. On click it flips
     * the icon before the mute state changes and plays a sound. It then starts or stops music only
     * when the context is a BaseActivity.
     */
    private fun setIsMusicVisible() {
        if (isMusicVisible) {
            ivMusic.visibility = View.VISIBLE
            if (MyApp.isMusicMuted()) ivMusic.setImageResource(R.drawable.ic_music_off) else ivMusic.setImageResource(R.drawable.ic_music_on)
            ivMusic.setOnClickListener {

                if (MyApp.isMusicMuted()) ivMusic.setImageResource(R.drawable.ic_music_on) else ivMusic.setImageResource(R.drawable.ic_music_off)
                MyApp.playAudioFromResources(context, R.raw.pop_forward)

                if (MyApp.isMusicMuted()) (context as? BaseActivity)?.startPlayingMusic(isMuted = false)
                else (context as? BaseActivity)?.stopPlayingMusic(isMuted = true)
            }
        } else {
            ivMusic.visibility = View.GONE
        }
    }


    private fun setToolbarText() {
        tvTitle.text = toolbarText
    }

    /**
     * Null is ignored, leaving earlier handlers. The id is rlBackBtn, unlike the syllabus
     * toolbar's rl_backBtn, and a missing view throws.
     */
    fun setBackListener(clickListener: (() -> Unit)?) {
        clickListener?.let { finishView.findViewById<MyRelativeLayout>(R.id.rlBackBtn)!!.setOnClickListener { clickListener.invoke() } }
    }

    /**
     * Updates both the stored text and the view; unlike updateToolbarText in the syllabus toolbar,
     * an empty string is applied.
     */
    fun setToolbarTitle(value: String) {
        toolbarText = value
        tvTitle.text = value
    }

    fun setTvSteps(text: String) {
        tvSteps.text = text
    }

}
