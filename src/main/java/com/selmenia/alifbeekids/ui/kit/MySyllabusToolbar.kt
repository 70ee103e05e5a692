/*
 * Custom toolbar for syllabus screens that inflates its own layout into itself, binds every child
 * view once in init, then configures them from XML attributes. Attribute values are kept in
 * private flags, and a set of private appliers copies those flags onto view visibility, title
 * text, background colour and the music icon. invalidateToolBar reruns the same appliers, so later
 * flag changes take effect. Public methods let the host screen swap the title, background colour,
 * child name and avatar. They also install back and favourite callbacks, show the premium button
 * by payment status and animate the child-list arrow.
 */
package com.selmenia.alifbeekids.ui.kit

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmenia.alifbeekids.MyApp
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.basemvc.BaseActivity
import com.selmenia.alifbeekids.ui.main.SettingsActivity
import com.selmenia.alifbeekids.utils.Utils.getUserPaymentStatus
import com.selmenia.alifbeekids.utils.Utils.goToActivity
import com.selmenia.alifbeekids.utils.Utils.goToActivityWithIntent

class MySyllabusToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Root returned by inflate with attachToRoot true, which is this toolbar itself; the listener
     * setters search it again for their buttons.
     */
    private lateinit var finishView: View
    private lateinit var ivSelectedChildAvatar: ImageView
    private lateinit var tvSelectedChildName: TextView
    private lateinit var tvTitle: TextView
    private lateinit var ivChildArrow: ImageView
    private lateinit var btnFavorite: MyConstraintButton
    private lateinit var btnParentsArea: MyConstraintButton
    private lateinit var btnGetPremium: MyConstraintButton
    private lateinit var rlBackBtn: MyRelativeLayout
    private lateinit var toolBar: ConstraintLayout
    /**
     * The only public view field. Its visibility is overwritten by setSelectedChildVisible
     * whenever the appliers run.
     */
    lateinit var constLaySelectedChild: ConstraintLayout
    private lateinit var ivMusic: ImageView

    private var isBtnBackVisible = false
    private var isBtnGetPremiumVisible = false
    private var isSelectedChildVisible = false
    private var isTitleVisible = false
    private var toolbarText :String = ""
    /**
     * -1 means no colour was given, and setToolbarBgColor skips it, so a colour whose int value is
     * -1 is never applied.
     */
    private var toolbarBgColor = -1

    init {
        // attachToRoot is true, so the layout's views become children of this toolbar and
        // findViewById on this finds them. Each !! fails at construction if the layout lacks that
        // id.
        val view = LayoutInflater.from(context).inflate(R.layout.toolbar_syllabus, this, true)
        finishView = view
        ivSelectedChildAvatar = findViewById(R.id.ivSelectedChildAvatar)!!
        tvSelectedChildName = findViewById(R.id.tvSelectedChildName)!!
        tvTitle = findViewById(R.id.tv_title)!!
        ivChildArrow = findViewById(R.id.ivChildArrow)!!
        btnFavorite = findViewById(R.id.btnFavorite)!!
        btnParentsArea = findViewById(R.id.btnParentsArea)!!
        btnGetPremium = findViewById(R.id.btnGetPremium)!!
        rlBackBtn = findViewById(R.id.rl_backBtn)!!
        toolBar = findViewById(R.id.toolBar)!!
        constLaySelectedChild = findViewById(R.id.constLaySelectedChild)!!
        ivMusic = findViewById(R.id.ivMusic)!!

        // No action until a listener is set through setFavBtnListener
        btnFavorite.setOnClickListener {
        }

        // Must run after every lookup above, because the appliers it calls touch the bound views.
        setAttrs(attrs)
    }

    private fun setAttrs(attrs: AttributeSet?) {
        // With no attrs nothing is read or applied, so the views keep the layout's state until
        // invalidateToolBar runs.
        if (attrs != null) {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.syllabus_toolbar_attrs, 0, 0)
            // Indices into R.styleable.syllabus_toolbar_attrs
            toolbarText = typedArray.getString(5)?: ""
            toolbarBgColor = typedArray.getColor(4, -1)
            isBtnGetPremiumVisible = typedArray.getBoolean(1, true)
            isSelectedChildVisible = typedArray.getBoolean(2, false)
            isBtnBackVisible = typedArray.getBoolean(0, false)
            isTitleVisible = typedArray.getBoolean(3, false)

            setBtnAttrs()
            setSelectedChildVisible()
            setTitleVisible()
            setBtnBackVisible()
            setToolbarBgColor()
            setToolbarText()
            setIsMusicVisible()

            // Recycled only after all reads; the appliers above use the copied fields, not the
            // array.
            typedArray.recycle()
        }
    }


    /**
     * Shows the icon whatever the flags say. The icon follows the current mute state; on click it
     * is flipped first, a sound plays, then music starts or stops. So a muted toolbar shows off,
     * and one click shows on and starts playing.
     */
    private fun setIsMusicVisible() {
        ivMusic.visibility = View.VISIBLE
        if (MyApp.isMusicMuted()) ivMusic.setImageResource(R.drawable.ic_music_off) else ivMusic.setImageResource(R.drawable.ic_music_on)
        ivMusic.setOnClickListener {

            if (MyApp.isMusicMuted()) ivMusic.setImageResource(R.drawable.ic_music_on) else ivMusic.setImageResource(R.drawable.ic_music_off)
            MyApp.playAudioFromResources(context, R.raw.pop_forward)

            // Tested against the same state as the icon line above. The music call runs only when
            // the context is a BaseActivity.
            if (MyApp.isMusicMuted()) (context as? BaseActivity)?.startPlayingMusic(isMuted = false)
            else (context as? BaseActivity)?.stopPlayingMusic(isMuted = true)
        }
    }

    private fun setToolbarBgColor() {
        if (toolbarBgColor != -1) toolBar.setBackgroundColor(toolbarBgColor)
    }

    /**
     * Stores the colour so invalidateToolBar reapplies it; passing -1 stores it but leaves the
     * current background.
     */
    fun updateToolbarBgColor(color :Int) {
        this.toolbarBgColor = color
        setToolbarBgColor()
    }

    /**
     * Hides the button when the payment status equals "premium" ignoring case, so "Premium" gives
     * GONE and any other value gives VISIBLE. No applier calls this, so callers must run it
     * themselves.
     */
    fun setBtnGetPremiumAttrs() {
        btnGetPremium.visibility = if (getUserPaymentStatus().equals("premium", true)) View.GONE else View.VISIBLE
    }

    /**
     * Only wires click handlers and changes no visibility. Both open SettingsActivity, the premium
     * one with the intent from setPackagesIntent.
     */
    private fun setBtnAttrs() {
        btnGetPremium.setOnClickListener {
            goToActivityWithIntent(context, SettingsActivity.IntentHandler.setPackagesIntent(context))
        }
        btnParentsArea.setOnClickListener {
            goToActivity(context, SettingsActivity::class.java)
        }
    }

    private fun setSelectedChildVisible() {
        if (isSelectedChildVisible) constLaySelectedChild.visibility = View.VISIBLE
        else constLaySelectedChild.visibility = View.GONE
    }

    /**
     * Rotates the arrow about its centre over 300 ms: true turns it from 0 to 180 degrees, false
     * from 180 back to 0. fillAfter keeps the final angle after the animation ends. The default
     * false runs the closing turn.
     */
    fun rotatTheListsArrow(isOpen: Boolean = false) {
        val ivArrow: ImageView = ivChildArrow
        val animSet = AnimationSet(true)
        animSet.interpolator = DecelerateInterpolator()
        animSet.fillAfter = true
        animSet.isFillEnabled = true

        val fromDegrees : Float
        val toDegrees : Float

        if (isOpen) {
            fromDegrees = 0.0f
            toDegrees = 180.0f
        } else {
            fromDegrees = 180.0f
            toDegrees = 0.0f
        }

        val animRotate = RotateAnimation(
            fromDegrees,
            toDegrees,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        animRotate.duration = 300
        animRotate.fillAfter = true
        animSet.addAnimation(animRotate)
        ivArrow.startAnimation(animSet)
    }

    private fun setTitleVisible() {
        if (isTitleVisible) tvTitle.visibility = View.VISIBLE
        else tvTitle.visibility = View.GONE
    }

    private fun setBtnBackVisible() {
        if (isBtnBackVisible) rlBackBtn.visibility = View.VISIBLE
        else rlBackBtn.visibility = View.GONE
    }

    private fun setToolbarText() {
        tvTitle.text = toolbarText
    }

    /**
     * A null listener is ignored and leaves any earlier handler. The lookup finds the same view as
     * rlBackBtn.
     */
    fun setBackListener(clickListener: (() -> Unit)?) {
        clickListener?.let { finishView.findViewById<MyRelativeLayout>(R.id.rl_backBtn)!!.setOnClickListener { clickListener.invoke() } }
    }

    /**
     * Replaces the empty handler set in init; null is ignored.
     */
    fun setFavBtnListener(clickListener: (() -> Unit)?) {
        clickListener?.let { finishView.findViewById<MyConstraintButton>(R.id.btnFavorite)!!.setOnClickListener { clickListener.invoke() } }
    }

    fun setSelectedChild(childName: String, childAvatarResource: Int) {
        ivSelectedChildAvatar.setImageResource(childAvatarResource)
        tvSelectedChildName.text = childName
    }

    /**
     * An empty string is ignored. Otherwise the title changes at once, and the back flag is set,
     * which reaches the view only when setBtnBackVisible runs again, as in invalidateToolBar.
     */
    fun updateToolbarText(text: String){
        if(text.isNotEmpty()){
            isBtnBackVisible = true
            toolbarText = text
            setToolbarText()
            tvTitle.invalidate()
        }
    }

    /**
     * Reapplies every stored flag and value in the same order as setAttrs, and reinstalls the
     * premium, parents-area and music click handlers.
     */
    fun invalidateToolBar(){
        setBtnAttrs()
        setSelectedChildVisible()
        setTitleVisible()
        setBtnBackVisible()
        setToolbarBgColor()
        setToolbarText()
        setIsMusicVisible()
    }


}
