/*
 * Carries one goods entry between list, detail, cart and order screens, and inside an Order. It
 * crosses Intents by Java serialization, so every field's runtime type must be serializable:
 * Strings, ints and booleans are, GoodsAttr and PriceID implement Serializable, and the List
 * fields serialize only if the list object set into them does. Prices, stock and weights are
 * Strings, while attrNumber and buy_Number are ints.
 */
package com.telvorix.tgf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One goods entry: list rows, details, cart rows and order lines. Serializable only, so
 * putExtra("goods", goods) stays unambiguous.
 */
public class Goods implements Serializable {
    /**
     * Public, so readers use the field directly; setAttrs writes this same field.
     */
    public List<GoodsAttr> attrs;
    /**
     * A String, unlike the boolean ischeck below, so it can also be null.
     */
    public String isSelect;
    public List<String> colorlist;
    public List<String> listSelect;
    private String cover, goodsName, goodsDesc, totalvolume, goodsId, attrId, unit, attrName, userPrice;
    private String img, attrValue, goodsThumb, attrPric, goodsNumber, original_price, status;
    private String attr_property_weight, cartId;
    /**
     * Plain ints that default to 0 on a new Goods, unlike the String-typed price and number fields
     * above.
     */
    private int attrNumber, buy_Number;
    /**
     * Declared as ArrayList, which is Serializable, so an image list of Strings set here
     * serializes with the Goods.
     */
    private ArrayList<String> imgList;
    private List<PriceID> priceidlist;
    /**
     * All false on a new Goods until set; they live on each instance, so two Goods objects with
     * the same goodsId can hold different values.
     */
    private boolean editorStatus, ischeck, visibility;

    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getGoodsName() { return goodsName; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public String getGoodsDesc() { return goodsDesc; }
    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
    public String getTotalvolume() { return totalvolume; }
    public void setTotalvolume(String totalvolume) { this.totalvolume = totalvolume; }
    public String getGoodsId() { return goodsId; }
    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
    public String getAttrId() { return attrId; }
    public void setAttrId(String attrId) { this.attrId = attrId; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public int getAttrNumber() { return attrNumber; }
    public void setAttrNumber(int attrNumber) { this.attrNumber = attrNumber; }
    public String getAttrName() { return attrName; }
    public void setAttrName(String attrName) { this.attrName = attrName; }
    public String getUserPrice() { return userPrice; }
    public void setUserPrice(String userPrice) { this.userPrice = userPrice; }
    public void setAttrs(List<GoodsAttr> attrs) { this.attrs = attrs; }
    public ArrayList<String> getImgList() { return imgList; }
    /**
     * Stores the list passed in, not a copy; getImgList returns that same object, so changes made
     * through either are shared.
     */
    public void setImgList(ArrayList<String> imgList) { this.imgList = imgList; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public int getBuy_Number() { return buy_Number; }
    public void setBuy_Number(int buy_Number) { this.buy_Number = buy_Number; }
    public String getAttrValue() { return attrValue; }
    public void setAttrValue(String attrValue) { this.attrValue = attrValue; }
    public String getGoodsThumb() { return goodsThumb; }
    public void setGoodsThumb(String goodsThumb) { this.goodsThumb = goodsThumb; }
    public String getAttrPric() { return attrPric; }
    public void setAttrPric(String attrPric) { this.attrPric = attrPric; }
    public String getGoodsNumber() { return goodsNumber; }
    public void setGoodsNumber(String goodsNumber) { this.goodsNumber = goodsNumber; }
    public List<String> getListSelect() { return listSelect; }
    /**
     * Stores the caller's list itself, so later changes to it show through getListSelect.
     */
    public void setListSelect(List<String> listSelect) { this.listSelect = listSelect; }
    public List<String> getColorlist() { return colorlist; }
    public List<PriceID> getPriceidlist() { return priceidlist; }
    public String getIsSelect() { return isSelect; }
    public String getAttr_property_weight() { return attr_property_weight; }
    public String getOriginal_price() { return original_price; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getCartId() { return cartId; }
    public void setCartId(String cartId) { this.cartId = cartId; }
    public boolean getEditorStatus() { return editorStatus; }
    public void setEditorStatus(boolean editorStatus) { this.editorStatus = editorStatus; }
    public boolean getIscheck() { return ischeck; }
    public void setIscheck(boolean ischeck) { this.ischeck = ischeck; }
    public boolean getVisibility() { return visibility; }
    public void setVisibility(boolean visibility) { this.visibility = visibility; }
}
