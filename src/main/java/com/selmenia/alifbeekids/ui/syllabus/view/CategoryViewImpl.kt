/*
 * Builds the category screen: a toolbar, a ViewPager2 of categories and left/right arrow buttons.
 * setCategoriesViews turns CategoryEntity rows into the adapter's parallel lists. Page changes and
 * list updates show or hide the arrows. Adapter taps are forwarded to the registered listener.
 * destroyView drops the binding, so it must be the last call made.
 */
package com.selmenia.alifbeekids.ui.syllabus.view

import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.viewpager2.widget.ViewPager2
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentCategoryBinding
import com.selmenia.alifbeekids.datalayer.room.entity.CategoryEntity
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.syllabus.adapter.CategoryPagerAdapter

class CategoryViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    isFreeMode: Boolean,
    selectedCatIndex: Int,
) : BaseObservableMVCView<CategoryView.OnBtnClickedListener>(), CategoryView, CategoryPagerAdapter.CategoryListener {
    private var _binding: FragmentCategoryBinding? = null
    /**
     * Throws NullPointerException if used after destroyView.
     */
    private val binding get() = _binding!!
    private var categoryAdapter: CategoryPagerAdapter? = null

    init {
        _binding = FragmentCategoryBinding.inflate(inflater, parent, false)
        rootView = binding.root

        binding.mySyllabusToolbar.setBackListener {
            getListener()?.onBackClicked()
        }

        binding.mySyllabusToolbar.setFavBtnListener {
            getListener()?.onFavClicked()
        }

        binding.mySyllabusToolbar.setBtnGetPremiumAttrs()

        // The adapter starts empty and is filled only by setCategoriesViews.
        categoryAdapter = CategoryPagerAdapter(ArrayList(), this)
        binding.vpCategory.adapter = categoryAdapter

        binding.mrlRightBtn.setOnClickListener(this)
        binding.mrlLeftBtn.setOnClickListener(this)

        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Sets arrow visibility on every page change. With 3 pages, position 2 hides the right
            // arrow, position 0 hides the left one, and position 1 shows both.
            override fun onPageSelected(position: Int) {
                categoryAdapter?.let {
                    if (position >= it.itemCount - 1 && position != 0) {
                        binding.mrlRightBtn.visibility = View.GONE
                        binding.mrlLeftBtn.visibility = View.VISIBLE
                    } else if (position == 0) {
                        binding.mrlRightBtn.visibility = View.VISIBLE
                        binding.mrlLeftBtn.visibility = View.GONE
                    } else {
                        binding.mrlRightBtn.visibility = View.VISIBLE
                        binding.mrlLeftBtn.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        binding.vpCategory.registerOnPageChangeCallback(pageChangeCallback)

        // toolbar title shows the current mode
        binding.mySyllabusToolbar.updateToolbarText(context.resources.getString(if (isFreeMode) R.string.free_mode else R.string.academic_mode))

        // Waits for the pager's first layout pass before jumping to the selected page without
        // animation. The listener then removes itself, so later layouts do not reset the page.
        binding.vpCategory.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.vpCategory.setCurrentItem(selectedCatIndex, false)
                binding.vpCategory.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun destroyView() {
        _binding = null
    }

    /**
     * Builds four lists in catList order, one entry per entity, so index i of every list describes
     * the same category.
     */
    override fun setCategoriesViews(catList: List<CategoryEntity>) {
        val categoryListArrays = ArrayList<TypedArray>()
        val catListNames = ArrayList<String>()
        val catIds = ArrayList<Long>()
        val catTypes = ArrayList<Int>()

        for (entity in catList) {
            val arrayRes: Int
            val typeInt: Int
            val catName: String

            // The slug selects the type constant, the image array and the display name. Any
            // unrecognised slug gets type 1, the videos images and the games name.
            when (entity.slug) {
                "videos" -> {
                    typeInt = 2
                    arrayRes = R.array.videos
                    catName = context.resources.getString(R.string.videos)
                }

                "games" -> {
                    typeInt = 1
                    arrayRes = R.array.games
                    catName = context.resources.getString(R.string.games)
                }

                "kindergarten1" -> {
                    typeInt = 4
                    arrayRes = R.array.kindergarten1
                    catName = context.resources.getString(R.string.kg01)
                }

                "kindergarten2" -> {
                    typeInt = 5
                    arrayRes = R.array.kindergarten2
                    catName = context.resources.getString(R.string.kg02)
                }

                "kindergarten3" -> {
                    typeInt = 6
                    arrayRes = R.array.kindergarten3
                    catName = context.resources.getString(R.string.kg03)
                }

                "songs" -> {
                    typeInt = 3
                    arrayRes = R.array.songs
                    catName = context.resources.getString(R.string.songs)
                }

                else -> {
                    typeInt = 1
                    arrayRes = R.array.videos
                    catName = context.resources.getString(R.string.games)
                }
            }

            // A new TypedArray is read for every category and passed to the adapter, which keeps
            // it.
            val typedArray = context.resources.obtainTypedArray(arrayRes)
            categoryListArrays.add(typedArray)
            catIds.add(entity.id)
            catTypes.add(typeInt)
            catListNames.add(catName)
        }

        categoryAdapter?.updateList(categoryListArrays, catIds, catTypes, catListNames)

        // After a refresh, the arrows are adjusted for the current page. An empty list hides both.
        // Page 0 hides the left arrow, and the last page hides the right one. With a single
        // category, both are hidden.
        categoryAdapter?.let {
            if (it.itemCount == 0) {
                binding.mrlLeftBtn.visibility = View.GONE
                binding.mrlRightBtn.visibility = View.GONE
            }
            if (binding.vpCategory.currentItem == 0) binding.mrlLeftBtn.visibility = View.GONE
            if (binding.vpCategory.currentItem == categoryListArrays.size - 1) binding.mrlRightBtn.visibility = View.GONE
        }
    }

    override fun nextCategory() {
        categoryAdapter?.let {
            if (binding.vpCategory.currentItem < it.itemCount) {
                // Uses the smooth-scroll default, and onPageSelected then updates the arrows.
                binding.vpCategory.setCurrentItem(binding.vpCategory.currentItem + 1)
            }
        }
    }

    override fun previousCategory() {
        if (binding.vpCategory.currentItem > 0) {
            binding.vpCategory.setCurrentItem(binding.vpCategory.currentItem - 1)
        }
    }

    override fun recreateToolbar() {
        binding.mySyllabusToolbar.invalidateToolBar()
    }

    /**
     * Registered in init for both arrow buttons, so the view id tells which direction to move.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mrlRightBtn -> {
                nextCategory()
            }

            R.id.mrlLeftBtn -> {
                previousCategory()
            }
        }
    }

    /**
     * Click callback of [CategoryPagerAdapter]
     */
    override fun onCategoryClicked(catIndex: Int, catId: Long, typeConstant: Int?, catNames: String) {
        // A null type from the adapter becomes 1 before it reaches the listener.
        getListener()?.onCategoryClicked(catIndex, catId, typeConstant ?: 1, catNames)
    }
}
