/*
 * One invoice line: a description and an amount held as a double, both exposed through getters
 * only.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class InvoiceItemEntity extends BaseEntity {
    private String itemDescription;
    private double amount;

    public String getItemDescription() {
        return itemDescription;
    }

    public double getAmount() {
        return amount;
    }
}
