/*
 * Drives the three-step add-child flipper and reports actions to the listener. Unlike
 * registration, a gender card advances at once with no delay. The age step never advances:
 * choosing an age records it and calls onChildAdded, and the fragment then reads name, gender, age
 * and avatar through the getters. Each forward step first asks the listener to hide the keyboard.
 */
package com.selmenia.alifbeekids.ui.child.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentAddChildBinding
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText

/**
 * The add-child steps in fragment_add_child's flipper: name, gender, age. The name moves on once the
 * fragment has checked it (setChildName), a gender card moves on by itself, and choosing the age
 * adds the child.
 */
class AddChildViewImpl(inflater: LayoutInflater, parent: ViewGroup?) :
    BaseObservableMVCView<AddChildView.OnBtnClickedListener?>(), AddChildView {

    private var _binding: FragmentAddChildBinding? = null
    private val binding get() = _binding!!

    /**
     * Defaults to Male before any card is tapped, so getChildGender and getChildAvatar always have
     * a value. resetGender restores this default while hiding both checks.
     */
    private var gender = GenderEnum.Male
    /**
     * Holds the age card index as text, "0" to "2", or is empty until an age is chosen.
     */
    private var age = ""

    init {
        _binding = FragmentAddChildBinding.inflate(inflater, parent, false)
        rootView = binding.root
        binding.toolbar.setBackListener { getListener()?.onBackClicked() }
        with(binding) {
            incChildName.clContinue.setOnClickListener(this@AddChildViewImpl)
            incChildGender.clGenderMale.setOnClickListener(this@AddChildViewImpl)
            incChildGender.clGenderFemale.setOnClickListener(this@AddChildViewImpl)
            incChildAge.clAge0.setOnClickListener(this@AddChildViewImpl)
            incChildAge.clAge1.setOnClickListener(this@AddChildViewImpl)
            incChildAge.clAge2.setOnClickListener(this@AddChildViewImpl)
            // Reports the name field's input view to the listener when it gains focus; losing
            // focus is ignored.
            incChildName.clEtChildName.etInputField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) getListener()?.onTextInputFocusScreen(incChildName.clEtChildName.etInputField)
            }
        }
        resetGender()
        restChildAge()
        showCurrentStep()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clContinue -> getListener()?.onChildNameClicked()
            R.id.clGenderMale -> onCardClicked(GenderEnum.Male)
            R.id.clGenderFemale -> onCardClicked(GenderEnum.Female)
            R.id.clAge0 -> selectChildAge(0)
            R.id.clAge1 -> selectChildAge(1)
            R.id.clAge2 -> selectChildAge(2)
        }
    }

    override fun onCardClicked(genderEnum: GenderEnum) {
        gender = genderEnum
        with(binding.incChildGender) {
            ivMaleCheck.visibility = if (genderEnum == GenderEnum.Male) View.VISIBLE else View.GONE
            ivFemaleCheck.visibility = if (genderEnum == GenderEnum.Female) View.VISIBLE else View.GONE
        }
        val avatar = if (genderEnum == GenderEnum.Female) R.drawable.avatar_02 else R.drawable.avatar_01
        with(binding.incChildAge) {
            for (card in listOf(ivCard0, ivCard1, ivCard2)) card.setImageResource(avatar)
        }
        // The avatars and check are set before the flipper moves, so the age step already shows
        // the chosen gender.
        moveNextStep()
    }

    override fun getChildGender(): GenderEnum = gender

    override fun setChildName(name: String?) {
        // A null name clears the field instead of failing, and the flipper still advances.
        getChildName().setText(name.orEmpty())
        moveNextStep()
    }

    override fun selectChildAge(ageGroup: Int) {
        // The age is set before onChildAdded so the listener can read it through getChildAge. For
        // example, the third card gives "2".
        age = ageGroup.toString()
        with(binding.incChildAge) {
            listOf(ivTwoOldCheck, ivThreeOldCheck, ivFiveOldCheck).forEachIndexed { i, check ->
                check.visibility = if (i == ageGroup) View.VISIBLE else View.GONE
            }
        }
        getListener()?.onChildAdded()
    }

    override fun moveNextStep() {
        // On the last step, index childCount - 1, this does nothing, so a late setChildName or
        // card tap cannot move past the age step.
        if (binding.viewFlipper.displayedChild < binding.viewFlipper.childCount - 1) {
            getListener()?.hideEtKeyboard()
            binding.viewFlipper.showNext()
            showCurrentStep()
        }
    }

    override fun movePrevStep() {
        if (canViewFlipperShowPrev()) {
            binding.viewFlipper.showPrevious()
            showCurrentStep()
        }
    }

    override fun canViewFlipperShowPrev(): Boolean = binding.viewFlipper.displayedChild > 0

    override fun showCurrentStep() {
        binding.toolbar.setTvSteps(
            context.resources.getString(R.string.screen_steps)
                .replace("{0}", (binding.viewFlipper.displayedChild + 1).toString())
                .replace("{1}", binding.viewFlipper.childCount.toString())
        )
    }

    /**
     * Returns the drawable's entry name, not its id, taken from the current gender. A child left
     * at the default gender gets the male avatar's name.
     */
    override fun getChildAvatar(): String = context.resources.getResourceEntryName(
        if (gender == GenderEnum.Female) R.drawable.avatar_02 else R.drawable.avatar_01
    )

    override fun resetChildName() {
        getChildName().setText("")
    }

    override fun resetGender() {
        gender = GenderEnum.Male
        binding.incChildGender.ivMaleCheck.visibility = View.GONE
        binding.incChildGender.ivFemaleCheck.visibility = View.GONE
    }

    override fun restChildAge() {
        age = ""
        with(binding.incChildAge) {
            for (check in listOf(ivTwoOldCheck, ivThreeOldCheck, ivFiveOldCheck)) check.visibility = View.GONE
        }
    }

    override fun destroyView() {
        _binding = null
    }

    override fun getChildName(): MyConstraintEditText = binding.incChildName.clEtChildName

    override fun getChildAge(): String = age
}
