/*
 * Invoice details: the date, total and amount still owed as strings, plus the invoice's lists of
 * item entities and payment entities.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

import java.util.List;

public class PaymentDetailEntity extends BaseEntity {
    /**
     * total and amountStillOwed are text, unlike the double amounts in the item and payment
     * entities, so any arithmetic needs them parsed first.
     */
    private String invoiceDate, total, amountStillOwed;
    private List<InvoiceItemEntity> invoiceItems;
    private List<InvoicePaymentEntity> invoicePayments;

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getTotal() {
        return total;
    }

    public String getAmountStillOwed() {
        return amountStillOwed;
    }

    public List<InvoiceItemEntity> getInvoiceItems() {
        return invoiceItems;
    }

    public List<InvoicePaymentEntity> getInvoicePayments() {
        return invoicePayments;
    }
}
