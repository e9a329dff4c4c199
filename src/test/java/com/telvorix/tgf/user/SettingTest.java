/*
 * Walks through SettingActivity as a logged-in user. A 300 KB file is written into the cache
 * directory, and the clear dialog must then zero the size label and delete the file. The feedback
 * and language entries are checked by their started intents, and a RegisterActivity built after
 * the switch shows its title in the chosen language. After logout a new user registers, adds an
 * address and deletes it through AlertAddressActivity.
 */
package com.telvorix.tgf.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.telvorix.tgf.AddressTest;
import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.AddressListActivity;
import com.telvorix.tgf.activity.AlertAddressActivity;
import com.telvorix.tgf.activity.FeedBackActivity;
import com.telvorix.tgf.activity.MainTabActivity;
import com.telvorix.tgf.activity.RegisterActivity;
import com.telvorix.tgf.activity.SettingActivity;
import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** U6: cache size and clearing, feedback, language switch from the server's table, logout; the next user's session is its own. */
public class SettingTest extends UserTest {
    @Test
    public void clearCacheSwitchLanguageAndLogOut() throws Exception {
        login("0911111111", "123456");
        SettingActivity set = Robolectric.buildActivity(SettingActivity.class).setup().get();
        File junk = new File(set.getCacheDir(), "junk.bin");
        new FileOutputStream(junk).write(new byte[300 * 1024]);
        // Rebuilt after the file is written, so the size label is computed with the file in place.
        set = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = (TextView) set.findViewById(R.id.cache_size);
        assertNotEquals("0K", size.getText().toString());
        set.findViewById(R.id.lly1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("0K", size.getText().toString());
        assertFalse(junk.exists());

        set.findViewById(R.id.lly6).performClick();
        assertEquals(FeedBackActivity.class.getName(), next(set).getComponent().getClassName());

        set.findViewById(R.id.lly4).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rb_zh).performClick();
        // Copied to a local because set is reassigned above and so cannot be captured by the
        // lambda; the main-screen intent is then polled for, not read at once.
        SettingActivity s = set;
        Intent[] main = new Intent[1];
        waitFor(() -> (main[0] = next(s)) != null);
        assertEquals(MainTabActivity.class.getName() + " 3", main[0].getComponent().getClassName() + " " + main[0].getStringExtra("status"));
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("免费注册", ((TextView) reg.findViewById(R.id.tv_register)).getText().toString());

        set.findViewById(R.id.logout).performClick();
        // Logout must remove the login flag, so the empty default comes back.
        assertEquals("", Constant.SP.getString("login", ""));
        assertEquals(true, set.isFinishing());

        register("abcdef");
        // Drops intents still queued on the settings screen before the address steps.
        shadowOf(set).clearNextStartedActivities();
        AddressTest.add("Ma Ma", "0955555555", "", "3 Third Street");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.my_shipping_address_listview);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.alert_img).performClick();
        AlertAddressActivity edit = Robolectric.buildActivity(AlertAddressActivity.class, next(list)).setup().get();
        // Delete raises a dialog whose positive button confirms; the edit screen must then finish.
        edit.findViewById(R.id.btn_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(edit::isFinishing);
    }
}
