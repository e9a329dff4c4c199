/*
 * Keeps a cache timestamp in shared preferences as a millisecond string under "cachetime".
 * savetime overwrites it with the current time, and gettime reports whether at least three days
 * have passed since it; if no value is stored yet, gettime stores the current time and returns
 * false.
 */
package com.telvorix.tgf.helper;

import android.content.Context;

import com.telvorix.tgf.constant.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class Time {
	private long time;
	private boolean flag;

	public boolean gettime(Context context){

		Calendar cal = Calendar.getInstance();

		SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
		simpleDate.setTimeZone(TimeZone.getTimeZone("GMT+08"));
		String nowtime = simpleDate.format(cal.getTime());

		try {
			// Formatting and then parsing with the same pattern and zone gives the current instant
			// cut down to whole seconds.
			time = simpleDate.parse(nowtime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if(Constant.SP.getString("cachetime","").length()>0){
			Long cachetime = Long.valueOf(Constant.SP.getString("cachetime", ""));

			// 缓存超过三天
			if (time-259200000 >= cachetime) {
				// 259200000 is 3 × 86,400,000 ms: with cachetime 1,000,000,000 this becomes true
				// once time reaches 1,259,200,000; before that, flag keeps its earlier value,
				// false on a new Time.
				flag = true;
			}
		}else{
			Constant.EDITOR.putString("cachetime", time + "");
			Constant.EDITOR.apply();
			flag = false;
		}

		return flag;

	}

	public void savetime(){

		Calendar cal = Calendar.getInstance();

		SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
		simpleDate.setTimeZone(TimeZone.getTimeZone("GMT+08"));
		String nowtime = simpleDate.format(cal.getTime());

		try {
			time = simpleDate.parse(nowtime).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Constant.EDITOR.putString("cachetime", time + "");
		Constant.EDITOR.apply();
	}
}
