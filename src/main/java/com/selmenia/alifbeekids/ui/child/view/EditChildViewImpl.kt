/*
 * Lets the user change an existing child's name, gender and age on one page with no steps. The
 * fields gender and age hold the current choice; every card tap sets one and redraws its cards.
 * setChildViews loads a child's values and redraws both groups. Save only notifies the listener,
 * which reads the values back through the getters.
 */
package com.selmenia.alifbeekids.ui.child.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentEditChildBinding
import com.selmenia.alifbeekids.datalayer.models.child.ChildModel
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText

/**
 * fragment_edit_child: the child's name, gender cards and age cards on one page, and a save button.
 */
class EditChildViewImpl(inflater: LayoutInflater, parent: ViewGroup?, childGender: GenderEnum) :
    BaseObservableMVCView<EditChildView.OnBtnClickedListener?>(), EditChildView {

    private var _binding: FragmentEditChildBinding? = null
    private val binding get() = _binding!!

    /**
     * Starts from the constructor argument, so a gender check shows even before setChildViews
     * runs.
     */
    private var gender = childGender
    /**
     * Stays empty until a card is tapped or setChildViews runs, so no age check shows at first.
     */
    private var age = ""

    init {
        _binding = FragmentEditChildBinding.inflate(inflater, parent, false)
        rootView = binding.root
        binding.toolbar.setBackListener { getListener()?.onBackClicked() }
        with(binding) {
            for (v in listOf(clGenderMale, clGenderFemale, clAge0, clAge1, clAge2, clSaveChanges))
                v.setOnClickListener(this@EditChildViewImpl)
        }
        // Draws both card groups from the starting values: the given gender's check and avatars,
        // and no age check.
        onCardGenderClicked()
        onCardAgeClicked()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clGenderMale -> { gender = GenderEnum.Male; onCardGenderClicked() }
            R.id.clGenderFemale -> { gender = GenderEnum.Female; onCardGenderClicked() }
            R.id.clAge0 -> { age = "0"; onCardAgeClicked() }
            R.id.clAge1 -> { age = "1"; onCardAgeClicked() }
            R.id.clAge2 -> { age = "2"; onCardAgeClicked() }
            R.id.clSaveChanges -> getListener()?.onSaveClicked()
        }
    }

    override fun setChildViews(child: ChildModel.Response) {
        binding.clEtChildName.setText(child.name)
        gender = child.gender
        age = child.ageGroup
        onCardGenderClicked()
        onCardAgeClicked()
    }

    /** Shows the chosen gender's check, and a girl or a boy on the age cards. */
    override fun onCardGenderClicked() {
        with(binding) {
            ivMaleCheck.visibility = if (gender == GenderEnum.Male) View.VISIBLE else View.GONE
            ivFemaleCheck.visibility = if (gender == GenderEnum.Female) View.VISIBLE else View.GONE
            val avatar = if (gender == GenderEnum.Female) R.drawable.avatar_02 else R.drawable.avatar_01
            for (card in listOf(ivCard0, ivCard1, ivCard2)) card.setImageResource(avatar)
        }
    }

    /** Shows the chosen age card's check. */
    override fun onCardAgeClicked() {
        with(binding) {
            // Compares each index, as text, with age. Only "0", "1" or "2" lights a card, so any
            // other ageGroup value from the model leaves all three checks hidden.
            listOf(ivTwoOldCheck, ivThreeOldCheck, ivFiveOldCheck).forEachIndexed { i, check ->
                check.visibility = if (i.toString() == age) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Returns the entry name of the avatar for the current gender, not its resource id.
     */
    override fun getChildAvatar(): String = context.resources.getResourceEntryName(
        if (gender == GenderEnum.Female) R.drawable.avatar_02 else R.drawable.avatar_01
    )

    override fun destroyView() {
        _binding = null
    }

    override fun getChildName(): MyConstraintEditText = binding.clEtChildName

    override fun getChildAge(): String = age

    override fun getChildGender(): GenderEnum = gender
}
