/*
 * Compound input field on a RelativeLayout. It inflates a layout with an EditText, a left icon, a
 * right status image and an inner container, then configures them from the same LogIn styleable
 * attributes. Each attribute value passes through a public setter. The right image is both an
 * optional icon and the error or checked indicator that setError sets. Unlike DefaultInput, it has
 * no separator or multi-line option, and it exposes the inner container.
 */
package com.solridor.studentapp.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.solridor.android.components.ImageView;
import com.solridor.studentapp.R;

public class StyleInput extends RelativeLayout {
    EditText editText;
    IconView leftImg;
    ImageView rightImg;
    RelativeLayout layout;

    public StyleInput(Context context) {
        this(context, null);
    }

    public StyleInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public StyleInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_styleinput, this);

        editText = (EditText) findViewById(R.id.edit_text);
        leftImg = (IconView) findViewById(R.id.image_view);
        rightImg = (ImageView) findViewById(R.id.error_image_view);
        layout = (RelativeLayout) findViewById(R.id.layout);

        if (null != attrs) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.LogIn,
                    0, 0);
            // These starting values stay in place if a read throws before reaching them. For
            // example, maxLength stays 0, and a length filter of 0 then accepts no characters.
            String typeName = "";
            String hint = "";
            Drawable image = null;
            Drawable icon = null;
            int maxLength = 0;

            try {
                a.getString(R.styleable.LogIn_valueText);
                image = a.getDrawable(R.styleable.LogIn_startImage);
                icon = a.getDrawable(R.styleable.LogIn_rightIcon);
                // A missing valueLength gives a limit of 50 characters.
                maxLength = a.getInt(R.styleable.LogIn_valueLength, 50);
                hint = a.getString(R.styleable.LogIn_hintText);
                typeName = a.getString(R.styleable.LogIn_typeName);
            } catch (Exception e) {
                Log.e("StyleInput", "There was an error loading attributes.");
            } finally {
                // recycle runs even if a read threw; the array must not be used afterwards, so
                // every value was copied out first.
                a.recycle();
            }

            this.setImage(image);
            this.setHint(hint);
            this.setIcon(icon);
            this.setMaxLength(maxLength);
            this.setInputType(typeName);
        }

    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * Replaces all filters on the EditText with a single length filter, which drops any filters
     * set earlier.
     */
    private void setMaxLength(int maxLength) {
        InputFilter[] FilterArray;
        FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(FilterArray);
    }

    public void setInputType(String typeName) {
        // Absent or unrecognised type names leave the current input type unchanged.
        if (typeName == null) return;
        switch (typeName) {
            case "name":
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case "email":
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
            case "phone":
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case "password":
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setTypeface(editText.getTypeface());
        }
    }

    /**
     * A null icon makes the right image GONE; a later setError call makes it visible again.
     */
    public void setIcon(Drawable icon) {
        if (icon == null) {
            rightImg.setVisibility(GONE);
        } else {
            rightImg.setVisibility(VISIBLE);
            rightImg.setImageDrawable(icon);
        }
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * A non-null image does not change visibility, so an image hidden by an earlier null call
     * stays GONE.
     */
    public void setImage(Drawable image) {
        if (image == null) {
            leftImg.setVisibility(GONE);
        } else {
            leftImg.setImageDrawable(image);
        }
    }

    /**
     * Always makes the right image visible and replaces any icon from setIcon with the error or
     * the checked drawable.
     */
    public void setError(boolean error) {
        rightImg.setVisibility(VISIBLE);
        if (error) {
            rightImg.setImageResource(R.drawable.red_error);
        } else {
            rightImg.setImageResource(R.drawable.green_checked);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Swaps only the stored reference; the inflated EditText stays in the layout, and later
     * setters act on the new object.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public ImageView getLeftImg() {
        return leftImg;
    }

    public void setLeftImg(IconView leftImg) {
        this.leftImg = leftImg;
    }

    public ImageView getRightImg() {
        return rightImg;
    }

    public void setRightImg(ImageView rightImg) {
        this.rightImg = rightImg;
    }

    /**
     * The inner container found by R.id.layout, or null if the inflated layout has no view with
     * that ID.
     */
    public RelativeLayout getLayout() {
        return layout;
    }

    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }
}
