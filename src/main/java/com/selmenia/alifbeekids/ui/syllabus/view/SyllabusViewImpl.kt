/*
 * Drives a syllabus screen where a child is picked from a drop-down list and the academic, free
 * and favorites buttons report that child to the registered listener. setChild feeds the list into
 * setChildrenViews, which builds one row per child and picks the starting child. After the first
 * layout pass it clicks that row in code, which animates the indicator through onChildSelected.
 * The selected child, the isOpen and isFromUser flags, and the binding are shared by the click
 * handlers and the transition callback. The chosen child's id and gender are also written to
 * SharedPref.
 */
package com.selmenia.alifbeekids.ui.syllabus.view

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentSyllabusBinding
import com.selmenia.alifbeekids.databinding.LayoutSwitchItemBinding
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.datalayer.services.sharedprefs.SharedPref
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView

class SyllabusViewImpl(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val selectedChildId: Long
) : BaseObservableMVCView<SyllabusView.OnBtnClickedListener>(), SyllabusView,
    View.OnClickListener {

    private var _binding: FragmentSyllabusBinding? = null
    /**
     * The !! throws once destroyView has cleared _binding, so no view method may run after it.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until setChildrenViews runs; until then the academic, free and favorites clicks
     * do nothing.
     */
    private var selectedChild: ChildModel.Response? = null

    init {
        _binding = FragmentSyllabusBinding.inflate(inflater, parent, false)
        rootView = binding.root
        // INVISIBLE, unlike GONE, still lets the rows be laid out, so their heights are known for
        // the indicator before the list is first opened.
        binding.constLayChildrenList.visibility = View.INVISIBLE
        binding.btnAcademic.setOnClickListener(this)
        binding.btnFree.setOnClickListener(this)
        binding.mySyllabusToolbar.setBtnGetPremiumAttrs()
        binding.mySyllabusToolbar.constLaySelectedChild.setOnClickListener(this)
        binding.mySyllabusToolbar.setFavBtnListener {
            selectedChild?.let {
                getListener()?.onFavoritesClicked(it)
            }
        }
    }

    override fun setChildrenViews(childrenList: List<ChildModel.Response>) {
        // With three or fewer children, for example two, the scroll area wraps its rows; with four
        // or more it keeps the height set in the layout.
        if (childrenList.size <= 3) {
            val lp = binding.scChildren.layoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.scChildren.layoutParams = lp
        }
        binding.llSelectContent.removeAllViews()
        childrenList.forEach { item ->
            val child = LayoutSwitchItemBinding.inflate(inflater, parent, false)
            child.ivSelect.setImageResource(
                if (item.gender == GenderEnum.Female)
                    R.drawable.avatar_02
                else
                    R.drawable.avatar_01
            )
            child.tvSelect.text = item.name
            // A tap stores the child, slides the indicator to this row, then updates the toolbar,
            // images and saved preferences.
            child.root.setOnClickListener {
                selectedChild = item
                onChildSelected(it, item)
                setSelectedChildToView(item)
            }
            binding.llSelectContent.addView(child.root)
        }
        // Update Selected Child here
        selectedChild = childrenList.firstOrNull { it.childId == selectedChildId } ?: childrenList[0]
        setSelectedChildToView(selectedChild!!)
        // Rows have no height until laid out, so this waits for one layout pass and then removes
        // itself at the end, running only once.
        binding.llSelectContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val indicatorLp = binding.vIndicator.layoutParams as ViewGroup.MarginLayoutParams
                // Uses the constructor's id, not the current selection, with -1 mapped to 0 to
                // match the fallback above.
                var selectedIndex =
                    childrenList.indexOfFirst { it.childId == selectedChildId }
                if (selectedIndex == -1) selectedIndex = 0
                val children = binding.llSelectContent.childCount
                for (i in 0 until children) {
                    if (selectedIndex == i) {
                        val view = binding.llSelectContent.getChildAt(i)
                        indicatorLp.height =
                            binding.llSelectContent.getChildAt(selectedIndex).height
                        binding.vIndicator.layoutParams = indicatorLp
                        // Marks the click below as made in code, so its transition end does not
                        // toggle the list.
                        isFromUser = false
                        view.performClick()
                        break
                    }
                }
                binding.llSelectContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun setSelectedChildToView(child: ChildModel.Response) {
        // Saves the choice under fixed keys, so each selection overwrites the previous one.
        SharedPref.setValue("SELECTED_CHILD_ID", child.childId)
        SharedPref.setValue("SELECTED_CHILD_GENDER", child.gender.stringValue)
        binding.mySyllabusToolbar.setSelectedChild(
            child.name,
            if (child.gender == GenderEnum.Female) R.drawable.avatar_02 else R.drawable.avatar_01
        )
        binding.ivFree.setImageResource(
            if (child.gender == GenderEnum.Female) R.drawable.im_free_mode_girl else R.drawable.im_free_mode_boy
        )
        binding.ivAcademic.setImageResource(
            if (child.gender == GenderEnum.Female) R.drawable.im_academic_mode_girl else R.drawable.im_academic_mode_boy
        )
    }

    private var isOpen = false
    private var isFromUser = false
    /**
     * Example: a row whose top is 120 px gives the indicator a top margin of 120, and the move is
     * animated over 200 ms.
     */
    override fun onChildSelected(view: View, child: ChildModel.Response) {
        val params = (binding.vIndicator.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = view.top
        }
        // Must be called before the layout params change so the transition captures the
        // indicator's start bounds.
        TransitionManager.beginDelayedTransition(
            binding.vIndicator.parent as ViewGroup,
            ChangeBounds().apply {
                setInterpolator(AccelerateDecelerateInterpolator())
                // Only onTransitionEnd has a body; every other callback of both listener
                // interfaces is empty.
                addListener(object : LayoutTransition.TransitionListener,
                    Transition.TransitionListener {
                    override fun startTransition(
                        transition: LayoutTransition?,
                        container: ViewGroup?,
                        view: View?,
                        transitionType: Int
                    ) {
                    }

                    override fun endTransition(
                        transition: LayoutTransition?,
                        container: ViewGroup?,
                        view: View?,
                        transitionType: Int
                    ) {
                    }

                    override fun onTransitionStart(transition: Transition) {
                    }

                    // After a user tap the list is toggled, which closes it when open; after the
                    // code-driven click only the flag is reset to true.
                    override fun onTransitionEnd(transition: Transition) {
                        if (isFromUser)
                            childrenList()
                        else
                            isFromUser = true
                        binding.ivFree.setImageResource(
                            if (child.gender == GenderEnum.Female) R.drawable.im_free_mode_girl else R.drawable.im_free_mode_boy
                        )
                        binding.ivAcademic.setImageResource(
                            if (child.gender == GenderEnum.Female) R.drawable.im_academic_mode_girl else R.drawable.im_academic_mode_boy
                        )
                    }

                    override fun onTransitionCancel(transition: Transition) {
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }

                })
                setDuration(200)
            })
        binding.vIndicator.layoutParams = params
        binding.vIndicator.requestLayout()
    }

    /**
     * Clears the binding, so the binding getter throws from here on.
     */
    override fun destroyView() {
        _binding = null
    }

    override fun recreateToolbar() {
        binding.mySyllabusToolbar.invalidateToolBar()
    }

    /**
     * Every call rebuilds all rows through setChildrenViews; child[0] throws on an empty list.
     */
    override fun setChild(child: List<ChildModel.Response>) {
        setChildrenViews(child)
        if (selectedChild == null)
            selectedChild = child[0]
    }

    /**
     * Academic and free are passed to the listener only once a child is selected; the
     * selected-child area opens or closes the list.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAcademic -> {
                selectedChild?.let { getListener()?.onBtnAcademicClicked(it) }
            }
            R.id.btnFree -> {
                selectedChild?.let { getListener()?.onBtnFreeClicked(it) }
            }
            R.id.constLaySelectedChild -> {
                childrenList()
            }
        }
    }

    /**
     * The first call sets isOpen to true and shows the list; the next hides it with GONE, then the
     * state keeps alternating, and the arrow rotation follows isOpen.
     */
    override fun childrenList() {
        isOpen = !isOpen
        binding.mySyllabusToolbar.rotatTheListsArrow(isOpen)
        val cl = binding.constLayChildrenList
        cl.visibility = if (isOpen) View.VISIBLE else View.GONE
    }

}
