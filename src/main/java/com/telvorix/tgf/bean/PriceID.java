package com.telvorix.tgf.bean;

import java.io.Serializable;

/**
 * The weight and colour pair a price belongs to.
 */
public class PriceID implements Serializable {
    public String attr_property_weight;
    public String attr_property_color;
}
