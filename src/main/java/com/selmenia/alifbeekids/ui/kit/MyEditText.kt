/*
 * MyEditText shows an error by setting hasError and switching to the error background. The text
 * watcher and focus listener attached in init clear the flag and restore the plain background on
 * the next edit or focus gain. setDialogError also stores an ErrorModel in ErrorObject's shared
 * instance and asks it to show a bottom dialog, so the view's context must be a FragmentActivity
 * or the cast throws.
 */
package com.selmenia.alifbeekids.ui.kit

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.datalayer.models.common.ErrorModel
import com.selmenia.alifbeekids.datalayer.modules.ErrorObject

class MyEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs, 0) {
    /**
     * Shared state between the view and both listeners, which read and reset it directly.
     */
    @JvmField
    var hasError = false

    init {
        this.addTextChangedListener(MyEditTextWatcher(this))
        this.setOnFocusChangeListener(MyEditTextFocusListener(this))
    }

    fun setDialogError(messageId: Int) {
        // The string content is irrelevant, since setError ignores its argument and only marks the
        // field.
        setError(true.toString())
        ErrorObject.instance = ErrorModel(messageId, 1, null)
        ErrorObject.showBottomDialog(this.context as FragmentActivity,
            {},
            {},
            R.drawable.dialog_grand_m)
    }

    /**
     * Both overloads discard the message and icon, so no popup text appears.
     */
    override fun setError(error: CharSequence?) {
        hasError = true
        this.setBackgroundResource(R.drawable.input_field_background_error)
    }

    override fun setError(error: CharSequence?, icon: Drawable?) {
        hasError = true
        this.setBackgroundResource(R.drawable.input_field_background_error)
    }
}

/**
 * Editing a field that shows an error clears the error and gives back the plain background.
 */
class MyEditTextWatcher(private val editText: MyEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // The check restores the background only on the first edit after an error, not on every
        // keystroke.
        if (editText.hasError) {
            editText.hasError = false
            editText.setBackgroundResource(R.drawable.text_field_background)
        }
    }
}

/**
 * Coming back to a field that shows an error clears it the same way.
 */
class MyEditTextFocusListener(private val editText: MyEditText) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Losing focus leaves an error shown.
        if (hasFocus && editText.hasError) {
            editText.hasError = false
            editText.setBackgroundResource(R.drawable.text_field_background)
        }
    }
}
