package com.telvorix.tgf.adapter;

import android.content.Context;

import com.telvorix.tgf.bean.AreaData;

import java.util.List;

/**
 * Rows of the city picker: the name of each city.
 */
public class CityAdapter extends ProvinceAdapter {

    public CityAdapter(Context context, List<AreaData> list) {
        super(context, list);
    }

    @Override
    protected String name(AreaData data) {
        return data.getCityname();
    }
}
