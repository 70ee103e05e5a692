/*
 * Shows a three-digit parent check: a random sequence is displayed as text, keypad buttons fill
 * three inputs from left to right, and the clear button empties them from right to left. Clicks go
 * through onClick to the fill or clear logic. The listener hears about back, clear and a finished
 * entry. The expected answer is kept in password so the caller can compare it with getDigitsInput.
 */
package com.selmenia.alifbeekids.ui.user.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.databinding.FragmentParentLoginBinding
import com.selmenia.alifbeekids.ui.common.basemvc.BaseObservableMVCView
import com.selmenia.alifbeekids.ui.kit.MyConstraintButton
import kotlin.random.Random

class ParentLoginViewImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableMVCView<ParentLoginView.OnBtnClickedListener>(), ParentLoginView {

    private var _binding: FragmentParentLoginBinding? = null
    /**
     * Valid only from init until destroyView; after destroyView the non-null assertion throws.
     */
    private val binding get() = _binding!!
    private lateinit var digitsInputs: List<TextView>
    private lateinit var password : String
    override fun destroyView() {
        _binding = null
    }
    init {

        _binding = FragmentParentLoginBinding.inflate(inflater, parent, false)
        rootView = binding.root

        binding.toolbar.setBackListener {
            getListener()?.onBackClicked()
        }

        binding.clearButton.setOnClickListener(this)

        digitsInputs = binding.run {
            listOf(firstDigit, secondDigit, thirdDigit)
        }

        // Runs after the binding and digitsInputs are set, because it reads resources through
        // rootView and wires up the keypad.
        setRandomPassword()
    }

    /**
     * Writes the button text into the first empty input only, counting filled inputs along the
     * way. With inputs "1","","" the second input gets the text, count ends at 2 and nothing
     * fires. Once all three inputs are filled the listener is told, and this also happens on a
     * press when all three were already full.
     */
    override fun onPasswordClicked(v: View) {
        var count = 0
        var firstOccurrenceMade = false

        for (i in digitsInputs.indices) {
            val value = (v as MyConstraintButton).getText()
            val digitsInputsText = digitsInputs[i].text
            if (digitsInputsText.isNullOrEmpty()) {
                if (!firstOccurrenceMade) {
                    digitsInputs[i].text = value
                    count++
                    firstOccurrenceMade = true
                }
            } else {
                count++
            }
        }
        if(count==digitsInputs.size){
            getListener()?.onPasswordClicked()
        }
    }

    override fun setRandomPassword() {

        val nums = rootView.resources.getStringArray(R.array.digits)
        val ind = listOf(Random.nextInt(nums.size),Random.nextInt(nums.size), Random.nextInt(nums.size))
        val numbers = arrayOf(nums[ind[0]],nums[ind[1]],nums[ind[2]])
        // The password is built from the chosen indices, not from the shown strings. Indices 4, 0,
        // 7 give "407", while tvPassword shows the array entries at those positions joined by ",
        // ".
        password = ind.joinToString( "" )
        val pass =numbers.joinToString(", " )
        binding.tvPassword.text = pass
        binding.myConstraintButton.setOnClickListener(this)
        binding.myConstraintButton2.setOnClickListener(this)
        binding.myConstraintButton3.setOnClickListener(this)
        binding.myConstraintButton4.setOnClickListener(this)
        binding.myConstraintButton5.setOnClickListener(this)
        binding.myConstraintButton6.setOnClickListener(this)
        binding.myConstraintButton7.setOnClickListener(this)
        binding.myConstraintButton9.setOnClickListener(this)
        binding.myConstraintButton10.setOnClickListener(this)
        binding.myConstraintButton11.setOnClickListener(this)
    }

    override fun getDigitsInput(): List<TextView> {
        return digitsInputs
    }

    override fun getPassword(): String = password

    /**
     * Notifies the listener before clearing, then empties only the last non-empty input; with
     * "1","2","" only the second input is cleared.
     */
    override fun onClearClicked() {
        getListener()?.onClearClicked()
        for (i in digitsInputs.indices.reversed()) {
            val text = digitsInputs[i].text
            if (!text.isNullOrEmpty()) {
                digitsInputs[i].text = ""
                break
            }
        }

    }

    override fun addTestValue(it: String) {
        binding.tvTest.text = it
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.clear_button -> {
                onClearClicked()
            }

            R.id.myConstraintButton,
            R.id.myConstraintButton2,
            R.id.myConstraintButton3,
            R.id.myConstraintButton4,
            R.id.myConstraintButton5,
            R.id.myConstraintButton6,
            R.id.myConstraintButton7,
            R.id.myConstraintButton9,
            R.id.myConstraintButton10,
            R.id.myConstraintButton11 -> {
                if (v != null)  onPasswordClicked(v)
            }
        }
    }
}
