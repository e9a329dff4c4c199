/*
 * Drives the address screens end to end under Robolectric: each test builds activities, clicks
 * their views, picks up the screen they start with Steps.next, and uses waitFor before asserting
 * on toasts and list rows. Tests that need an owner call Steps.register or login first, so saved
 * addresses belong to that session. Region pickers chain province, city, area, and Steps.back
 * unwinds them in reverse order so each choice flows back down to the screen that opened the
 * chain.
 */
package com.telvorix.tgf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.telvorix.tgf.activity.AddAddressActivity;
import com.telvorix.tgf.activity.AddressListActivity;
import com.telvorix.tgf.activity.AlertAddressActivity;
import com.telvorix.tgf.activity.AreaChoiceActivity;
import com.telvorix.tgf.activity.CityChoiceActivity;
import com.telvorix.tgf.activity.ConfirmOrderActivity;
import com.telvorix.tgf.activity.ProvinceChoiceActivity;
import com.telvorix.tgf.activity.SelectAddressActivity;
import com.telvorix.tgf.bean.AreaData;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A1-A3: addresses added with the region chain, set default, edited, deleted, picked, listed. */
public class AddressTest extends ShopTest {

    /**
     * Each call builds a fresh list screen, so its rows are loaded anew after any save or delete
     * made before it.
     */
    private static AddressListActivity list() {
        return Robolectric.buildActivity(AddressListActivity.class).setup().get();
    }

    /**
     * AddressListActivity and SelectAddressActivity share this list id, which is why the helper
     * accepts any Activity.
     */
    private static ListView rows(Activity a) {
        return (ListView) a.findViewById(R.id.my_shipping_address_listview);
    }

    /** Adds an address through the list's add button, as the logged-in user. */
    public static void add(String name, String mobile, String landline, String street) {
        // No region is picked and the landline may be empty, so the callers rely on a save that
        // has only name, mobile and street being accepted.
        AddressListActivity list = list();
        list.findViewById(R.id.add_address).performClick();
        AddAddressActivity add = Steps.next(list, AddAddressActivity.class);
        type(add, R.id.name, name);
        type(add, R.id.mobile, mobile);
        type(add, R.id.ed_telephone, landline);
        type(add, R.id.ed_address, street);
        add.findViewById(R.id.btn_save).performClick();
        waitFor(add::isFinishing);
    }

    @Test
    public void addAddressWithRegionChainAndLandlineOnly() {
        Steps.register();
        AddressListActivity list = list();
        list.findViewById(R.id.add_address).performClick();
        AddAddressActivity add = Steps.next(list, AddAddressActivity.class);
        // An empty form is refused with the receiver prompt and the screen stays open.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写收货人", toast());
        type(add, R.id.name, "Ko Ko");
        // The mobile field is left empty and only the landline filled, so the save has to accept
        // the landline as the phone.
        type(add, R.id.ed_telephone, "01234567");
        type(add, R.id.ed_address, "9 Inya Road");
        add.findViewById(R.id.tv_city).performClick();
        ProvinceChoiceActivity p = Steps.next(add, ProvinceChoiceActivity.class);
        Steps.tapRow((ListView) p.findViewById(R.id.aptr_listview), 0);
        CityChoiceActivity c = Steps.next(p, CityChoiceActivity.class);
        Steps.tapRow((ListView) c.findViewById(R.id.aptr_listview), 0);
        AreaChoiceActivity a = Steps.next(c, AreaChoiceActivity.class);
        assertEquals("请选择地区", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
        // Row 1 of the area list is the area expected later as Bahan.
        Steps.tapRow((ListView) a.findViewById(R.id.aptr_listview), 1);
        Steps.back(a, c);
        Steps.back(c, p);
        Steps.back(p, add);
        // After unwinding, the field joins province, city and area with spaces.
        assertEquals("Yangon Region Yangon Bahan", ((TextView) add.findViewById(R.id.tv_city)).getText().toString());
        add.findViewById(R.id.btn_save).performClick();
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());
        // A new list screen is opened so the rows come from a fresh load; the address row shows
        // the region text followed by the street.
        ListView rows = rows(list());
        waitFor(() -> rows.getChildCount() > 0);
        assertTrue(texts(rows).toString(), texts(rows).containsAll(
                java.util.Arrays.asList("Ko Ko", "01234567", "Yangon Region Yangon Bahan 9 Inya Road")));
    }

    @Test
    public void setDefaultEditDeleteAndPickForOrder() {
        Steps.register();
        // Added in this order, so row 0 is Ma Aye and row 1 is U Ba on the list below.
        add("Ma Aye", "0955555555", "", "1 First Street");
        add("U Ba", "0966666666", "", "2 Second Street");
        AddressListActivity list = list();
        ListView rows = rows(list);
        // Ticking row 1's box makes U Ba the default; the wait then demands that row 1 is ticked
        // and row 0 is not, so only one default is shown.
        Steps.row(rows, 1).findViewById(R.id.check_box).performClick();
        waitFor(() -> "Default address set".equals(toast()));
        waitFor(() -> ((CheckBox) Steps.row(rows, 1).findViewById(R.id.check_box)).isChecked()
                && !((CheckBox) Steps.row(rows, 0).findViewById(R.id.check_box)).isChecked());

        Steps.row(rows, 1).findViewById(R.id.alert_img).performClick();
        AlertAddressActivity edit = Steps.next(list, AlertAddressActivity.class);
        // The edit screen opens with its box ticked because U Ba is now the default.
        assertTrue(((CheckBox) edit.findViewById(R.id.check_box)).isChecked());
        // Delete is offered and then refused with the negative button; the spinner must stay
        // hidden and the edit screen stays usable for the save below.
        edit.findViewById(R.id.btn_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(View.GONE, edit.findViewById(R.id.pb_wait).getVisibility());
        type(edit, R.id.ed_address, "2 Second Street, Flat 4");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(edit::isFinishing);

        // Row 0 is Ma Aye, deleted from the list's own icon and confirmed with the positive
        // button.
        Steps.row(rows, 0).findViewById(R.id.delete_img).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(toast()));

        Goods goods = new Goods();
        goods.setGoodsName("Toothpaste");
        goods.setUserPrice("1.90");
        // The order screen is built with one goods item and its total, as the details screen would
        // start it.
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("goods", goods).putExtra("all_price", "1.90")).setup().get();
        order.findViewById(R.id.address_lly).performClick();
        AddressListActivity picker = Steps.next(order, AddressListActivity.class);
        ListView pick = rows(picker);
        // Only U Ba is left, and its box shows it as the default.
        waitFor(() -> pick.getChildCount() == 1);
        assertTrue(((CheckBox) Steps.row(pick, 0).findViewById(R.id.check_box)).isChecked());
        Steps.tapRow(pick, 0);
        Steps.back(picker, order);
        assertEquals("U Ba", order.tv_name.getText().toString());
        // The picked address reaches the order screen with the street saved by the edit above.
        assertTrue(order.tv_address.getText().toString().endsWith("2 Second Street, Flat 4"));
    }

    @Test
    public void selectAddressListsTheSessionsAddresses() {
        login("0922222222", "234567");
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        ListView rows = rows(select);
        waitFor(() -> rows.getChildCount() > 0);
        // This account is expected to already have an address named Ma Hla, which the select
        // screen must list.
        assertTrue(texts(rows).toString(), texts(rows).contains("Ma Hla"));
    }

    @Test
    public void aPickerLeftWithBackOrRecreatedStillLetsTheRegionBeChosen() {
        // The province picker is started directly with parentId "1", without the add screen.
        ActivityController<ProvinceChoiceActivity> pc = Robolectric.buildActivity(ProvinceChoiceActivity.class,
                new Intent().putExtra("parentId", "1")).setup();
        ListView provinces = (ListView) pc.get().findViewById(R.id.aptr_listview);
        Steps.tapRow(provinces, 0);
        CityChoiceActivity c = Steps.next(pc.get(), CityChoiceActivity.class);
        ListView cities = (ListView) c.findViewById(R.id.aptr_listview);
        Steps.tapRow(cities, 0);
        AreaChoiceActivity a = Steps.next(c, AreaChoiceActivity.class);
        // Leaving a picker with its back button instead of choosing must leave the list below it
        // enabled for another tap.
        a.findViewById(R.id.ib_back).performClick();
        Steps.back(a, c);
        assertTrue(cities.isEnabled());
        c.findViewById(R.id.ib_back).performClick();
        Steps.back(c, pc.get());
        assertTrue(provinces.isEnabled());

        Steps.tapRow(provinces, 0);
        c = Steps.next(pc.get(), CityChoiceActivity.class);
        // The province picker is recreated while the city picker is open; the result still has to
        // reach the new instance that pc.get() now returns.
        pc.recreate();
        Steps.tapRow((ListView) c.findViewById(R.id.aptr_listview), 0);
        a = Steps.next(c, AreaChoiceActivity.class);
        Steps.tapRow((ListView) a.findViewById(R.id.aptr_listview), 1);
        Steps.back(a, c);
        Steps.back(c, pc.get());
        // The chosen province comes back as a parcelable AreaData under "province".
        AreaData province = shadowOf(pc.get()).getResultIntent().getParcelableExtra("province");
        assertEquals("Yangon Region", province.getProvincename());
    }

    @Test
    public void aRefusedOrFailedSaveStopsTheSpinnerAndSaysWhy() throws Exception {
        Steps.register();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        type(add, R.id.name, "Ko Ko");
        type(add, R.id.mobile, "0977777777");
        // A street of only a space is refused like an empty one, and the spinner must end hidden.
        type(add, R.id.ed_address, " ");
        add.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "Please fill in the name, address and phone".equals(toast()));
        assertEquals(View.GONE, add.findViewById(R.id.pb_wait).getVisibility());
        type(add, R.id.ed_address, "9 Inya Road");
        // With the network off the save fails, shows the language file's network_broken text and
        // hides the spinner again.
        offline(() -> {
            add.findViewById(R.id.btn_save).performClick();
            waitFor(() -> Constant.LANGUAGE_SP.getString("network_broken", "").equals(toast()));
        });
        assertEquals(View.GONE, add.findViewById(R.id.pb_wait).getVisibility());
    }

    @Test
    public void aReloadThatFailsOnReturnLeavesNoStaleRows() throws Exception {
        login("0922222222", "234567");
        ActivityController<AddressListActivity> lc = Robolectric.buildActivity(AddressListActivity.class).setup();
        ActivityController<SelectAddressActivity> sc = Robolectric.buildActivity(SelectAddressActivity.class).setup();
        // Runs the same check on both the list and the select screen, which share the rows id.
        for (ActivityController<? extends Activity> ctl : java.util.Arrays.asList(lc, sc)) {
            ListView rows = rows(ctl.get());
            waitFor(() -> rows.getChildCount() > 0);
            offline(() -> {
                // Clearing toasts first keeps an earlier network toast from satisfying the wait
                // below.
                ShadowToast.reset();
                // Pausing and resuming while offline makes the screen reload; the failed reload
                // has to clear the rows shown before it.
                ctl.pause().resume();
                waitFor(() -> Constant.LANGUAGE_SP.getString("network_broken", "").equals(toast()));
            });
            waitFor(() -> rows.getChildCount() == 0);
        }
    }
}
