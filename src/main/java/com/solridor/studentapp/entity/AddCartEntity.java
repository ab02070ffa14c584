/*
 * Holds cart data for one event: the event itself, its page items, a coupon code and amount, and
 * two flags, each with a getter and a setter. As a Parcelable it writes the whole object as one
 * Gson JSON string, which CREATOR parses back, so a field survives a parcel only if Gson
 * serialises it.
 */
package com.solridor.studentapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.solridor.android.entities.BaseEntity;
import com.google.gson.Gson;

import java.util.List;

public class AddCartEntity extends BaseEntity implements Parcelable {
    private EventEntity entity;
    private List<PageItemEntity> list;
    private String couponCode;
    private double couponAmount;
    /**
     * Both flags default to false and are set independently of couponCode and couponAmount;
     * nothing in this class keeps them consistent.
     */
    private boolean hasAmountOff, hasCouponCode;

    public EventEntity getEntity() {
        return entity;
    }

    public void setEntity(EventEntity entity) {
        this.entity = entity;
    }

    public List<PageItemEntity> getList() {
        return list;
    }

    public void setList(List<PageItemEntity> list) {
        this.list = list;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public boolean isHasAmountOff() {
        return hasAmountOff;
    }

    public void setHasAmountOff(boolean hasAmountOff) {
        this.hasAmountOff = hasAmountOff;
    }

    public boolean isHasCouponCode() {
        return hasCouponCode;
    }

    public void setHasCouponCode(boolean hasCouponCode) {
        this.hasCouponCode = hasCouponCode;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    // The whole object travels as its Gson JSON.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AddCartEntity> CREATOR = new Creator<AddCartEntity>() {
        @Override
        public AddCartEntity createFromParcel(Parcel in) {
            // Reads the single string that writeToParcel writes; the read must mirror that one
            // write, or the JSON will not parse.
            return new Gson().fromJson(in.readString(), AddCartEntity.class);
        }

        @Override
        public AddCartEntity[] newArray(int size) {
            // Only allocates an array of nulls of the given size, as the Parcelable creator
            // contract requires.
            return new AddCartEntity[size];
        }
    };
}
