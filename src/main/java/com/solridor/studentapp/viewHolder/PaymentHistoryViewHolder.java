/*
 * Shows one payment history row: type, description, date, amount and an icon chosen from the
 * payment type. The timestamp is converted from UTC to local time before it is formatted, so the
 * row shows the device's local date.
 */
package com.solridor.studentapp.viewHolder;

import android.view.View;

import com.solridor.android.components.ImageView;
import com.solridor.android.interfaces.Controller;
import com.solridor.android.viewholders.BaseViewHolder;
import com.solridor.studentapp.R;
import com.solridor.studentapp.components.TextView;
import com.solridor.studentapp.entity.PaymentHistoryEntity;
import com.solridor.studentapp.utils.DateUtils;

import java.util.Date;

public class PaymentHistoryViewHolder extends BaseViewHolder<PaymentHistoryEntity> {

    Controller controller;
    TextView paymentDescription, paymentType, amount, date;
    ImageView paymentImage;

    public PaymentHistoryViewHolder(Controller controller, View itemView) {
        super(itemView);
        this.controller = controller;
        paymentDescription = (TextView) itemView.findViewById(R.id.paymentDescription);
        paymentType = (TextView) itemView.findViewById(R.id.paymentType);
        paymentImage = (ImageView) itemView.findViewById(R.id.paymentHistoryImage);
        amount = (TextView) itemView.findViewById(R.id.amount);
        date = (TextView) itemView.findViewById(R.id.date);
    }

    @Override
    public void bind(PaymentHistoryEntity paymentHistoryEntity) {
        paymentType.setText(paymentHistoryEntity.getPaymentType());
        paymentDescription.setText(paymentHistoryEntity.getDescription());
        // DateUtils converts the stored UTC timestamp to local time; SIMPLE_FORMAT then renders
        // it.
        Date dt = DateUtils.changeUTCToLocal(paymentHistoryEntity.getTimestamp());
        date.setText(DateUtils.SIMPLE_FORMAT.format(dt));
        // Unlike the cart price, no currency sign is added: 1500 shows as "1,500.00".
        amount.setText(String.format("%,.2f", paymentHistoryEntity.getAmount()));

        // The match is exact and case-sensitive, and getPaymentType must not be null. Any other
        // value, including "cash", gets the refund icon.
        if(paymentHistoryEntity.getPaymentType().equals("Cash")){
            paymentImage.setImageResource(R.drawable.icon_cash);
        }
        else{
            paymentImage.setImageResource(R.drawable.icon_refund);
        }
    }
}
