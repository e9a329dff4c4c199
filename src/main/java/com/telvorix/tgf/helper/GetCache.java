/*
 * Reads a per-user cache file from a fixed directory, named by the userId saved in the "Groupon"
 * shared preferences plus ".txt", and returns its whole content as a string. When the file can't
 * be opened or read, an empty string comes back.
 */
package com.telvorix.tgf.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class GetCache {

	private SharedPreferences sp;//数据保存

	private static String path = "/sdcard/Groupon/";

	public String getXmlString(Context context) {

		sp = context.getSharedPreferences("Groupon", Context.MODE_PRIVATE);

		byte[] strBuffer = null;
		File xmlfile = new File(path + sp.getString("userId","")
				+ ".txt");

		try (InputStream fis = new FileInputStream(xmlfile)) {

			int flen = (int) xmlfile.length();

			strBuffer = new byte[flen];

			fis.read(strBuffer, 0, flen);

		} catch (FileNotFoundException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		}

		String xmlString;
		// The bytes are decoded with the platform default charset.
		if (strBuffer != null)
			xmlString = new String(strBuffer);
		else
			xmlString = "";

		return xmlString;
	}
}
