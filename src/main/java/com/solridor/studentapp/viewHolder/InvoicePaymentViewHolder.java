/*
 * Row for one payment on an invoice, showing the payment type and the amount paid.
 */
package com.solridor.studentapp.viewHolder;

import android.view.View;

import com.solridor.android.interfaces.Controller;
import com.solridor.android.viewholders.BaseViewHolder;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.InvoicePaymentEntity;

public class InvoicePaymentViewHolder extends BaseViewHolder<InvoicePaymentEntity> {

    TextView paymentType, amount;

    public InvoicePaymentViewHolder(Controller controller, View itemView) {
        super(itemView);
        paymentType = (TextView) itemView.findViewById(R.id.paymentType);
        amount = (TextView) itemView.findViewById(R.id.amount);
    }

    @Override
    public void bind(InvoicePaymentEntity invoicePaymentEntity) {
        paymentType.setText(invoicePaymentEntity.getPaymentType());
        // Uses the same format as the invoice items: 50 becomes 50.00 and 2500 becomes 2,500.00
        // under a US locale.
        amount.setText(String.format("%,.2f", invoicePaymentEntity.getAmount()));
    }
}
