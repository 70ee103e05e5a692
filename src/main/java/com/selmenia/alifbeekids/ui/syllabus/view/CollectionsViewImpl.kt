/*
 * Builds the screen that lists the collections of one category. The constructor inflates the
 * layout, routes the toolbar's back and favourite taps to the listener, colours the toolbar,
 * background and clouds from the category number and installs an empty collection adapter. Data
 * arrives later through setCollectionViews. A tapped collection comes back from the adapter
 * through onCollectionClicked and is passed on to the listener. The binding lives only until
 * destroyView: recreateToolbar reads it and must not run after that, whereas setCollectionViews
 * goes through the adapter field, which stays set.
 */
package com.selmenia.alifbeekids.ui.syllabus.view

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentCollectionBinding
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionEntity
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.syllabus.adapter.CollectionAdapter

class CollectionsViewImpl constructor(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    categoryType: Int
) : BaseObservableMVCView<CollectionsView.OnBtnClickedListener>(), CollectionsView,
    View.OnClickListener, CollectionAdapter.CollectionListener {

    /**
     * Cleared by destroyView; layout access goes through the binding getter below, which throws
     * once this is null.
     */
    private var _binding: FragmentCollectionBinding? = null
    /**
     * Held apart from the binding so list updates keep reaching the adapter even after the layout
     * has been released.
     */
    private var collectionAdapter: CollectionAdapter? = null

    private val binding: FragmentCollectionBinding get() = _binding!!

    init {
        _binding = FragmentCollectionBinding.inflate(inflater, parent, false)
        val mViewRoot = binding.root
        rootView = mViewRoot

        // When no listener is registered the safe call skips the event, so toolbar taps then have
        // no effect.
        binding.mySyllabusToolbar.setBackListener {
            getListener()?.onBackClicked()
        }

        binding.mySyllabusToolbar.setFavBtnListener {
            getListener()?.onFavClicked()
        }

        binding.mySyllabusToolbar.setBtnGetPremiumAttrs()

        // Category 1 and any unlisted number, such as 0 or 7, keep these games defaults. That
        // includes the games background drawable, which branch 1 never reassigns.
        var toolbarColor: Int = ContextCompat.getColor(context, R.color.gamesBar)
        var bgColor: Int = ContextCompat.getColor(context, R.color.gamesBg)
        var cloudsColor: Int = ContextCompat.getColor(context, R.color.blue)
        var toolbarText: String = context.resources.getString(R.string.games)
        var bgRes: Int = R.drawable.im_category_games
        // Categories 2 to 6 each replace all five values with their own bar colour, background
        // colour, drawable, cloud tint and title.
        when (categoryType) {
            1 -> {
                toolbarColor = ContextCompat.getColor(context, R.color.gamesBar)
                bgColor = ContextCompat.getColor(context, R.color.gamesBg)
                cloudsColor = ContextCompat.getColor(context, R.color.blue)
                toolbarText = context.resources.getString(R.string.games)
            }
            2 -> {
                toolbarColor = ContextCompat.getColor(context, R.color.videosBar)
                bgColor = ContextCompat.getColor(context, R.color.videosBg)
                bgRes = R.drawable.im_category_videos
                cloudsColor = ContextCompat.getColor(context, R.color.greenCloud)
                toolbarText = context.resources.getString(R.string.videos)
            }
            3 -> {
                toolbarColor = ContextCompat.getColor(context, R.color.musicBar)
                bgColor = ContextCompat.getColor(context, R.color.musicBg)
                bgRes = R.drawable.im_category_music
                cloudsColor = ContextCompat.getColor(context, R.color.violetLight)
                toolbarText = context.resources.getString(R.string.songs)
            }
            4 -> {
                toolbarColor = ContextCompat.getColor(context, R.color.kindergarten1Bar)
                bgColor = ContextCompat.getColor(context, R.color.kindergarten1Bg)
                bgRes = R.drawable.im_category_kg1
                cloudsColor = ContextCompat.getColor(context, R.color.orangeLight)
                toolbarText = context.resources.getString(R.string.kg01)
            }
            5 -> {
                toolbarColor = ContextCompat.getColor(context, R.color.kindergarten2Bar)
                bgColor = ContextCompat.getColor(context, R.color.kindergarten2Bg)
                bgRes = R.drawable.im_category_kg2
                cloudsColor = ContextCompat.getColor(context, R.color.redCloud)
                toolbarText = context.resources.getString(R.string.kg02)
            }
            6 -> {
                toolbarColor = ContextCompat.getColor(context, R.color.kindergarten3Bar)
                bgColor = ContextCompat.getColor(context, R.color.kindergarten3Bg)
                bgRes = R.drawable.im_category_kg3
                cloudsColor = ContextCompat.getColor(context, R.color.kg3Cloud)
                toolbarText = context.resources.getString(R.string.kg03)
            }
        }

        binding.mySyllabusToolbar.updateToolbarText(toolbarText)
        binding.mySyllabusToolbar.updateToolbarBgColor(toolbarColor)
        // The drawable and the background colour are set on the same image view, so the colour
        // shows through any transparent parts of the drawable.
        binding.ivCollectionBg.setImageResource(bgRes)
        binding.ivCollectionBg.setBackgroundColor(bgColor)
        // With SRC_IN the tint keeps the cloud images' shape and alpha, so both clouds are drawn
        // in the category colour.
        binding.ivLeftCloud.setColorFilter(cloudsColor, PorterDuff.Mode.SRC_IN)
        binding.ivRightCloud.setColorFilter(cloudsColor, PorterDuff.Mode.SRC_IN)

        // Starts empty with this view as its listener; rows show up only after setCollectionViews.
        val adapter = CollectionAdapter(ArrayList(), this)
        binding.rvCollection.adapter = adapter
        collectionAdapter = adapter
    }

    override fun destroyView() {
        _binding = null
    }

    override fun setCollectionViews(list: List<CollectionEntity>) {
        collectionAdapter?.updateList(list)
    }

    override fun recreateToolbar() {
        binding.mySyllabusToolbar.invalidateToolBar()
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
            }
        }
    }

    /**
     * Passes the tapped collection straight to the listener; nothing happens when none is
     * registered.
     */
    override fun onCollectionClicked(collectionEntity: CollectionEntity) {
        getListener()?.onCollectionClicked(collectionEntity)
    }

}
