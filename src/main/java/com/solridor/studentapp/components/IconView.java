/*
 * ImageView subclass that tints itself dark blue with a colour filter. The tint is applied only in
 * the constructor that takes attributes, which is the one used when inflating from XML; the other
 * two constructors apply no tint.
 */
package com.solridor.studentapp.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.solridor.android.components.ImageView;
import com.solridor.studentapp.R;

public class IconView extends ImageView {
    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int myColor = ContextCompat.getColor(context, R.color.darkBlueColor);
        this.setColorFilter(myColor);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
