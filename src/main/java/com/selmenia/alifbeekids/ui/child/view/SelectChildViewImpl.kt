/*
 * Renders the child picker as one row per child inside llSelectContent, with a vIndicator view
 * that slides to the tapped row. After the first layout, the row matching selectedChildId (or the
 * first row if none matches) is clicked programmatically. This sizes and positions the indicator
 * and sets selectedChild. Tapping a row toggles between the Cancel and Switch buttons, and Switch
 * hands the tapped child to the listener.
 */
package com.selmenia.alifbeekids.ui.child.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentSelectChildBinding
import com.selmenia.alifbeekids.databinding.LayoutSwitchItemBinding
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView

class SelectChildViewImpl(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val selectedChildId: Long
) : BaseObservableMVCView<SelectChildView.OnBtnClickedListener?>(), SelectChildView {

    private var _binding: FragmentSelectChildBinding? = null
    private var selectedChild: ChildModel.Response? = null

    /**
     * Throws once destroyView has cleared _binding, so no method that uses binding may run after
     * that.
     */
    private val binding get() = _binding!!

    init {
        _binding = FragmentSelectChildBinding.inflate(inflater, parent, false)
        rootView = binding.root

        binding.ivExit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnSwitch.setOnClickListener(this)

        binding.llSelectContent.removeAllViews()
    }

    override fun destroyView() {
        _binding = null
    }

    override fun setCurrentChild() {}

    override fun setChildrenViews(childrenList: List<ChildModel.Response>) {
        // Clearing first lets a repeated LiveData delivery rebuild the rows instead of appending
        // duplicates.
        binding.llSelectContent.removeAllViews()

        for (child in childrenList) {
            //Select current Child By default
            selectedChild = childrenList.find { it.childId == selectedChildId }

            val viewBinding: LayoutSwitchItemBinding = LayoutSwitchItemBinding.inflate(inflater, parent, false)
            viewBinding.ivSelect.setImageResource(
                if (child.gender == GenderEnum.Female) R.drawable.avatar_02 else R.drawable.avatar_01
            )
            viewBinding.tvSelect.text = child.name
            viewBinding.root.setOnClickListener { view ->
                onChildSelected(view, child)
            }
            binding.llSelectContent.addView(viewBinding.root)
        }

        // Row heights are only known after layout, so the indicator setup waits for a global
        // layout pass and then removes its own listener so it runs just once.
        binding.llSelectContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val params = binding.vIndicator.layoutParams as ViewGroup.MarginLayoutParams
                var selectedChildIndex = childrenList.indexOfFirst { it.childId == selectedChildId }
                // Example: stored id 7 with children whose ids are 3 and 5 gives -1 here. Row 0 is
                // used instead, and clicking it shows Switch, because 3 differs from 7.
                if (selectedChildIndex == -1) {
                    selectedChildIndex = 0
                }
                for (i in 0 until binding.llSelectContent.childCount) {
                    if (i == selectedChildIndex) {
                        val viewAtIndex = binding.llSelectContent.getChildAt(i)
                        val height = binding.llSelectContent.getChildAt(selectedChildIndex).height
                        params.height = height
                        binding.vIndicator.layoutParams = params
                        // performClick routes through onChildSelected, which sets the indicator's
                        // top margin and selectedChild exactly as a real tap would. With an empty
                        // list no row is clicked.
                        viewAtIndex.performClick()
                        break
                    }
                }
                binding.llSelectContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onChildSelected(view: View, child: ChildModel.Response) {
        // Calculate the y-axis margin from which to animate the indicator
        val params = binding.vIndicator.layoutParams as ViewGroup.MarginLayoutParams
        // view.top is the row's offset inside llSelectContent, so the indicator lines up with the
        // row's top edge.
        params.topMargin = view.top

        // Animate the indicator to the top margin of the selected child.
        val transition = ChangeBounds()
        transition.interpolator = AccelerateDecelerateInterpolator()
        transition.duration = 150

        // Starting the transition before changing the params lets ChangeBounds animate the move
        // over 150 ms instead of jumping.
        TransitionManager.beginDelayedTransition(binding.vIndicator.parent as ViewGroup, transition)
        binding.vIndicator.layoutParams = params
        binding.vIndicator.requestLayout()

        //Check Selected Child ID
        selectedChild = child

        // Re-selecting the current child offers only Cancel, and any other child offers only
        // Switch. INVISIBLE keeps the hidden button's space, so the layout does not shift.
        if (child.childId == selectedChildId) {
            binding.btnCancel.visibility = View.VISIBLE
            binding.btnSwitch.visibility = View.INVISIBLE
        } else {
            binding.btnCancel.visibility = View.INVISIBLE
            binding.btnSwitch.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivExit, R.id.btnCancel -> {
                getListener()?.onCancelClicked()
            }
            R.id.btnSwitch -> {
                // Nothing is sent when selectedChild is null.
                selectedChild?.let { getListener()?.onChangeClicked(it) }
            }
        }
    }
}
