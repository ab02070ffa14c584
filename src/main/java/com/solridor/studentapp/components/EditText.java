/*
 * App-level EditText that extends AppCompatEditText and forwards all three standard view
 * constructors unchanged, so layouts can name this class with no change in behaviour.
 */
package com.solridor.studentapp.components;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class EditText extends AppCompatEditText {
    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
