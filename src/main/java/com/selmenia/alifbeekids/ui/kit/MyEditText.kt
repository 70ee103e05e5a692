package com.selmenia.alifbeekids.ui.kit

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity

import kids.app.core.shared.dialog.DialogHelper
import kids.app.core.shared.model.dialog.DialogData
import kids.app.core.widget.input.MyEditTextFocusListener
import kids.app.core.widget.input.MyEditTextWatcher

import com.selmenia.alifbeekids.R

class MyEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs, 0) {
    @JvmField
    var hasError = false

    init {
        this.addTextChangedListener(MyEditTextWatcher(this))
        this.setOnFocusChangeListener(MyEditTextFocusListener(this))
    }

    fun setDialogError(messageId: Int) {
        // The text is ignored by the override below; this call only flags the field and swaps in
        // the error background.
        setError(true.toString())
        DialogHelper.data = DialogData(messageId, 1, null)
        // The cast throws ClassCastException unless this view's context is a FragmentActivity
        // itself, not a wrapper around one.
        DialogHelper.show(this.context as FragmentActivity,
            {},
            {},
            R.drawable.dialog_grand_m,
            cancelable = false)
    }

    /**
     * Both overloads drop the message and icon, so no error popup appears; only the flag and
     * background change.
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
