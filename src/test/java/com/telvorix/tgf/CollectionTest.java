/*
 * Tests the favourites list: three favourites are posted to the server for a new user, the list's
 * load-more footer is fired by hand, and the edit mode's row boxes and select-all box are checked
 * against each other before a delete.
 */
package com.telvorix.tgf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.AbsListView;
import android.widget.CheckBox;

import com.telvorix.tgf.activity.CollectionListActivity;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.view.LoadMoreListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** W3: favourites list, load more, edit with select all, delete. */
public class CollectionTest extends ShopTest {

    /**
     * The adapter count includes the load-more footer, so n rows show as n + 1.
     */
    private static LoadMoreListView open(int rows) {
        CollectionListActivity c = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        LoadMoreListView list = (LoadMoreListView) c.findViewById(R.id.my_collection_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows + 1);
        return list;
    }

    private static CheckBox box(LoadMoreListView list, int row) {
        return (CheckBox) Steps.row(list, row).findViewById(R.id.check_box);
    }

    @Test
    public void loadMoreKeepsRowsSelectAllFollowsRowsDeleteRemoves() {
        String uid = Steps.register();
        // Favourites are posted straight to the server, so the list shows them on its first load.
        for (String goods : new String[]{"101", "102", "103"}) {
            Steps.post(Constant.COLLECT_GOODS, "userId=" + uid + "&goodsId=" + goods + "&status=1");
        }
        LoadMoreListView list = open(3);
        CollectionListActivity c = (CollectionListActivity) list.getContext();
        list.scrollListBy(1000);
        waitFor(() -> list.getLastVisiblePosition() == 3);
        // Position 3 is the footer; firing the idle state there triggers the footer's load, which
        // shows 加载中... until it ends.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(texts(list).contains("加载中..."));
        waitFor(() -> !texts(list).contains("加载中..."));
        // Still 3 rows plus the footer: the extra page added nothing and the loaded rows stayed.
        assertEquals(4, list.getAdapter().getCount());
        list.scrollListBy(-1000);
        waitFor(() -> list.getFirstVisiblePosition() == 0);

        CheckBox all = (CheckBox) c.findViewById(R.id.all_check_box);
        c.findViewById(R.id.is_editor).performClick();
        for (int i = 0; i < 3; i++) {
            box(list, i).performClick();
        }
        // Ticking every row by hand ticks the select-all box; unticking one clears it, and ticking
        // it ticks every row.
        assertTrue(all.isChecked());
        box(list, 0).performClick();
        assertFalse(all.isChecked());
        all.performClick();
        waitFor(() -> box(list, 0).isChecked() && all.isChecked());
        // Row 2 is unticked, so rows 0 and 1 are deleted, leaving one row plus the footer.
        box(list, 2).performClick();
        c.findViewById(R.id.delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("Jasmine Rice"), texts(Steps.row(open(1), 0)).subList(0, 1));
    }
}
