/*
 * Binds a page item to a row that shows its price and a checkbox labelled with its description.
 * The checkbox's checked state is written back to the entity, so the entity, not the view, holds
 * the selection. When showCheckBox is false, a transparent drawable replaces the box graphic,
 * leaving only the label.
 */
package com.solridor.studentapp.viewHolder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.viewholders.BaseViewHolder;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.PageItemEntity;

public class AddCartListViewHolder extends BaseViewHolder<PageItemEntity> {

    Controller controller;
    TextView price;
    CheckBox checkBox;
    boolean showCheckBox;

    public AddCartListViewHolder(Controller controller, View itemView, boolean pShowCheckBox) {
        super(itemView);
        this.controller = controller;
        this.showCheckBox = pShowCheckBox;

        price = (TextView) itemView.findViewById(R.id.price);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
    }

    @Override
    public void bind(final PageItemEntity pageItemEntity) {
        // Formats with grouping and two decimals, so an amount of 1234.5 shows as "$ 1,234.50".
        price.setText("$ " + String.format("%,.2f", pageItemEntity.getItemAmount()));
        checkBox.setText(pageItemEntity.getItemDescription());
        checkBox.setChecked(pageItemEntity.isState());

        // The listener is set again on every bind and captures the current entity, so a recycled
        // row updates the item it now shows.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageItemEntity.setState(checkBox.isChecked());
            }
        });

        if(!showCheckBox){
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            checkBox.setButtonDrawable(colorDrawable);
        }
    }
}
