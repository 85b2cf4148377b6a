/*
 * Wraps an edit field with a clear button and a show-password eye in a horizontal row, all
 * configured from XML attributes. Text changes, focus changes and eye taps all lead to
 * updateClearVisibility and updateEyeVisibility, which recompute each icon from the flags, the
 * text and the input type. The showClear and showEye setters call the same methods, so the flags
 * can change at any time.
 */
package com.lannenix.lannenix.rebuild.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lannenix.lannenix.R
import com.lannenix.lannenix.databinding.LayoutLoginEditBinding

class LoginEditLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * The layout's views are attached directly to this view, so they become children of the row.
     */
    @JvmField
    val binding = LayoutLoginEditBinding.inflate(LayoutInflater.from(context), this)
    var showClear = false
        set(value) {
            field = value
            updateClearVisibility()
        }

    var showEye = false
        set(value) {
            field = value
            updateEyeVisibility()
        }

    val text: CharSequence
        get() = binding.et.text

    var hint: CharSequence
        get() = binding.et.hint
        set(value) {
            binding.et.hint = value
        }

    var inputType: Int
        get() = binding.et.inputType
        set(value) {
            binding.et.inputType = value
        }

    var inputTypeVariation = INITIAL_VALUE

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        with(binding.et) {
            addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Bold is faked on the paint, so the font turns bold only while text is
                    // present and the hint stays at normal weight.
                    binding.et.paint.isFakeBoldText = binding.et.text.isNotEmpty()
                    updateClearVisibility()
                    updateEyeVisibility()
                }
            })
            // The clear icon depends on focus, so it is recomputed on every focus change from
            // state read back from the field.
            onFocusChangeListener = View.OnFocusChangeListener { _, _ -> updateClearVisibility() }
        }
        binding.ivClear.setOnClickListener { setText("") }
        binding.ivEye.setOnClickListener {
            // 在明文与密码之间切换
            val variation = inputType and InputType.TYPE_MASK_VARIATION
            // Any text, web or number password variation becomes plain TYPE_CLASS_TEXT, and
            // anything else, including visible password, becomes a text password, so a number
            // password comes back as a text password after two taps.
            inputType = if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    || variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD) {
                InputType.TYPE_CLASS_TEXT
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            updateEyeVisibility()
        }
        // Attributes are read by index. The defaults leave both icons hidden, use input type 1
        // (TYPE_CLASS_TEXT), no length limit (-1), and empty text and hint.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.LoginEditLayout)
        showClear = arr.getBoolean(4, false)
        showEye = arr.getBoolean(5, false)
        inputType = arr.getInt(3, 1)
        setMaxLength(arr.getInt(2, -1))
        setText(arr.getString(0) ?: "")
        hint = arr.getString(1) ?: ""
        arr.recycle()
    }

    /**
     * A negative value installs an empty filter array, which drops every input filter and not only
     * a length limit. For example, 11 keeps at most 11 characters.
     */
    fun setMaxLength(value: Int) {
        binding.et.filters = if (value >= 0) {
            arrayOf<InputFilter>(InputFilter.LengthFilter(value))
        } else {
            emptyArray()
        }
    }

    fun setText(value: CharSequence) {
        binding.et.setText(value)
    }

    /**
     * The icon shows only when it is enabled, the field has text and the field has focus.
     * Otherwise GONE hides it and it takes no space.
     */
    fun updateClearVisibility() {
        binding.ivClear.visibility = if (showClear
                && binding.et.text.isNotEmpty()
                && binding.et.isFocused) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The closed-eye image is used for any password variation, including visible password, and the
     * open eye for anything else.
     */
    fun updateEyeVisibility() {
        if (showEye && binding.et.text.isNotEmpty()) {
            val variation = binding.et.inputType and InputType.TYPE_MASK_VARIATION
            if (variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                binding.ivEye.setImageResource(R.drawable.ic_login_edit_close_eye)
            } else {
                binding.ivEye.setImageResource(R.drawable.ic_login_edit_open_eye)
            }
            binding.ivEye.visibility = View.VISIBLE
        } else {
            binding.ivEye.visibility = View.GONE
        }
    }
}
