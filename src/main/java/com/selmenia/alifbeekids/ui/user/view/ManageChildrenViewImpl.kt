/*
 * Renders the child list as one inflated row per child inside a linear layout, and each
 * setChildrenListViews call rebuilds the list in full. Each row shows an avatar chosen by gender,
 * a progress bar and count, a learning time and the name. Its edit and delete icons are wired to
 * the listener for that row's child. The add button reports through onClick and hides once the
 * list reaches maxChildren.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentManageChildrenBinding
import com.selmenia.alifbeekids.databinding.ListItemChildBinding
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView

class ManageChildrenViewImpl(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val maxChildren: Int
) : BaseObservableMVCView<ManageChildrenView.OnBtnClickedListener>(), ManageChildrenView {

    private var _binding: FragmentManageChildrenBinding? = null
    private val binding get() = _binding!!

    /**
     * Ids of the rows currently shown, in list order; it is cleared and refilled along with the
     * rows.
     */
    private val childIds: ArrayList<Long> = ArrayList()

    init {
        _binding = FragmentManageChildrenBinding.inflate(inflater, parent, false)
        rootView = binding.root

        binding.toolbar.setBackListener {
            getListener()?.onBackClicked()
        }

        // The {0} placeholder in the string resource is replaced by the limit, e.g. 3.
        binding.tvPaymentTitle.text =
            context.resources.getString(R.string.you_can_add_up_to_children)
                .replace("{0}", maxChildren.toString())

        binding.btnAddChild.setOnClickListener(this)

        binding.llChildren.removeAllViews()
    }

    override fun destroyView() {
        _binding = null
    }

    override fun setChildrenListViews(children: List<ChildModel.Response>) {
        // With maxChildren 3, a list of 3 or more children hides the add button.
        if (children.size >= maxChildren) {
            binding.btnAddChild.isVisible = false
        } else {
            binding.btnAddChild.isVisible = true
        }
        // Clearing first keeps repeated calls from stacking duplicate rows.
        childIds.clear()
        binding.llChildren.removeAllViews()
        children.forEach {
            val bind = ListItemChildBinding.inflate(inflater, parent, false)

            // Delete is offered only when more than one child exists, so the last child cannot be
            // removed from this screen.
            bind.ivDeleteChild.isVisible = children.size > 1
            bind.ivAvatar.contentDescription = it.childId.toString()

            if (it.gender == GenderEnum.Female) {
                bind.ivAvatar.setImageResource(R.drawable.avatar_02)
            } else {
                bind.ivAvatar.setImageResource(R.drawable.avatar_01)
            }

            // Integer percent, rounded down: 7 of 20 activities gives 35. A totalActivities of 0
            // throws ArithmeticException.
            bind.pbProgress.setProgress(it.finishedActivities * 100 / it.totalActivities)
            bind.tvChildProgressNumber.text =
                "${it.finishedActivities}/${it.totalActivities}"


            // elapsedTime is divided by 60 twice: 7530 gives 125, which is shown as 2 in the {h}
            // slot and 5 in the {m} slot.
            val totalMins = it.elapsedTime / 60
            val totalHours = totalMins / 60
            val totalRemainMins = totalMins % 60

            bind.tvChildLearningTime.text =
                context.resources.getString(R.string.learning_time)
                    .replace("{h}", totalHours.toString())
                    .replace("{m}", totalRemainMins.toString())


            bind.tvChildName.text = it.name

            // The click lambdas capture this row's child, so each icon reports its own child's id.
            bind.ivEditChild.setOnClickListener { _ ->
                getListener()?.onEditChildClicked(it.childId, it.gender)
            }
            bind.ivDeleteChild.setOnClickListener { _ ->
                getListener()?.onDeleteChildClicked(it.childId, it.name)
            }

            childIds.add(it.childId)
            binding.llChildren.addView(bind.root)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAddChild -> {
                getListener()?.onAddChildClicked()
            }
        }
    }
}
