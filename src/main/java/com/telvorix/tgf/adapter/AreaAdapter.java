package com.telvorix.tgf.adapter;

import android.content.Context;

import com.telvorix.tgf.bean.AreaData;

import java.util.List;

/**
 * Rows of the area picker: the name of each area.
 */
public class AreaAdapter extends ProvinceAdapter {

    public AreaAdapter(Context context, List<AreaData> list) {
        super(context, list);
    }

    @Override
    protected String name(AreaData data) {
        return data.getAreaname();
    }
}
