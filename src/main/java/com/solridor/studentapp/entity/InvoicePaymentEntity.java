/*
 * One payment against an invoice: the payment type as text and the amount as a double, both
 * read-only.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class InvoicePaymentEntity extends BaseEntity {
    private String paymentType;
    private double amount;

    public String getPaymentType() {
        return paymentType;
    }

    public double getAmount() {
        return amount;
    }
}
