/*
 * Wraps a Material text input in a bordered container with an error line and, for password fields,
 * a visibility toggle. The constructor inflates the layout, binds the child views, wires listeners
 * and only then applies XML attributes, which pick the input type and hint. Callers read text
 * through etText or etInputField and call setError to switch both backgrounds to error drawables
 * and show the message; the text watcher switches them back when the content next changes. Focus
 * requests on this view and taps on the frame are sent on to the inner field.
 */
package com.selmenia.alifbeekids.ui.kit

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selmenia.alifbeekids.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class MyConstraintEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var finishView: View

    private lateinit var cLayout: ConstraintLayout
    private lateinit var flMain: FrameLayout
    private lateinit var tilField: TextInputLayout
    private lateinit var etField: TextInputEditText
    private lateinit var tvError: TextView
    private lateinit var ivPwdToggle: ImageView

    /**
     * Hint read from the et_hint attribute; it stays empty when that attribute or the whole
     * attribute set is absent.
     */
    private var etHintString = ""
    /**
     * Read by setInputType: 0 is plain text, 1 password, 2 email; any other value leaves the
     * layout's own input type in place.
     */
    private var etType = 0
    /**
     * Set to false by setError; nothing here sets it back to true, so from then on every text
     * change restores the normal look.
     */
    private var typed = true
    /**
     * Starts true to match the masked state that the password input type gives the field.
     */
    private var isPwdHidden = true

    init {
        finishView =  LayoutInflater.from(context).inflate(R.layout.layout_constraint_edit_text, this, true)

        cLayout = finishView.findViewById(R.id.cLayout)!!
        flMain = finishView.findViewById(R.id.flMain)!!
        tilField = finishView.findViewById(R.id.tilField)!!
        etField = finishView.findViewById(R.id.etField)!!
        tvError = finishView.findViewById(R.id.tvError)!!
        ivPwdToggle = finishView.findViewById(R.id.ivPwdToggle)!!

        // Toggles password visibility and keeps the cursor at the end
        ivPwdToggle.setOnClickListener (OnClickListener{
            if (isPwdHidden){
                isPwdHidden = false

                etField.transformationMethod = HideReturnsTransformationMethod.getInstance()
                ivPwdToggle.setImageResource(R.drawable.ic_hide_pwd)
            } else {
                isPwdHidden = true

                etField.transformationMethod = PasswordTransformationMethod.getInstance();
                ivPwdToggle.setImageResource(R.drawable.ic_show_pwd)
            }

            etField.setSelection(etField.text.toString().length);
        })

        // Clears the error look once the user types after an error was shown
        etField.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!typed){
                    cLayout.background = null
                    flMain.background = ContextCompat.getDrawable(context, R.drawable.text_field_background)
                    tvError.visibility = GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        flMain.setOnClickListener{
            showFocusKeyboard(etField)
        }

        // Runs last because setInputType and setHintText write to the child views bound above.
        setAttrs(attrs)
    }

    /**
     * Focuses the inner field first so the input method has a focused target, then asks for the
     * keyboard with SHOW_IMPLICIT.
     */
    private fun showFocusKeyboard(view: View) {
        etField.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun setAttrs(attrs: AttributeSet?){
        if (attrs != null){
            // The typed array is recycled only after both setters run; they use values already
            // copied out of it into fields.
            val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.custom_edit_text_attrs, 0, 0)

            etHintString = attrsArray.getString(R.styleable.custom_edit_text_attrs_et_hint) ?: ""
            etType = attrsArray.getInteger(R.styleable.custom_edit_text_attrs_et_type, 0)

            setInputType()
            setHintText()

            attrsArray.recycle()
        }
    }

    private fun setInputType(){
        when(etType){
            0 -> {
                etField.inputType = InputType.TYPE_CLASS_TEXT
                ivPwdToggle.visibility = GONE
            }
            1 -> {
                etField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                ivPwdToggle.visibility = VISIBLE
            }
            2 -> {
                etField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                ivPwdToggle.visibility = GONE
            }
            else -> {
                ivPwdToggle.visibility = GONE
            }
        }
    }

    /**
     * Public so the hint can be reapplied, but it copies the stored attribute string rather than
     * taking a new one.
     */
    fun setHintText(){
        tilField.hint = etHintString
    }

    val etText: Editable?
        get() = etField.text

    /**
     * The text watcher reverts these backgrounds and hides the message on the next edit, including
     * one made through setText.
     */
    fun setError(errorString: String){
        typed = false

        cLayout.background = ContextCompat.getDrawable(context, R.drawable.container_text_field_background_error)
        flMain.background = ContextCompat.getDrawable(context, R.drawable.text_field_background_error)
        tvError.text = errorString
        tvError.visibility = VISIBLE
    }

    /**
     * Delegates so that focusing this container, for example through focus navigation, focuses the
     * editable field instead.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return etField.requestFocus(direction, previouslyFocusedRect)
    }

    val etInputField: TextInputEditText
        get() = etField

    fun setText(textString: String){
        etField.setText(textString)
    }
}
