/*
 * Carries one region choice, the ids and names of a province, city and area, through Intents as a
 * Parcel. Fields not yet chosen stay null; Parcel.writeString and readString carry a null through
 * as null.
 */
package com.telvorix.tgf.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The province, city and area picked in the region choosers. Parcelable only, so the un-cast
 * putExtra calls stay unambiguous.
 */
public class AreaData implements Parcelable {
    private String provinceid, provincename, cityid, cityname, areaid, areaname;

    public AreaData() {
    }

    /**
     * Reads the six strings in the same order writeToParcel writes them: province id and name,
     * then city, then area. Any other order silently swaps values between fields.
     */
    protected AreaData(Parcel in) {
        provinceid = in.readString();
        provincename = in.readString();
        cityid = in.readString();
        cityname = in.readString();
        areaid = in.readString();
        areaname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provinceid);
        dest.writeString(provincename);
        dest.writeString(cityid);
        dest.writeString(cityname);
        dest.writeString(areaid);
        dest.writeString(areaname);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    /**
     * Found by Android under the name CREATOR when an AreaData extra is read back from an Intent.
     */
    public static final Creator<AreaData> CREATOR = new Creator<AreaData>() {
        @Override
        public AreaData createFromParcel(Parcel in) {
            return new AreaData(in);
        }

        @Override
        public AreaData[] newArray(int size) {
            return new AreaData[size];
        }
    };

    public String getProvinceid() { return provinceid; }
    public void setProvinceid(String provinceid) { this.provinceid = provinceid; }
    public String getProvincename() { return provincename; }
    public void setProvincename(String provincename) { this.provincename = provincename; }
    public String getCityid() { return cityid; }
    public void setCityid(String cityid) { this.cityid = cityid; }
    public String getCityname() { return cityname; }
    public void setCityname(String cityname) { this.cityname = cityname; }
    public String getAreaid() { return areaid; }
    public void setAreaid(String areaid) { this.areaid = areaid; }
    public String getAreaname() { return areaname; }
    public void setAreaname(String areaname) { this.areaname = areaname; }
}
