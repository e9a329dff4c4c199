/*
 * One attribute choice of a goods entry, with its id, name, value, stock, prices and picture, all
 * as Strings. It is serialized as part of a Goods, which needs every field to be serializable;
 * Strings are.
 */
package com.telvorix.tgf.bean;

import java.io.Serializable;

/**
 * One attribute (size, spec) of a goods entry, with its own stock, price and picture. Travels
 * inside Goods, so it is Serializable too.
 */
public class GoodsAttr implements Serializable {
    /**
     * attrNumber is a String here but an int in Goods, so copying it across needs a parse, and
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String attrId, attrName, attrNumber, attrPrice, attrValue, pic, userPrice, goodsId, isSelect;

    public String getAttrId() { return attrId; }
    public void setAttrId(String attrId) { this.attrId = attrId; }
    public String getAttrName() { return attrName; }
    public void setAttrName(String attrName) { this.attrName = attrName; }
    public String getAttrNumber() { return attrNumber; }
    public void setAttrNumber(String attrNumber) { this.attrNumber = attrNumber; }
    public void setAttrPrice(String attrPrice) { this.attrPrice = attrPrice; }
    public String getAttrValue() { return attrValue; }
    public void setAttrValue(String attrValue) { this.attrValue = attrValue; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getUserPrice() { return userPrice; }
    public void setUserPrice(String userPrice) { this.userPrice = userPrice; }
    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
    public String getIsSelect() { return isSelect; }
    public void setIsSelect(String isSelect) { this.isSelect = isSelect; }

}
