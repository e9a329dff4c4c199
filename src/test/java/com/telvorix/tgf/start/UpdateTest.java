/*
 * Runs the update check twice through MainTabActivity. With the seeded VersionCode the server only
 * sends a message. With VersionCode lowered to 0 an update dialog appears, and tapping its button
 * queues a download whose id is kept in the downloadid preferences. The test marks that request
 * successful on the shadow DownloadManager and broadcasts completion, which must lead to a view
 * intent for the file. restore puts the static VersionCode back to 1 after each test, so later
 * tests see the seeded value.
 */
package com.telvorix.tgf.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.telvorix.tgf.R;
import com.telvorix.tgf.ShopTest;
import com.telvorix.tgf.activity.MainTabActivity;
import com.telvorix.tgf.constant.Constant;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** S3: the seeded version gives the server's msg; a newer one offers the update, downloads and installs it. */
public class UpdateTest extends ShopTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        Constant.VersionCode = 1;
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() {
        Robolectric.buildActivity(MainTabActivity.class).setup();
        waitFor(() -> "You have the latest version.".equals(toast()));
        Constant.VersionCode = 0;
        // The permission is granted before the second screen is built, so it is already in place
        // when the update button is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1.0", "First release of the shop app.")));
        dialog.findViewById(R.id.dialog_btn).performClick();

        // The lookup falls back to -1 if no download id was stored under dldid.
        long id = app.getSharedPreferences("downloadid", Context.MODE_PRIVATE).getLong("dldid", -1);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        assertEquals(System.getProperty("tgf.server") + "apk/tgf-1.0.apk", shadowOf(request).getUri().toString());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Runs the completion receiver's work, which the broadcast posts to the main looper.
        ShadowLooper.idleMainLooper();
        Intent view;
        // Other activities may have been started before the installer, so intents are drained
        // until the first ACTION_VIEW one, or until the queue is empty and view is null.
        do {
            view = shadowOf(app).getNextStartedActivity();
        } while (view != null && !Intent.ACTION_VIEW.equals(view.getAction()));
        // The installer gets the download's own URI, readable through the granted permission.
        assertEquals(manager.getUriForDownloadedFile(id), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Install permission granted: the downloaded file is checked (no real APK here, so refused).
        main.onRequestPermissionsResult(Constant.MY_PERMISSIONS_REQUEST_INSTALL_PACKAGES,
                new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
    }
}
