/*
 * A sales page item with its ID, description, item amount and administration fee, plus a state
 * flag; the amounts are doubles, and every field except state is read-only.
 */
package com.solridor.studentapp.entity;

import com.solridor.android.entities.BaseEntity;

public class PageItemEntity extends BaseEntity {
    private String salesPagesItemID, itemDescription;
    private double itemAmount, administrationFee;
    private boolean state;

    public String getSalesPagesItemID() {
        return salesPagesItemID;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public double getItemAmount() {
        return itemAmount;
    }

    public double getAdministrationFee() {
        return administrationFee;
    }

    public boolean isState() {
        return state;
    }

    /**
     * state is the only field with a setter, and it starts as false.
     */
    public void setState(boolean state) {
        this.state = state;
    }
}
