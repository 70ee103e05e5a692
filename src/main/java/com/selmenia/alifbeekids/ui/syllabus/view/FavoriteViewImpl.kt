/*
 * Shows the child's saved activities in a RecyclerView through ActivitiesAdapter in favorite mode,
 * or a no-item text when the list is empty. Three filter buttons (games, songs, videos) each tint
 * a selector image, slide it to their row and then report the chosen ActivityType to the listener.
 * setCurrentFilteredType runs the same tint and slide once after layout, for a filter given as a
 * string. Adapter taps are forwarded to the listener as play or favorite events. selectedColor
 * carries the selector's last target color between tint animations, and binding-based calls throw
 * once destroyView has run.
 */
package com.selmenia.alifbeekids.ui.syllabus.view

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentFavoriteBinding
import com.selmenia.alifbeekids.datalayer.models.common.ActivityType
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.syllabus.adapter.ActivitiesAdapter

class FavoriteViewImpl(inflater: LayoutInflater, parent: ViewGroup?)
    : BaseObservableMVCView<FavoriteView.OnBtnClickedListener>(), FavoriteView, ActivitiesAdapter.ActivityListener {


    /**
     * Nullable so destroyView can drop it; attachToRoot is false, so the parent does not receive
     * the view here.
     */
    private var _binding: FragmentFavoriteBinding? = FragmentFavoriteBinding.inflate(inflater, parent, false)
    /**
     * Throws NullPointerException after destroyView clears _binding, so binding-based methods must
     * not be called after that.
     */
    internal val binding get() = _binding!!
    /**
     * Start color of the next tint animation; set to blue in init and to each new target in
     * changeColorTheSelector.
     */
    private var selectedColor: Int = 0
    private var actsAdapter: ActivitiesAdapter? = null


    init {

        rootView = binding.root

        binding.mySyllabusToolbar.setBackListener { getListener()?.onBackClicked() }
        binding.mySyllabusToolbar.setBtnGetPremiumAttrs()


        binding.btnGames.setOnClickListener(this)
        binding.btnSongs.setOnClickListener(this)
        binding.btnVideos.setOnClickListener(this)

        selectedColor = ContextCompat.getColor(context, R.color.blue)
        // Starts empty; setActsViews fills it with updateList.
        actsAdapter = ActivitiesAdapter(activityList = ArrayList(), listener = this, isFavorite = true)

        binding.rvCollection.setAdapter(actsAdapter)
        binding.rvCollection.setHasFixedSize(true)


    }

    override fun destroyView() {
        _binding = null
    }

    override fun recreateToolbar() {
        binding.mySyllabusToolbar.invalidateToolBar()
    }

    /**
     * On an empty list the adapter is not updated, so its previous items stay in it while the
     * RecyclerView is hidden.
     */
    override fun setActsViews(list: List<CollectionActivityEntity>) {

        if (list.isEmpty()) {
            binding.tvNoItem.visibility = View.VISIBLE
            binding.rvCollection.visibility = View.INVISIBLE
        } else {
            binding.rvCollection.visibility = View.VISIBLE
            binding.tvNoItem.visibility = View.GONE
            actsAdapter?.updateList(list)
        }
    }

    override fun updateFavCards(favPosition: Int) {
        actsAdapter?.updateItemFav(favPosition)
    }

    /**
     * Row y values are only valid after layout, so the move waits for a global layout pass. The
     * listener removes itself, so each call animates once. An unmatched string still removes it
     * without animating.
     */
    override fun setCurrentFilteredType(selectedFavFilteredType: String) {
        binding.constLayGames.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                when (selectedFavFilteredType) {
                    ActivityType.GAME.nameValue -> {
                        changeColorTheSelector(ContextCompat.getColor(context, R.color.blue))
                        moveTheSelector(binding.constLayGames.y)
                    }
                    ActivityType.AUDIO.nameValue -> {
                        changeColorTheSelector(ContextCompat.getColor(context, R.color.violetLight))
                        moveTheSelector(binding.constLaySongs.y)
                    }
                    ActivityType.VIDEO.nameValue -> {
                        changeColorTheSelector(ContextCompat.getColor(context, R.color.greenCloud))
                        moveTheSelector(binding.constLayVideos.y)
                    }
                }
                binding.constLayGames.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }


    companion object {
        /**
         * Duration in milliseconds shared by the slide and tint animations.
         */
        const val animDuration = 300L
    }


    /**
     * Each branch tints the selector, slides it to the row, then notifies the listener; a null
     * view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnGames -> {
                changeColorTheSelector(ContextCompat.getColor(context, R.color.blue))
                moveTheSelector(binding.constLayGames.y)
                getListener()?.onFilterClicked(ActivityType.GAME)
            }
            R.id.btnVideos -> {
                changeColorTheSelector(ContextCompat.getColor(context, R.color.greenCloud))
                moveTheSelector(binding.constLayVideos.y)
                getListener()?.onFilterClicked(ActivityType.VIDEO)
            }
            R.id.btnSongs -> {
                changeColorTheSelector(ContextCompat.getColor(context, R.color.violetLight))
                moveTheSelector(binding.constLaySongs.y)
                getListener()?.onFilterClicked(ActivityType.AUDIO)
            }
        }
    }

    /**
     * Moves only vertically. The path runs from the selector's current x,y to the same x at toY,
     * and the animator drives View.X and View.Y along it. Example: selector at y=40 and toY=200
     * travels 160 px in 300 ms.
     */
    internal fun moveTheSelector(toY: Float) {
        Path().apply {
            moveTo(binding.ivSelector.x, binding.ivSelector.y)
            this.lineTo(binding.ivSelector.x, toY)
            ObjectAnimator.ofFloat(binding.ivSelector, View.X, View.Y, this).apply {
                duration = animDuration
                start()
            }
        }
    }

    /**
     * Animates from selectedColor to colorTo with ArgbEvaluator and applies each frame as an
     * SRC_IN color filter. _binding is read with safe calls, so frames arriving after destroyView
     * are skipped.
     */
    internal fun changeColorTheSelector(colorTo: Int) {
        ValueAnimator.ofObject(ArgbEvaluator(), selectedColor, colorTo)
            .apply {
                duration = animDuration
                addUpdateListener { animator -> _binding?.ivSelector?.setColorFilter(animator.animatedValue as Int, PorterDuff.Mode.SRC_IN) }
                start()
            }

        // Updated at once rather than when the animation ends, so the next call starts from this
        // target color.
        selectedColor = colorTo
    }

    /**
     * Adapter row taps become play requests for the listener.
     */
    override fun onActivityClicked(activity: CollectionActivityEntity) {
        getListener()?.onActivityPlayClicked(activity)
    }

    override fun onActivityFavClicked(activity: CollectionActivityEntity, pos: Int) {
        getListener()?.onActivityFavClicked(activity, pos)
    }


}
