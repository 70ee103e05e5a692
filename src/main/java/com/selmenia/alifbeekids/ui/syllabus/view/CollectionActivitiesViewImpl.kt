/*
 * Builds the screen that lists the activities of one collection. The constructor inflates the
 * layout, sends the toolbar's back and favourite taps to the registered listener, colours the
 * toolbar, background and two cloud images from a category number, and attaches an empty
 * activities adapter. The owner later pushes data in through setActsViews and updateFavCards. The
 * adapter reports taps back through onActivityClicked and onActivityFavClicked, which pass them on
 * to the listener. The binding is held only until destroyView; after that anything that reads
 * binding throws, while calls that go through the adapter field still reach the adapter.
 */
package com.selmenia.alifbeekids.ui.syllabus.view

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentCollectionActivitiesBinding
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.syllabus.adapter.ActivitiesAdapter

class CollectionActivitiesViewImpl constructor(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    categoryType: Int
) : BaseObservableMVCView<CollectionActivitiesView.OnBtnClickedListener>(), CollectionActivitiesView,
    View.OnClickListener, ActivitiesAdapter.ActivityListener {

    /**
     * Nullable backing field so destroyView can drop the layout; every layout access goes through
     * the binding getter, which asserts non-null.
     */
    private var _binding: FragmentCollectionActivitiesBinding? = null
    /**
     * Kept apart from the binding, so setActsViews and updateFavCards still reach the adapter
     * after destroyView has cleared the layout.
     */
    private var actsAdapter: ActivitiesAdapter? = null

    private val binding: FragmentCollectionActivitiesBinding get() = _binding!!

    init {
        _binding = FragmentCollectionActivitiesBinding.inflate(inflater, parent, false)
        val mViewRoot = binding.root
        rootView = mViewRoot

        // Toolbar taps use a safe call, so a tap while no listener is registered is dropped.
        binding.mySyllabusToolbar.setBackListener {
            getListener()?.onBackClicked()
        }

        binding.mySyllabusToolbar.setFavBtnListener {
            getListener()?.onFavClicked()
        }

        binding.mySyllabusToolbar.setBtnGetPremiumAttrs()

        // The games values are the defaults: category 1 and any number outside 1 to 6, such as 0
        // or 7, end up with the games colours, title and background drawable.
        var toolbarColor: Int = ContextCompat.getColor(context, R.color.gamesBar)
        var bgColor: Int = ContextCompat.getColor(context, R.color.gamesBg)
        var cloudsColor: Int = ContextCompat.getColor(context, R.color.blue)
        var toolbarText: String = context.resources.getString(R.string.games)
        var bgRes: Int = R.drawable.im_category_games
        // Categories 2 to 6 replace all five values with their own bar colour, background colour,
        // drawable, cloud tint and title; branch 1 leaves bgRes at its games default.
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
        binding.ivCollectionBg.setImageResource(bgRes)
        binding.ivCollectionBg.setBackgroundColor(bgColor)
        // SRC_IN paints each visible pixel of the cloud images in the tint while keeping their
        // alpha, so both clouds take the category colour in their own shape.
        binding.ivLeftCloud.setColorFilter(cloudsColor, PorterDuff.Mode.SRC_IN)
        binding.ivRightCloud.setColorFilter(cloudsColor, PorterDuff.Mode.SRC_IN)

        // The adapter starts with an empty list and this view as its listener; rows appear only
        // once setActsViews is called.
        val adapter = ActivitiesAdapter(ArrayList(), this)
        binding.rvCollection.adapter = adapter
        // Tells the RecyclerView that its own size does not depend on the adapter's content, so
        // list updates do not re-measure the view itself.
        binding.rvCollection.setHasFixedSize(true)
        actsAdapter = adapter
    }

    /**
     * After this, recreateToolbar throws a NullPointerException from the binding getter, so it
     * must not be called once the layout is released.
     */
    override fun destroyView() {
        _binding = null
    }

    override fun setActsViews(list: List<CollectionActivityEntity>) {
        actsAdapter?.updateList(list)
    }

    override fun recreateToolbar() {
        binding.mySyllabusToolbar.invalidateToolBar()
    }

    /**
     * listPosition goes to the adapter unchanged; the adapter supplies such a position through
     * onActivityFavClicked, which hands it on to the listener.
     */
    override fun updateFavCards(listPosition: Int) {
        actsAdapter?.updateItemFav(listPosition)
    }


    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
            }
        }
    }

    /**
     * Adapter callbacks forward the tapped activity, and for favourites its position, to the
     * listener unchanged; they do nothing when no listener is registered.
     */
    override fun onActivityClicked(activity: CollectionActivityEntity) {
        getListener()?.onActivityPlayClicked(activity)
    }

    override fun onActivityFavClicked(activity: CollectionActivityEntity, pos: Int) {
        getListener()?.onActivityFavClicked(activity, pos)
    }

}
