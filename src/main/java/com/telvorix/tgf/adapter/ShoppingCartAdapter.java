/*
 * Binds each Goods in a shopping-cart list to a row view, and turns row taps and quantity edits
 * into changes on the Goods objects plus calls into the hosting ShoppingCartActivity. getView
 * reuses rows through a Holder kept in the view tag, writes the row's values while the shared
 * isBinding flag is true, then attaches listeners that close over the row's position. Quantity
 * changes from the plus and minus buttons, the editor actions and leaving edit mode end in
 * calculate or add_grouponcar on the activity, where add_grouponcar receives a change in count
 * rather than a total. The Context passed in must be a ShoppingCartActivity, since the listeners
 * cast it to that type.
 */
package com.telvorix.tgf.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvorix.tgf.R;
import com.telvorix.tgf.receiver.PushReceiver;
import com.telvorix.tgf.activity.ShoppingCartActivity;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.constant.Constant;

import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
    private Context context;
    private List<Goods> grouponCars;
    private LayoutInflater inflater;
    private InputMethodManager imm;
    /**
     * Read as an integer per row and compared by index with grouponCars, so both lists must stay
     * the same length and order.
     */
    private List<String> datasList;
    /**
     * Set from the tapped row's own edit state each time its edit label is tapped.
     */
    private boolean flag = false;
    /**
     * Shared by all rows: it is true only while getView writes a row's values, and the text
     * watchers check it so that these writes are not taken as user edits. Outside getView it stays
     * false, so setText calls made from button handlers do reach the watchers.
     */
    private Boolean isBinding;

    /**
     * Consumes the Enter key and hides the soft keyboard when the input method is active; because
     * the key action is not checked, this runs for both key down and key up. Any other key returns
     * false and is handled normally.
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean isSuccess = false;
            if (KeyEvent.KEYCODE_ENTER == keyCode) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                isSuccess = true;
            }
            return isSuccess;
        }
    };

    /**
     * The two lists are stored as references, so changes the activity makes to them appear on the
     * next notifyDataSetChanged; datasList needs one integer string per Goods, at the same index.
     */
    public ShoppingCartAdapter(Context mContext, List<Goods> grouponCars, List<String> datasList) {
        this.context = mContext;
        this.grouponCars = grouponCars;
        this.datasList = datasList;
        inflater = LayoutInflater.from(mContext);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public int getCount() {
        return grouponCars.size();
    }

    @Override
    public Object getItem(int position) {
        return grouponCars.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes whenever an earlier item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // A new row is inflated and its views looked up once; a recycled row gets them back from
        // the Holder in its tag, so findViewById is not repeated on every scroll.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcart_product, null);
            holder = new Holder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.img_status = (ImageView) convertView.findViewById(R.id.img_status);
            holder.title_two = (TextView) convertView.findViewById(R.id.title_two);
            holder.tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);
            holder.listview_item_img = (ImageView) convertView.findViewById(R.id.listview_item_img);
            holder.tv_color_size = (TextView) convertView.findViewById(R.id.tv_color_size);
            holder.tv_colorsize = (TextView) convertView.findViewById(R.id.tv_colorsize);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_buy_num = (TextView) convertView.findViewById(R.id.tv_buy_num);
            holder.tv_add = (TextView) convertView.findViewById(R.id.tv_add);
            holder.tv_remove = (TextView) convertView.findViewById(R.id.tv_remove);
            holder.et_num = (EditText) convertView.findViewById(R.id.et_num);
            holder.item_delete = (TextView) convertView.findViewById(R.id.item_delete);
            holder.item_shop_name = (TextView) convertView.findViewById(R.id.item_shop_name);
            holder.cbCheck = (CheckBox) convertView.findViewById(R.id.check_box);
            holder.tv_store_edtor = (TextView) convertView.findViewById(R.id.tv_store_edtor);
            holder.llEdtor = (LinearLayout) convertView.findViewById(R.id.ll_edtor);
            holder.rlNoEdtor = (LinearLayout) convertView.findViewById(R.id.rl_no_edtor);
            holder.click_go_details = (LinearLayout) convertView.findViewById(R.id.click_go_details);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Status "2" shows the status image; getStatus must not return null here, since equals is
        // called on its result.
        if (grouponCars.get(position).getStatus().equals("2")) {
            holder.img_status.setVisibility(View.VISIBLE);
        } else {
            holder.img_status.setVisibility(View.GONE);
        }
        // Editor status decides which of the two layouts is shown: editing shows llEdtor on a
        // white background, otherwise rlNoEdtor with the list item background.
        if (grouponCars.get(position).getEditorStatus()) {
            holder.llEdtor.setVisibility(View.VISIBLE);
            holder.rlNoEdtor.setVisibility(View.GONE);
            holder.click_go_details.setBackgroundResource(R.color.white);
        } else {
            holder.llEdtor.setVisibility(View.GONE);
            holder.rlNoEdtor.setVisibility(View.VISIBLE);
            holder.click_go_details.setBackgroundResource(R.drawable.list_item_bg);
        }
        // Set before the quantity is written below because the watcher still attached at that
        // point belongs to whatever position this recycled row showed before, and the true value
        // makes it skip the write.
        isBinding = true;
        holder.tv_unit.setText(grouponCars.get(position).getUnit());
        holder.tv_buy_num.setText("X" + grouponCars.get(position).getBuy_Number());
        // The listener is replaced on every bind, so a recycled row opens the Goods it now shows
        // and not the one it showed before.
        holder.click_go_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens details only while the row is not in edit mode.
                if (holder.tv_store_edtor.getText().toString().equals("编辑")) {
                    PushReceiver.openDetails(context, grouponCars.get(position).getGoodsId());
                }
            }
        });
        // The checkbox reacts through a click listener, not a checked-change listener, so this
        // setChecked during binding does not run the selection logic.
        holder.cbCheck.setChecked(grouponCars.get(position).getIscheck());
        holder.title.setText(grouponCars.get(position).getGoodsName());
        holder.title_two.setText(grouponCars.get(position).getGoodsName());
        holder.tv_color_size.setText(grouponCars.get(position).getAttrName());
        holder.tv_colorsize.setText(grouponCars.get(position).getAttrName());
        holder.tv_price.setText(grouponCars.get(position).getUserPrice());
        try {
            // Quantity is written while isBinding is true, so it is not read back as a user edit.
            holder.et_num.setText(grouponCars.get(position).getBuy_Number() + "");
        } catch (Exception e) {
        }
        // The delete label is read from Constant.LANGUAGE_SP under the key "del" on every bind.
        holder.item_delete.setText(Constant.LANGUAGE_SP.getString("del", ""));
        // 网络图片展示
        Glide.with(context)
                .load(Constant.IMG_URL + grouponCars.get(position).getCover())
                .placeholder(R.drawable.small_bg)
                .error(R.drawable.small_bg)
                .into(holder.listview_item_img);
        // The edit label is derived from getVisibility on each bind, so after notifyDataSetChanged
        // it replaces whatever text the tap handler set.
        if (grouponCars.get(position).getVisibility()) {
            holder.tv_store_edtor.setText("完成");

        } else {
            holder.tv_store_edtor.setText("编辑");
        }
        isBinding = false;
        // The position is stored on the field so the watcher can read back the row's current
        // position from the view.
        holder.et_num.setTag(position);
        //对软键盘回车监听
        holder.et_num.setOnKeyListener(onKeyListener);
        // Both Next and Done send the difference between the Goods count and the row's datasList
        // baseline: with a count of 5 and a baseline of "3", add_grouponcar receives 2. Returning
        // false leaves the editor's default action in place.
        holder.et_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    int addNum = grouponCars.get(position).getBuy_Number() - Integer.parseInt(datasList.get(position));
                    ((ShoppingCartActivity) context).add_grouponcar(addNum, grouponCars.get(position).getAttrId());

                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    int addNum = grouponCars.get(position).getBuy_Number() - Integer.parseInt(datasList.get(position));
                    ((ShoppingCartActivity) context).add_grouponcar(addNum, grouponCars.get(position).getAttrId());
                }

                return false;
            }
        });
        // A recycled row drops the watcher of the row it showed before, so only this one fires.
        holder.et_num.removeTextChangedListener(holder.numWatcher);
        // After binding, a non-empty, non-zero entry becomes the Goods count and refreshes the X
        // count and price labels; empty text or "0" sets the Goods count to 1 without changing the
        // field's text. In both cases the activity then runs getprice and calculate.
        holder.et_num.addTextChangedListener(holder.numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isBinding) {
                    if (!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) !=0 ) {
                        int position = (int) holder.et_num.getTag();
                        grouponCars.get(position).setBuy_Number(Integer.parseInt(s.toString()));
                        holder.tv_buy_num.setText("X" + s);
                        holder.tv_price.setText(grouponCars.get(position).getUserPrice());
                    } else {
                        grouponCars.get(position).setBuy_Number(1);
                    }
                    ((ShoppingCartActivity) context).getprice();
                    ((ShoppingCartActivity) context).calculate();
                }
            }
        });
        //删除
        holder.item_delete.setOnClickListener(new View.OnClickListener() {
            // Each delete button's listener keeps its own dialog reference, created anew on every
            // tap.
            private AlertDialog alert;

            @Override
            public void onClick(View v) {
                alert = new AlertDialog.Builder(context).create();
                alert.setTitle(context.getResources().getString(R.string.caozuotishi));
                alert.setMessage(context.getResources().getString(R.string.quedingyaojiangshangpinyichu));
                alert.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.quxiao), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Only the positive button acts, passing the cart id and the row position to
                // delete_item; the negative button just closes the dialog.
                alert.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.queding), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((ShoppingCartActivity) context).delete_item(grouponCars.get(position).getCartId(), position);
                    }
                });
                alert.show();
            }
        });
        //选择
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Goods check flag copies the box's state after the click, then isallcheck and
                // calculate run on the activity.
                if (holder.cbCheck.isChecked()) {
                    grouponCars.get(position).setIscheck(true);
                } else {
                    grouponCars.get(position).setIscheck(false);
                }
                ((ShoppingCartActivity) context).isallcheck();
                ((ShoppingCartActivity) context).calculate();
            }
        });
        //编辑
        holder.tv_store_edtor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The label follows this row's own edit state, so each row toggles on its own.
                flag = !grouponCars.get(position).getVisibility();
                // Entering edit mode only sets the row's two flags and rebinds; leaving it clears
                // them, calls ischeck and sends the difference from the datasList baseline to
                // add_grouponcar, so a count of 2 with a baseline of "4" sends -2.
                if (flag) {
                    holder.tv_store_edtor.setText(R.string.wancheng);
                    grouponCars.get(position).setEditorStatus(true);
                    grouponCars.get(position).setVisibility(true);
                    notifyDataSetChanged();
                } else {
                    holder.tv_store_edtor.setText("编辑");
                    grouponCars.get(position).setEditorStatus(false);
                    grouponCars.get(position).setVisibility(false);
                    ((ShoppingCartActivity) context).ischeck();
                    int addNum = grouponCars.get(position).getBuy_Number() - Integer.parseInt(datasList.get(position));
                    ((ShoppingCartActivity) context).add_grouponcar(addNum, grouponCars.get(position).getAttrId());
                    notifyDataSetChanged();
                }

            }
        });

        // Adds one to the count and sends a delta of 1. Because isBinding is false here, the
        // setText on et_num also runs this row's watcher, which stores the same count, writes "X"
        // plus the number and calls getprice and calculate before this handler rewrites the label
        // as "X " plus the number.
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int buyNumber = grouponCars.get(position).getBuy_Number();
                buyNumber++;
                grouponCars.get(position).setBuy_Number(buyNumber);
                holder.et_num.setText(grouponCars.get(position).getBuy_Number() + "");
                holder.tv_buy_num.setText("X " + grouponCars.get(position).getBuy_Number());
                holder.tv_price.setText(grouponCars.get(position).getUserPrice());
                ((ShoppingCartActivity) context).calculate();
                ((ShoppingCartActivity) context).add_grouponcar(1, grouponCars.get(position).getAttrId());

            }
        });
        holder.tv_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button never takes the count below 1: at 1 only a toast shows, at 0 the
                // count is raised to 1 with the same toast, and above 1, say at 3, it becomes 2
                // and add_grouponcar receives -1. calculate runs in all three cases.
                if (grouponCars.get(position).getBuy_Number() == 1) {
                    Constant.UTILS.MyToast(context, context.getResources().getString(R.string.shangpinshuliangbunengxiaoyu1));
                } else if (grouponCars.get(position).getBuy_Number() == 0) {
                    grouponCars.get(position).setBuy_Number(1);
                    Constant.UTILS.MyToast(context, context.getResources().getString(R.string.shangpinshuliangbunengxiaoyu1));
                } else {
                    int buyNumber = grouponCars.get(position).getBuy_Number();
                    buyNumber--;

                    grouponCars.get(position).setBuy_Number(buyNumber);
                    holder.et_num.setText(grouponCars.get(position).getBuy_Number() + "");
                    holder.tv_buy_num.setText("X " + grouponCars.get(position).getBuy_Number());
                    holder.tv_price.setText(grouponCars.get(position).getUserPrice());
                    ((ShoppingCartActivity) context).add_grouponcar(-1, grouponCars.get(position).getAttrId());

                }
                ((ShoppingCartActivity) context).calculate();
            }
        });
        return convertView;
    }

    /**
     * A watcher tied to one Holder: outside binding, non-empty text becomes the count of the Goods
     * at the field's tagged position, getprice runs only when that Goods is checked, and the price
     * label is refreshed. Unlike the watcher built in getView, it accepts 0 and does not call
     * calculate.
     */
    class GoodsNumWatcher implements TextWatcher {
        final Holder holder;

        public GoodsNumWatcher(Holder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!isBinding) {
                if (!TextUtils.isEmpty(s.toString())) {
                    int position = (int) holder.et_num.getTag();
                    grouponCars.get(position).setBuy_Number(Integer.parseInt(s.toString()));
                    if (grouponCars.get(position).getIscheck()) {
                        ((ShoppingCartActivity) context).getprice();
                    }
                    holder.tv_price.setText(grouponCars.get(position).getUserPrice());
                }
            }
        }
    }

    /**
     * Holds one row's views and lives in the row's tag; numWatcher keeps the watcher currently on
     * et_num so getView can detach it when the row is bound again.
     */
    class Holder {

        private ListView listView;
        private ImageView listview_item_img;
        private TextView tv_color_size;
        private TextView title, title_two, tv_buy_num;
        private TextView tv_price;
        private TextView tv_add, tv_remove;
        private EditText et_num;
        private TextView item_delete, item_shop_name, tv_store_edtor, tv_colorsize, tv_unit;
        private CheckBox cbCheck;
        private TextWatcher numWatcher;
        private LinearLayout llEdtor, rlNoEdtor, click_go_details;
        private ImageView img_status;
    }

    /**
     * Callbacks addressed by a group and a child position; the increase and decrease methods also
     * receive the view that shows the count and the checked state.
     */
    public interface ModifyCountInterface {
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void childDelete(int groupPosition, int childPosition);
    }
}
