/*
 * Shows a list of category names as radio buttons and reports the label of whichever button the
 * user checks. The names and the listener are plain fields set through build, so they must be in
 * place before the view is created, because onViewCreated reads them once to build the buttons.
 * Each button is added to the layout's RadioGroup, and one change listener on the group turns the
 * checked id back into that button's text.
 */
package com.selmenia.alifbeekids.ui.syllabus.activities.games.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import com.selmenia.alifbeekids.R

class CategoryFilterFragment : Fragment() {

    private var cats: List<String?> = listOf()
    private var categoryFragmentListener: CategoryFragmentListener? = null
    fun setListener(listener: CategoryFragmentListener) {
        this.categoryFragmentListener = listener
    }

    fun setCategoryList(cats: List<String?>) {
        this.cats = cats
    }

    companion object {
        fun build(cats: List<String?>, listener: CategoryFragmentListener): CategoryFilterFragment {
            return CategoryFilterFragment().apply {
                setCategoryList(cats)
                setListener(listener)
            }
        }
    }

    interface CategoryFragmentListener {
        fun onCatClicked(text: CharSequence)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_category_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val v = this.view ?: return
        // With an empty list, no buttons are added and no change listener is attached, so nothing
        // is ever reported.
        if (cats.isNotEmpty()) {
            val radioGroup = v.findViewById<RadioGroup>(R.id.rgRadioGroup)!!
            for (text in cats) {
                // No id is set here, so RadioGroup.addView gives each button a generated id, which
                // the checked-change callback later looks up.
                val radioButton = RadioButton(context)
                // A null entry is shown as "UNLISTED". That label is what onCatClicked receives,
                // so for ["Animals", null], checking the second button passes "UNLISTED".
                radioButton.text = text ?: "UNLISTED"
                radioGroup.addView(radioButton)
            }
            // Reports the displayed text, not the list index, so two entries with the same name
            // can't be told apart.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                val rb = v.findViewById<RadioButton>(checkedId)
                categoryFragmentListener?.onCatClicked(rb!!.text)
            }
        }
    }

}
