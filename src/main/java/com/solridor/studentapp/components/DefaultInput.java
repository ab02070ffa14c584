/*
 * Compound input field that inflates a layout holding an EditText, a left icon, a right status
 * image and a separator, then configures them from attributes in the LogIn styleable. Each
 * attribute value passes through a setter that callers can also use at runtime. The right image
 * does two jobs: it is an optional icon slot, and it is the error or checked indicator that
 * setError switches. With no attributes, the inflated layout's own defaults stay in effect.
 */
package com.solridor.studentapp.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.solridor.android.components.ImageView;
import com.solridor.studentapp.R;

public class DefaultInput extends LinearLayout {
    EditText editText;
    IconView leftImg;
    ImageView rightImg;
    View seperator;

    public DefaultInput(Context context) {
        this(context, null);
    }

    public DefaultInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DefaultInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_default_input, this);

        editText = (EditText) findViewById(R.id.edit_text);
        leftImg = (IconView) findViewById(R.id.image_view);
        rightImg = (ImageView) findViewById(R.id.error_image_view);
        seperator = findViewById(R.id.separator);

        if(null != attrs) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.LogIn,
                    0, 0);
            // These starting values stay in place if a read throws before reaching them. For
            // example, a throw before valueLength is read leaves maxLength at 0, and
            // setMaxLength(0) then accepts no characters.
            String typeName = "";
            String hint = "";
            Drawable image = null;
            Drawable icon = null;
            int maxLength = 0;
            boolean separated = false;
            boolean maxLine = true;

            try {
                a.getString(R.styleable.LogIn_valueText);
                image = a.getDrawable(R.styleable.LogIn_startImage);
                // A missing valueLength gives a limit of 50 characters.
                maxLength = a.getInt(R.styleable.LogIn_valueLength, 50);
                icon = a.getDrawable(R.styleable.LogIn_rightIcon);
                hint = a.getString(R.styleable.LogIn_hintText);
                typeName = a.getString(R.styleable.LogIn_typeName);
                // When absent, isSeparated and maxLine both default to true.
                separated = a.getBoolean(R.styleable.LogIn_isSeparated, true);
                maxLine = a.getBoolean(R.styleable.LogIn_maxLine, true);
            } catch (Exception e) {
                Log.e("DefaultInput", "There was an error loading attributes.");
            } finally {
                // recycle runs whether or not a read threw. The TypedArray must not be read
                // afterwards, which is why every value was copied into a local first.
                a.recycle();
            }

            this.setImage(image);
            this.setHint(hint);
            this.setIcon(icon);
            this.setInputType(typeName);
            this.setMaxLength(maxLength);
            // This runs after setInputType. With maxLine false it replaces whatever type was set,
            // so a field with typeName email and maxLine false ends up as plain multi-line text.
            setMaxLine(maxLine);
            setSeparatorView(separated);
        }

    }

    /**
     * INVISIBLE keeps the separator's space in the layout, so the field's height is the same
     * either way.
     */
    public void setSeparatorView(boolean separated) {
        if (separated) {
            seperator.setVisibility(VISIBLE);
        } else {
            seperator.setVisibility(INVISIBLE);
        }
    }
    /**
     * Only false has an effect; true keeps the line setup of the inflated layout. False replaces
     * the input type with multi-line text and removes the Enter action from the keyboard.
     */
    private void setMaxLine(boolean maxLine) {
        if (!maxLine) {
            editText.setSingleLine(false);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        }
    }
    /**
     * Replaces all filters on the EditText with one length filter, so any filters set earlier are
     * dropped.
     */
    private void setMaxLength(int maxLength) {
        InputFilter[] FilterArray;
        FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(FilterArray);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setInputType(String typeName) {
        // Absent or unrecognised type names leave the current input type as it is.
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
                editText.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setTypeface(editText.getTypeface());
        }
    }

    /**
     * A null icon makes the right image GONE so it takes no space; a later setError call makes it
     * visible again.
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
     * A non-null image is set without touching visibility, so an image hidden by an earlier null
     * call stays GONE.
     */
    public void setImage(Drawable image) {
        if (image == null) {
            leftImg.setVisibility(GONE);
        } else {
            leftImg.setImageDrawable(image);
        }
    }

    /**
     * Always makes the right image visible and replaces any icon set through setIcon with the
     * error or the checked drawable.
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
     * Swaps only the stored reference: the inflated EditText stays in the layout, and later setter
     * calls act on the new object.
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
}
