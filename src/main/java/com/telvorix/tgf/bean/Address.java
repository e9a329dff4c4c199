/*
 * Holds one delivery address: contact fields, the province, city and area by id and name, and a
 * default flag. It can cross Intents either as a Parcel, through writeToParcel and the Parcel
 * constructor, or through Java serialization, which works because every field is a String or a
 * boolean. A Parcel carries no field names, so the two Parcel methods must keep the same field
 * order.
 */
package com.telvorix.tgf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A delivery address. Parcelable for putParcelableArrayListExtra and Serializable for the
 * single address handed back to ConfirmOrderActivity and carried inside Order.
 */
public class Address implements Parcelable, Serializable {
    public String id;
    private String name, address, telephone, mobile, postcode;
    private String provinceId, provinceName, cityId, cityName, areaId, areaName;
    private boolean defaultFlag;

    public Address() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, id first and defaultFlag last;
     * adding or moving a field in one method but not the other shifts every later value into the
     * wrong field.
     */
    protected Address(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        telephone = in.readString();
        mobile = in.readString();
        postcode = in.readString();
        provinceId = in.readString();
        provinceName = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        areaId = in.readString();
        areaName = in.readString();
        // Any non-zero byte counts as true; writeToParcel only ever writes 1 or 0.
        defaultFlag = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(telephone);
        dest.writeString(mobile);
        dest.writeString(postcode);
        dest.writeString(provinceId);
        dest.writeString(provinceName);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(areaId);
        dest.writeString(areaName);
        dest.writeByte((byte) (defaultFlag ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero because the object writes no file descriptors into the Parcel.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild an Address from a Parcel,
     * for example when a parcelable list extra is read back.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            // Gives correctly typed arrays when a Parcel holds several addresses.
            return new Address[size];
        }
    };

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getTelephone() { return telephone; }
    public void setTelephone(String telephone) { this.telephone = telephone; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getPostcode() { return postcode; }
    public void setPostcode(String postcode) { this.postcode = postcode; }
    public String getProvinceId() { return provinceId; }
    public void setProvinceId(String provinceId) { this.provinceId = provinceId; }
    public String getProvinceName() { return provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getAreaId() { return areaId; }
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    public boolean getDefaultFlag() { return defaultFlag; }
    public void setDefaultFlag(boolean defaultFlag) { this.defaultFlag = defaultFlag; }
}
