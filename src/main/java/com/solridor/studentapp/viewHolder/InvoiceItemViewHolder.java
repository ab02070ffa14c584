/*
 * Invoice line row that shows the item description and its amount as money-style text.
 */
package com.solridor.studentapp.viewHolder;

import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.viewholders.BaseViewHolder;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.InvoiceItemEntity;

public class InvoiceItemViewHolder extends BaseViewHolder<InvoiceItemEntity> {

    TextView description, amount;

    public InvoiceItemViewHolder(Controller controller, View itemView) {
        super(itemView);
        description = (TextView) itemView.findViewById(R.id.description);
        amount = (TextView) itemView.findViewById(R.id.amount);
    }

    @Override
    public void bind(InvoiceItemEntity invoiceItemEntity) {
        description.setText(invoiceItemEntity.getItemDescription());
        // %,.2f groups the thousands and keeps two decimals in the device locale, so 1234.5 shows
        // as 1,234.50 in US English. The amount must be a numeric type for %f.
        amount.setText(String.format("%,.2f", invoiceItemEntity.getAmount()));
    }
}
