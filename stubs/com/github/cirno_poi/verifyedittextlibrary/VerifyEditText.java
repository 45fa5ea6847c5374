// Stand-in for VerifyEditText (com.github.cirno_poi.verifyedittextlibrary, not served): a code / PIN input of
// inputCount digits (layout attribute app:inputCount, default 6) whose typed text is read with getContent().
package com.github.cirno_poi.verifyedittextlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerifyEditText extends LinearLayout {
    private final EditText input;
    private int inputCount = 6;

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerifyEditText);
            inputCount = a.getInt(R.styleable.VerifyEditText_inputCount, inputCount);
            a.recycle();
        }
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setGravity(Gravity.CENTER);
        input.setLetterSpacing(0.5f);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setInputCount(inputCount);
    }

    private void setInputCount(int inputCount) {
        this.inputCount = inputCount;
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputCount)});
    }

    /** What was typed so far (up to inputCount digits). */
    public String getContent() {
        return input.getText().toString();
    }
}
