/*
 * One payment history entry: invoice ID, payment type, description and timestamp as strings, and
 * the amount as a double, all read-only.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class PaymentHistoryEntity extends BaseEntity {
    /**
     * The timestamp stays a string, and this class does not check its format.
     */
    private String invoiceID, paymentType, description, timestamp;
    private double amount;

    public String getInvoiceID() {
        return invoiceID;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getDescription() {
        return description;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public double getAmount() {
        return amount;
    }
}
