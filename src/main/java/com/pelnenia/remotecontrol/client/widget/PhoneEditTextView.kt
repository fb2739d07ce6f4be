package com.pelnenia.remotecontrol.client.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Phone number input. It keeps the digits grouped as "138 1234 5678" (at most 11 digits), gives
 * the plain digits as phoneCode and tells the listener the shown text after each change.
 */
class PhoneEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface TextChangeListener {
        fun onTextChanged(text: String)
    }

    private var textChangeListener: TextChangeListener? = null

    /** The number without the spaces. */
    val phoneCode: String
        get() = text?.toString()?.replace(" ", "") ?: ""

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val shown = s?.toString() ?: ""
                val digits = shown.filter { it.isDigit() }.take(11)
                val grouped = listOf(digits.take(3), digits.drop(3).take(4), digits.drop(7))
                    .filter { it.isNotEmpty() }
                    .joinToString(" ")
                // Setting the grouped text calls this again, which then finds nothing to change.
                if (grouped != shown) {
                    setText(grouped)
                    setSelection(grouped.length)
                    return
                }
                textChangeListener?.onTextChanged(grouped)
            }
        })
    }

    fun setTextChangeListener(listener: TextChangeListener?) {
        textChangeListener = listener
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    fun isValidPhone(phone: String): Boolean = phone.matches(Regex("1\\d{10}"))
}
