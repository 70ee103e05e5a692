/*
 * Drives the four-step registration flipper and reports each user action to the listener held by
 * BaseObservableMVCView. A tap on a gender or age card records the choice, shows its check mark
 * and tells the listener; after STEP_DELAY it advances through the main-thread handler. Every step
 * change goes through showCurrentStep, which rewrites the toolbar's step text and sends that
 * step's screen name. The binding lives until destroyView, which also drops any delayed step still
 * pending.
 */
package com.selmenia.alifbeekids.ui.auth.view

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentRegisterBinding
import com.selmenia.alifbeekids.datalayer.models.common.GenderEnum
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintEditText

/**
 * The registration steps in fragment_register's flipper: the child's name, gender and age, then the
 * parent's email and password. Choosing a gender or an age moves on by itself; the name moves on
 * once the fragment has checked it (setChildName).
 */
class RegisterViewImpl(
    inflater: LayoutInflater, parent: ViewGroup?,
    showGoogle: Boolean, showFacebook: Boolean
) : BaseObservableMVCView<RegisterView.OnBtnClickedListener>(), RegisterView {

    private var _binding: FragmentRegisterBinding? = null
    private val binding get() = _binding!!
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This list is indexed by the flipper's displayedChild in showCurrentStep, so its order and
     * size must match the flipper's children. A fifth child would make that lookup throw
     * IndexOutOfBoundsException.
     */
    private val stepNames = listOf("childNameScreen", "childGenderScreen", "childAgeScreen", "registerEmailScreen")

    /**
     * Only showGender sets this, whether it is reached by a tap or by setChildGenderToView.
     * resetChildSelection clears it back to null.
     */
    private var gender: GenderEnum? = null
    /**
     * Holds the age card index as text, "0" to "2", or is empty while no age is chosen.
     */
    private var ageGroup = ""
    private var name = ""

    override val currentDisplay: Int
        get() = binding.viewFlipper.displayedChild
    override val pwdEt: MyConstraintEditText
        get() = binding.incRegisterEmail.clEtPassword
    override val emailEt: MyConstraintEditText
        get() = binding.incRegisterEmail.clEtEmail
    override val childName: MyConstraintEditText
        get() = binding.incChildName.clEtChildName
    override val selectedChildName: String
        get() = name
    override val selectedAgeGroup: String
        get() = ageGroup
    /** Throws until a gender is chosen. */
    override val selectedGender: GenderEnum
        get() = gender!!

    init {
        _binding = FragmentRegisterBinding.inflate(inflater, parent, false)
        rootView = binding.root
        binding.toolbar.setBackListener { getListener()?.onBackClicked() }
        with(binding) {
            incChildName.clContinue.setOnClickListener(this@RegisterViewImpl)
            incChildGender.clGenderMale.setOnClickListener(this@RegisterViewImpl)
            incChildGender.clGenderFemale.setOnClickListener(this@RegisterViewImpl)
            incChildAge.clAge0.setOnClickListener(this@RegisterViewImpl)
            incChildAge.clAge1.setOnClickListener(this@RegisterViewImpl)
            incChildAge.clAge2.setOnClickListener(this@RegisterViewImpl)
            incRegisterEmail.clRegister.setOnClickListener(this@RegisterViewImpl)
            incRegisterEmail.clFacebook.setOnClickListener(this@RegisterViewImpl)
            incRegisterEmail.clGoogle.setOnClickListener(this@RegisterViewImpl)
            incRegisterEmail.tvTermsService.setOnClickListener(this@RegisterViewImpl)
            incRegisterEmail.tvPolicy.setOnClickListener(this@RegisterViewImpl)
            if (!showGoogle) incRegisterEmail.clGoogle.visibility = View.GONE
            if (!showFacebook) incRegisterEmail.clFacebook.visibility = View.GONE
            if (!showGoogle && !showFacebook) {
                incRegisterEmail.tvOrText.visibility = View.GONE
                incRegisterEmail.view3.visibility = View.GONE
            }
            // All three text fields report gaining focus to the listener, passing the focused
            // input view. Losing focus is ignored.
            for (field in listOf(childName, emailEt, pwdEt)) {
                field.etInputField.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) getListener()?.onTextInputFocusScreen(v)
                }
            }
        }
        // The screen starts with no gender or age check visible, and step 1's toolbar text and
        // screen name are published at once.
        resetChildSelection()
        resetAgeSelection()
        showCurrentStep()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The name is not read here. The listener checks it and calls setChildName to move on.
            R.id.clContinue -> getListener()?.onChildNameClicked()
            R.id.clGenderMale -> selectChildGender(GenderEnum.Male)
            R.id.clGenderFemale -> selectChildGender(GenderEnum.Female)
            R.id.clAge0 -> selectChildAge(0)
            R.id.clAge1 -> selectChildAge(1)
            R.id.clAge2 -> selectChildAge(2)
            R.id.clRegister -> getListener()?.onRegisterClicked()
            R.id.clFacebook -> getListener()?.onFacebookSignUpClicked()
            R.id.clGoogle -> getListener()?.onGoogleSignUpClicked()
            R.id.tvTermsService -> getListener()?.onTermsClicked()
            R.id.tvPolicy -> getListener()?.onPrivacyClicked()
        }
    }

    /**
     * This step advances at once with no delay, unlike the card steps.
     */
    override fun setChildName(name: String) {
        this.name = name
        moveNextStep()
    }

    override fun selectChildAge(ageGroup: Int) {
        showAge(ageGroup)
        // The age is stored as index text before the listener is told. For example, tapping the
        // second card stores "1", and that is what saveSelectedAge receives.
        this.ageGroup = ageGroup.toString()
        getListener()?.saveSelectedAge(this.ageGroup)
        // The delay keeps the new check mark in sight for 400 ms before the flipper moves.
        moveNextStep(STEP_DELAY)
    }

    override fun selectChildGender(genderEnum: GenderEnum) {
        showGender(genderEnum)
        getListener()?.saveSelectedGender(genderEnum)
        moveNextStep(STEP_DELAY)
    }

    override fun setChildGenderToView(gender: String) {
        // Matches on GenderEnum.stringValue. An unknown or empty string matches nothing, which
        // leaves the current selection and its checks untouched.
        GenderEnum.values().find { it.stringValue == gender }?.let { showGender(it) }
    }

    override fun setChildNameToView(name: String) {
        this.name = name
        childName.setText(name)
    }

    /**
     * Restores saved choices without advancing. A non-numeric age is stored but shows no check,
     * and an index above 2 lights no card either.
     */
    override fun setAgeGroupToView(ageGroup: String, gender: String) {
        this.ageGroup = ageGroup
        setChildGenderToView(gender)
        ageGroup.toIntOrNull()?.let { showAge(it) }
    }

    override fun moveNextStep(delayMilli: Long?) {
        // Captures the child that is shown when the move is requested. The runnable advances only
        // if that child is still displayed, the binding is alive and it is not the last step. So a
        // delayed move that loses a race with a back press, a second tap or destroyView does
        // nothing. Example: tap an age card on index 2, then press back within 400 ms;
        // displayedChild is now 1, not 2, so nothing moves.
        val from = _binding?.viewFlipper?.displayedChild
        val next = Runnable {
            if (_binding != null && currentDisplay == from && currentDisplay < binding.viewFlipper.childCount - 1) {
                binding.viewFlipper.showNext()
                showCurrentStep()
            }
        }
        // A null delay runs the move at once on the calling thread; any other value queues it on
        // the main looper.
        if (delayMilli == null) next.run() else handler.postDelayed(next, delayMilli)
    }

    override fun movePrevStep() {
        if (canViewFlipperShowPrev()) {
            binding.viewFlipper.showPrevious()
            showCurrentStep()
        }
    }

    override fun showCurrentStep() {
        // Fills the {0} and {1} placeholders by plain text replacement, counting from 1. On the
        // third of four children, {0} becomes 3 and {1} becomes 4.
        binding.toolbar.setTvSteps(
            context.resources.getString(R.string.screen_steps)
                .replace("{0}", (currentDisplay + 1).toString())
                .replace("{1}", binding.viewFlipper.childCount.toString())
        )
        getListener()?.sendScreenNames(stepNames[currentDisplay])
    }

    /**
     * Jumps straight to the email step, skipping the child steps and the guard that moveNextStep
     * applies.
     */
    override fun goToLastStepInRegistration() {
        binding.viewFlipper.displayedChild = binding.viewFlipper.childCount - 1
        showCurrentStep()
    }

    override fun destroyView() {
        // Clearing queued runnables first keeps a pending delayed step from touching a released
        // binding. The runnable also checks _binding itself.
        handler.removeCallbacksAndMessages(null)
        _binding = null
    }

    override fun canViewFlipperShowPrev(): Boolean = currentDisplay > 0

    override fun resetEmailFields() {
        emailEt.setText("")
        pwdEt.setText("")
    }

    override fun resetChildSelection() {
        gender = null
        with(binding.incChildGender) {
            ivMaleCheck.visibility = View.GONE
            ivFemaleCheck.visibility = View.GONE
        }
    }

    override fun resetAgeSelection() {
        ageGroup = ""
        with(binding.incChildAge) {
            // This order matches the card indices 0, 1 and 2 that showAge uses.
            for (check in listOf(ivTwoOldCheck, ivThreeOldCheck, ivFiveOldCheck)) check.visibility = View.GONE
        }
    }

    private fun showGender(genderEnum: GenderEnum) {
        gender = genderEnum
        with(binding.incChildGender) {
            ivMaleCheck.visibility = if (genderEnum == GenderEnum.Male) View.VISIBLE else View.GONE
            ivFemaleCheck.visibility = if (genderEnum == GenderEnum.Female) View.VISIBLE else View.GONE
        }
        // the age cards show a girl or a boy
        val avatar = if (genderEnum == GenderEnum.Female) R.drawable.avatar_02 else R.drawable.avatar_01
        // The age cards are updated when the gender is chosen, so their avatars are already right
        // when the flipper reaches the age step, including after a restored gender.
        with(binding.incChildAge) {
            for (card in listOf(ivCard0, ivCard1, ivCard2)) card.setImageResource(avatar)
        }
    }

    private fun showAge(ageGroup: Int) {
        with(binding.incChildAge) {
            listOf(ivTwoOldCheck, ivThreeOldCheck, ivFiveOldCheck).forEachIndexed { i, check ->
                check.visibility = if (i == ageGroup) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        /** a choice stays in sight this long before the next step */
        private const val STEP_DELAY = 400L
    }
}
