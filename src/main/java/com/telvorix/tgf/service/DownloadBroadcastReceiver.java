package com.telvorix.tgf.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.telvorix.tgf.constant.Constant;

/*
   Receives the download completed broadcast, checks whether the download id
   is the one stored for the app update, and if it is, opens the downloaded
   APK to be installed.
*/

public class DownloadBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Get the completed download id
        long completedDownloadId = intent
                .getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        SharedPreferences mPreferences = context.getSharedPreferences("downloadid", Context.MODE_PRIVATE);
        String nameapk = Constant.SP.getString("ApkName", "");

        // Check if this is the stored download
        long extractedId = mPreferences.getLong("dldid", 0);
        if (extractedId == completedDownloadId) {


            // Open the downloaded APK
            DownloadManager downloader = (DownloadManager)
                    context.getSystemService(Context.DOWNLOAD_SERVICE);
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            Uri downloadedApk = downloader.getUriForDownloadedFile(completedDownloadId);

            if (downloadedApk != null) {
                // Send VIEW intent to open APK in package installer
                installIntent.setDataAndType(downloadedApk,
                        "application/vnd.android.package-archive");
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(installIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "更新失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
