package com.telvorix.tgf;

import static org.junit.Assert.assertEquals;

import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S6: the first start fills the language file from the built-in pack. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    @Test
    public void firstStartSavesBuiltInLanguagePack() {
        assertEquals("Cart", Constant.LANGUAGE_SP.getString("cart", ""));
        assertEquals("1", Constant.LANGUAGE_SP.getString("have_data", ""));
    }
}
