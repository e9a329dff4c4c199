/*
 * Static string helpers that share no state on the class, so they can be called in any order. One
 * checks that a string holds only digits, one scans an HTML fragment with a regular expression for
 * image source URLs, and one parses a built-in language table kept as a JSON literal and stages
 * each entry's display text on Constant.LANGUAGE_EDITOR. That editor is the only shared state
 * touched, and the loader commits it itself. On failure they differ: the digit check and the image
 * scan throw on null input, the image scan returns null when nothing matches, and the loader
 * prints JSON errors and returns normally.
 */
package com.telvorix.tgf.utils;

import android.util.Log;

import com.telvorix.tgf.constant.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 特征字符串切割操作类
 */
public class StringUtils {
    /**
     * 判断字符串是否是全为数字
     * @param str
     * @return true:字符串是全为数字，false:字符串包含非数字字符
     */
    public static boolean isNumeric(String str) {
        // Walks the string from its last character back to its first. The pre-decrement inside the
        // condition makes the first index tested length minus one, and the loop stops after index
        // 0. For "12a", i starts at 3, --i gives 2, and 'a' fails straight away. An empty string
        // never enters the loop and falls through to the true return. A null argument throws
        // NullPointerException on the length call, since nothing guards it.
        for (int i = str.length(); --i >= 0; ) {
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9, so
            // full-width digits and other scripts' digits pass. A minus sign, plus sign, decimal
            // point or space each fail, so "-5", "+5", "1.5" and " 7" all give false.
            if (!Character.isDigit(str.charAt(i))) {
                // Returns on the first non-digit found while scanning from the end. The work done
                // for a mixed string depends on how close to its end the first offending character
                // sits.
                return false;
            }
        }
        // Reached only when no character failed, which includes the zero-length string. A caller
        // that needs at least one digit, or a bounded length, must check that separately before
        // relying on this result.
        return true;
    }

    /**
     * 从html中将图片解析出来，放到数组中
     * @param htmlcode html代码段
     * @return 返回是图片集合数组，如果没有图片，返回null
     */
    public static String[] returnImageUrlsFromHtml(String htmlcode) {
        String regex;
        // Collects one URL per matching img tag in the order the tags appear. Duplicates are kept,
        // so an image referenced twice in the HTML shows up twice in the returned array.
        List<String> list = new ArrayList<String>();
        // The pattern needs "<img" as a whole word, then any run of characters other than '>'
        // before the word "src", then an equals sign with optional spaces and an optional single
        // or double quote, captured as group 1. Group 2 is the value: characters up to a quote,
        // line break, form feed or '>', ending in one of the listed extensions or else at any word
        // boundary, so URLs with no extension still match. Because "src" only needs word
        // boundaries, data-src also qualifies, and since the run before it is greedy, the last
        // src-like attribute in a tag is the one captured.
        regex = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
        // CASE_INSENSITIVE lets "<IMG SRC=...>" and ".PNG" match too. The word-boundary ending
        // trims trailing non-word characters through backtracking. For src="/img/" the full
        // "/img/" cannot end at a boundary before the quote, so group 2 settles on "/img".
        // Likewise src="page.php?id=" yields "page.php?id". For <img data-src="a.jpg" src="b.jpg">
        // the result is "b.jpg". The pattern is compiled again on every call.
        Pattern pa = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        // A null htmlcode throws NullPointerException when the matcher is created, because nothing
        // checks it first. An empty string simply finds no match and ends at the null return
        // below.
        Matcher ma = pa.matcher(htmlcode);
        // Each find resumes after the end of the previous match, so tags are visited left to right
        // and one tag never contributes more than one entry.
        while (ma.find()) {
            // Group 1 holds the opening quote character when the attribute value was quoted, and
            // is null when the value was written bare.
            String group = ma.group(1);
            // A captured quote character is never blank after trim, so this branch is taken
            // exactly when the value was quoted, and the else branch exactly when it was bare.
            if (group != null && group.trim().length() != 0) {
                // A quoted value is kept whole, spaces included, because the value's character
                // class already stopped at the closing quote. For example, src="my pic.jpg" yields
                // "my pic.jpg".
                group = ma.group(2);
            } else {
                // A bare value has no closing quote to stop it, so group 2 can run on into later
                // attributes. For <img src=a.png width=10>, group 2 is "a.png width=10"; splitting
                // on whitespace and taking the first piece gives "a.png". Group 2 always takes
                // part in a match, so the split never runs on null.
                group = ma.group(2).split("\\s+")[0];
            }
            // The URL is stored exactly as matched. HTML entities such as "&amp;" are not decoded,
            // and relative paths such as "/img/x.png" are not resolved against any base.
            list.add(group);
        }
        // When no tag produced a URL, the method logs an error under the tag "imageSrcList" and
        // returns null rather than an empty array.
        if (list == null || list.size() == 0) {
            Log.e("imageSrcList", "资讯中未匹配到图片链接");
            // Callers must test for null before reading the length or iterating, because finding
            // no images produces null, not a zero-length array.
            return null;
        } else {
            // An array sized exactly list.size() lets toArray fill it in place instead of
            // allocating a second one. The array holds the urls in the same order as they were
            // found in the html.
            return list.toArray(new String[list.size()]);
        }
    }

    /**
     * 将内置语言包中每一项的 language 按 lanKey 写入 LANGUAGE_EDITOR，并标记 have_data
     */
    public static void savelanguage(){

        String s = "{\n" +
                "  \"success\": true,\n" +
                "  \"code\": 200,\n" +
                "  \"msg\": \"操作成功\",\n" +
                "  \"obj\": null,\n" +
                "  \"map\": {\n" +
                "    \"pageNo\": 1,\n" +
                "    \"count\": 209,\n" +
                "    \"pageSize\": 300\n" +
                "  },\n" +
                "  \"list\": [\n" +
                "    {\n" +
                "      \"lanId\": 216,\n" +
                "      \"lanKey\": \"moble_error\",\n" +
                "      \"zh_cn\": \"\u624b\u673a\u53f7\u683c\u5f0f\u9519\u8bef\",\n" +
                "      \"en_us\": \"moble error\",\n" +
                "      \"my_mm\": \"\u1016\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u1019\u1019\u103d\u1014\u1039\u1015\",\n" +
                "      \"language\": \"moble error\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 215,\n" +
                "      \"lanKey\": \"real_pay\",\n" +
                "      \"zh_cn\": \"\u5b9e\u4ed8\u6b3e\",\n" +
                "      \"en_us\": \"real payment\",\n" +
                "      \"my_mm\": \"\u1001\u102f\u1031\u1004\u103c\u1031\u1001\u103a\u101b\u1014\u1039\",\n" +
                "      \"language\": \"real payment\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 214,\n" +
                "      \"lanKey\": \"attr_property_attr\",\n" +
                "      \"zh_cn\": \"\u89c4\u683c\",\n" +
                "      \"en_us\": \"attribute\",\n" +
                "      \"my_mm\": \"\u89c4\u683cmm\",\n" +
                "      \"language\": \"attribute\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 213,\n" +
                "      \"lanKey\": \"attr_property_weight\",\n" +
                "      \"zh_cn\": \"\u91cd\u91cf\",\n" +
                "      \"en_us\": \"weight\",\n" +
                "      \"my_mm\": \"weight mm\",\n" +
                "      \"language\": \"weight\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 212,\n" +
                "      \"lanKey\": \"attr_property_size\",\n" +
                "      \"zh_cn\": \"\u5927\u5c0f\",\n" +
                "      \"en_us\": \"size\",\n" +
                "      \"my_mm\": \"size mm\",\n" +
                "      \"language\": \"size\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 211,\n" +
                "      \"lanKey\": \"attr_property_color\",\n" +
                "      \"zh_cn\": \"\u989c\u8272\",\n" +
                "      \"en_us\": \"color\",\n" +
                "      \"my_mm\": \"color mm\",\n" +
                "      \"language\": \"color\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 210,\n" +
                "      \"lanKey\": \"privacy_policy\",\n" +
                "      \"zh_cn\": \"\u9690\u79c1\u653f\u7b56\",\n" +
                "      \"en_us\": \"Privacy policy\",\n" +
                "      \"my_mm\": \"\u101e\u102e\u1038\u103b\u1001\u102c\u1038\u1019\u1030\u101d\u102b\u1012\",\n" +
                "      \"language\": \"Privacy policy\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 209,\n" +
                "      \"lanKey\": \"sku\",\n" +
                "      \"zh_cn\": \"\u5546\u54c1\u7f16\u53f7\",\n" +
                "      \"en_us\": \"SKU\",\n" +
                "      \"my_mm\": \"\u1000\u102f\u1012\u1039\u1014\u1036\u1015\u102b\u1010\u1039\",\n" +
                "      \"language\": \"SKU\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 208,\n" +
                "      \"lanKey\": \"sum_price\",\n" +
                "      \"zh_cn\": \"\u603b\u4ef7\u683c\",\n" +
                "      \"en_us\": \"Sum Price\",\n" +
                "      \"my_mm\": \"\u1005\u102f\u1005\u102f\u1031\u1015\u102b\u1004\u1039\u1038\u1010\u1014\u1039\u1016\u102d\u102f\u1038\",\n" +
                "      \"language\": \"Sum Price\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 207,\n" +
                "      \"lanKey\": \"goods_cnt_sum\",\n" +
                "      \"zh_cn\": \"\u5546\u54c1\u603b\u6570\u91cf\",\n" +
                "      \"en_us\": \"Goods Quantity\",\n" +
                "      \"my_mm\": \"\u1005\u102f\u1005\u102f\u1031\u1015\u102b\u1004\u1039\u1038\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039\",\n" +
                "      \"language\": \"Goods Quantity\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 206,\n" +
                "      \"lanKey\": \"price_each\",\n" +
                "      \"zh_cn\": \"\u5355\u4ef7\",\n" +
                "      \"en_us\": \"Price\",\n" +
                "      \"my_mm\": \"\u1010\u1005\u1039\u1001\u102f\u1031\u1005\u103a\u1038\",\n" +
                "      \"language\": \"Price\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 205,\n" +
                "      \"lanKey\": \"memo\",\n" +
                "      \"zh_cn\": \"\u5907\u6ce8\",\n" +
                "      \"en_us\": \"Remarks\",\n" +
                "      \"my_mm\": \"\u1019\u103d\u1010\u1039\u1001\u103a\u1000\u1039\",\n" +
                "      \"language\": \"Remarks\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 204,\n" +
                "      \"lanKey\": \"myanmar\",\n" +
                "      \"zh_cn\": \"\u7f05\u7538\",\n" +
                "      \"en_us\": \"Myanmar\",\n" +
                "      \"my_mm\": \"\u1019\u103c\u1014\u103a\u1019\u102c\",\n" +
                "      \"language\": \"Myanmar\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 203,\n" +
                "      \"lanKey\": \"china\",\n" +
                "      \"zh_cn\": \"\u4e2d\u56fd\",\n" +
                "      \"en_us\": \"China\",\n" +
                "      \"my_mm\": \"\u1010\u101b\u102f\u1010\u103a\u1014\u102d\u102f\u1004\u103a\u1004\u1036\",\n" +
                "      \"language\": \"China\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 202,\n" +
                "      \"lanKey\": \"either_mob_or_tel\",\n" +
                "      \"zh_cn\": \"\u624b\u673a\u53f7\u548c\u56fa\u5b9a\u7535\u8bdd\u5fc5\u586b\u4e00\u9879\",\n" +
                "      \"en_us\": \"Fill in either mobile or telephone\",\n" +
                "      \"my_mm\": \"\u1016\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039(\u101e\u102d\u102f\u1094)\u1080\u1000\u102d\u1033\u1038\u1016\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u1010\u1005\u1039\u1001\u102f\u1001\u102f\u103b\u1016\u100a\u1039\u1037\u1031\u1015\u1038\u1015\u102b\",\n" +
                "      \"language\": \"Fill in either mobile or telephone\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 201,\n" +
                "      \"lanKey\": \"telephone\",\n" +
                "      \"zh_cn\": \"\u56fa\u5b9a\u7535\u8bdd\",\n" +
                "      \"en_us\": \"Telephone\",\n" +
                "      \"my_mm\": \"Telephone\",\n" +
                "      \"language\": \"Telephone\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 200,\n" +
                "      \"lanKey\": \"postcode\",\n" +
                "      \"zh_cn\": \"\u90ae\u653f\u7f16\u7801\",\n" +
                "      \"en_us\": \"Postal Code\",\n" +
                "      \"my_mm\": \"Area Code\",\n" +
                "      \"language\": \"Postal Code\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 199,\n" +
                "      \"lanKey\": \"quantity\",\n" +
                "      \"zh_cn\": \"\u6570\u91cf\",\n" +
                "      \"en_us\": \"Quantity\",\n" +
                "      \"my_mm\": \"\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039\",\n" +
                "      \"language\": \"Quantity\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 198,\n" +
                "      \"lanKey\": \"saled\",\n" +
                "      \"zh_cn\": \"\u9500\u91cf\",\n" +
                "      \"en_us\": \"Sales volume\",\n" +
                "      \"my_mm\": \"\u1031\u101b\u102c\u1004\u1039\u1038\u107f\u1015\u102e\u1038\",\n" +
                "      \"language\": \"Sales volume\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 197,\n" +
                "      \"lanKey\": \"search\",\n" +
                "      \"zh_cn\": \"\u641c\u7d22\",\n" +
                "      \"en_us\": \"Search\",\n" +
                "      \"my_mm\": \"\u101b\u103d\u102c\u1031\u1016\u103c\u1015\u102b\",\n" +
                "      \"language\": \"Search\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 196,\n" +
                "      \"lanKey\": \"product_name\",\n" +
                "      \"zh_cn\": \"\u8bf7\u8f93\u5165\u67e5\u8be2\u4ea7\u54c1\u540d\u79f0\",\n" +
                "      \"en_us\": \"Please enter the query product name\",\n" +
                "      \"my_mm\": \"\u1000\u102f\u1014\u1039\u1015\u1005\u1065\u100a\u1039\u1038\u1021\u1019\u100a\u1039\u1031\u101b\u1038\u1015\u102b\",\n" +
                "      \"language\": \"Please enter the query product name\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 195,\n" +
                "      \"lanKey\": \"Hot_searches\",\n" +
                "      \"zh_cn\": \"\u70ed\u95e8\u641c\u7d22\",\n" +
                "      \"en_us\": \"Hot searches\",\n" +
                "      \"my_mm\": \"Hot \u103b\u1016\u1005\u1039\u1031\u101e\u102c\u101b\u103d\u102c\u1031\u1016\u103c\u1019\u1088\",\n" +
                "      \"language\": \"Hot searches\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 194,\n" +
                "      \"lanKey\": \"history_record\",\n" +
                "      \"zh_cn\": \"\u5386\u53f2\u8bb0\u5f55\",\n" +
                "      \"en_us\": \"history record\",\n" +
                "      \"my_mm\": \"\u101b\u103d\u102c\u1031\u1016\u103c\u1019\u1088\u1019\u103d\u1010\u1039\u1010\u1019\u1039\u1038\",\n" +
                "      \"language\": \"history record\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 193,\n" +
                "      \"lanKey\": \"Reset\",\n" +
                "      \"zh_cn\": \"\u91cd\u7f6e\",\n" +
                "      \"en_us\": \"Reset\",\n" +
                "      \"my_mm\": \"\u1021\u101e\u1005\u1039\u103b\u1015\u1014\u1039\u101c\u102f\u1015\u1039\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Reset\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 192,\n" +
                "      \"lanKey\": \"highest_price\",\n" +
                "      \"zh_cn\": \"\u6700\u9ad8\u4ef7\",\n" +
                "      \"en_us\": \"highest price\",\n" +
                "      \"my_mm\": \"\u1021\u1019\u103a\u102c\u1038\u1006\u1036\u102f\u1038\u1031\u1005\u103a\u1038 \",\n" +
                "      \"language\": \"highest price\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 191,\n" +
                "      \"lanKey\": \"lowest_price\",\n" +
                "      \"zh_cn\": \"\u6700\u4f4e\u4ef7\",\n" +
                "      \"en_us\": \"lowest price\",\n" +
                "      \"my_mm\": \"\u1021\u1014\u100a\u1039\u1038\u1006\u1036\u102f\u1038\u1031\u1005\u103a\u1038\",\n" +
                "      \"language\": \"lowest price\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 190,\n" +
                "      \"lanKey\": \"Price_range\",\n" +
                "      \"zh_cn\": \"\u4ef7\u683c\u533a\u95f4\",\n" +
                "      \"en_us\": \"Price range\",\n" +
                "      \"my_mm\": \" \u1031\u1005\u103a\u1038\u1014\u1088\u1014\u1039\u1038\",\n" +
                "      \"language\": \"Price range\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 189,\n" +
                "      \"lanKey\": \"new_priority\",\n" +
                "      \"zh_cn\": \"\u65b0\u54c1\u4f18\u5148 \",\n" +
                "      \"en_us\": \"New priority\",\n" +
                "      \"my_mm\": \"\u1015\u1005\u1065\u100a\u1039\u1038\u1021\u101e\u1005\u1039\u1019\u103a\u102c\u1038\",\n" +
                "      \"language\": \"New priority\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 188,\n" +
                "      \"lanKey\": \"Integrated_sorting\",\n" +
                "      \"zh_cn\": \"\u7efc\u5408\u6392\u5e8f\",\n" +
                "      \"en_us\": \"Integrated sorting\",\n" +
                "      \"my_mm\": \" \u1031\u101b\u102c\u1004\u1039\u1038\u1021\u102c\u1038\u1021\u1031\u1000\u102c\u1004\u1039\u1038\u1006\u1036\u102f\u1038\",\n" +
                "      \"language\": \"Integrated sorting\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 187,\n" +
                "      \"lanKey\": \"filter\",\n" +
                "      \"zh_cn\": \"\u7b5b\u9009\",\n" +
                "      \"en_us\": \"filter\",\n" +
                "      \"my_mm\": \" \u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u101b\u1014\u1039\",\n" +
                "      \"language\": \"filter\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 186,\n" +
                "      \"lanKey\": \"Integrated\",\n" +
                "      \"zh_cn\": \"\u7efc\u5408\",\n" +
                "      \"en_us\": \"Integrated\",\n" +
                "      \"my_mm\": \"\u1005\u102f\u1005\u102f\u1031\u1015\u102b\u1004\u1039\u1038\",\n" +
                "      \"language\": \"Integrated\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 185,\n" +
                "      \"lanKey\": \"double_quit\",\n" +
                "      \"zh_cn\": \"\u518d\u6b21\u70b9\u51fb\u9000\u51fa\u5e94\u7528\",\n" +
                "      \"en_us\": \"Press again to exit\",\n" +
                "      \"my_mm\": \"\u1031\u1014\u102c\u1000\u1039\u1010\u1005\u1039\u1080\u1000\u102d\u1019\u1039\u1011\u1015\u1039\u1014\u103d\u102d\u1015\u1039\u107f\u1015\u102e\u1038\u1021\u101e\u1036\u102f\u1038\u103b\u1015\u1033\u1019\u1088\u1019\u103d\u1011\u103c\u1000\u1039\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Press again to exit\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 184,\n" +
                "      \"lanKey\": \"no_order\",\n" +
                "      \"zh_cn\": \"\u60a8\u8fd8\u6ca1\u6709\u76f8\u5173\u8ba2\u5355\",\n" +
                "      \"en_us\": \"No order\",\n" +
                "      \"my_mm\": \"\u101e\u1004\u1039\u104f\u1031\u1021\u102c\u1039\u1012\u102b\u1019\u101b\u103d\u102d\u1031\u101e\u1038\u1015\u102b\",\n" +
                "      \"language\": \"No order\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 183,\n" +
                "      \"lanKey\": \"user_agreement\",\n" +
                "      \"zh_cn\": \"\u7528\u6237\u534f\u8bae\",\n" +
                "      \"en_us\": \"user agreement\",\n" +
                "      \"my_mm\": \"\u101e\u1036\u102f\u1038\u1005\u103c\u1032\u101e\u1030\u101e\u1031\u1018\u102c\u1010\u1030\u100a\u102e\u1019\u1088\",\n" +
                "      \"language\": \"user agreement\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 182,\n" +
                "      \"lanKey\": \"accept\",\n" +
                "      \"zh_cn\": \"\u540c\u610f\",\n" +
                "      \"en_us\": \"Accept the \",\n" +
                "      \"my_mm\": \"\u101e\u1031\u1018\u102c\u1010\u1030\u101e\u100a\u1039\",\n" +
                "      \"language\": \"Accept the \"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 181,\n" +
                "      \"lanKey\": \"version_update\",\n" +
                "      \"zh_cn\": \"\u7248\u672c\u66f4\u65b0\",\n" +
                "      \"en_us\": \"Version update\",\n" +
                "      \"my_mm\": \"\u1017\u102c\u1038\u101b\u103d\u1004\u1039\u1038\u103b\u1019\u103d\u1004\u1037\u1039\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Version update\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 180,\n" +
                "      \"lanKey\": \" retrieve_pwd\",\n" +
                "      \"zh_cn\": \"\u627e\u56de\u5bc6\u7801\",\n" +
                "      \"en_us\": \" Retrieve Password\",\n" +
                "      \"my_mm\": \"Password \u103b\u1015\u1014\u1039\u101b\u103d\u102c\u1019\u100a\",\n" +
                "      \"language\": \" Retrieve Password\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 179,\n" +
                "      \"lanKey\": \"next\",\n" +
                "      \"zh_cn\": \"\u4e0b\u4e00\u6b65\",\n" +
                "      \"en_us\": \"next\",\n" +
                "      \"my_mm\": \"\u1031\u1014\u102c\u1000\u1039\u1010\u1005\u1039\u1006\u1004\u1039\u1037\",\n" +
                "      \"language\": \"next\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 178,\n" +
                "      \"lanKey\": \"forget_pwd\",\n" +
                "      \"zh_cn\": \"\u5fd8\u8bb0\u5bc6\u7801\",\n" +
                "      \"en_us\": \"Forget password\",\n" +
                "      \"my_mm\": \"Password \u1031\u1019\u1037\u101e\u103c\u102c\u1038\u101c\u102c\u1038\",\n" +
                "      \"language\": \"Forget password\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 177,\n" +
                "      \"lanKey\": \"Upgrade\",\n" +
                "      \"zh_cn\": \"\u7acb\u5373\u5347\u7ea7\",\n" +
                "      \"en_us\": \"upgrade immediately\",\n" +
                "      \"my_mm\": \"\u1001\u103a\u1000\u1039\u1001\u103a\u1004\u1039\u1038 Upgrade \u101c\u102f\u1015\u1039\u1019\u100a\u1039\",\n" +
                "      \"language\": \"upgrade immediately\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 176,\n" +
                "      \"lanKey\": \"update content\",\n" +
                "      \"zh_cn\": \"\u66f4\u65b0\u5185\u5bb9\",\n" +
                "      \"en_us\": \"update content\",\n" +
                "      \"my_mm\": \"\u1021\u1031\u107e\u1000\u102c\u1004\u1039\u1038\u1021\u101b\u102c\u1021\u101e\u1005\u1039\u101c\u102f\u1015\u1039\u1019\u100a\u1039\",\n" +
                "      \"language\": \"update content\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 175,\n" +
                "      \"lanKey\": \"new_version\",\n" +
                "      \"zh_cn\": \"\u7248\u672cV\",\n" +
                "      \"en_us\": \"new version\",\n" +
                "      \"my_mm\": \"\u1017\u102c\u1038\u101b\u103d\u1004\u1039\u1038\",\n" +
                "      \"language\": \"new version\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 174,\n" +
                "      \"lanKey\": \"register_in_app\",\n" +
                "      \"zh_cn\": \"\u8bf7\u4e0b\u8f7dApp\u8fdb\u884c\u6ce8\u518c\",\n" +
                "      \"en_us\": \"Please download App to register\",\n" +
                "      \"my_mm\": \"App \u1000\u102d\u102f\u101e\u1036\u102f\u1038\u104d \u1021\u1031\u1000\u102c\u1004\u1039\u1037\u1019\u103d\u1010\u1039\u1015\u1036\u102f\u1010\u1004\u1039\u1031\u1015\u1038\u1015\u102b\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Please download App to register\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 173,\n" +
                "      \"lanKey\": \"enter_website\",\n" +
                "      \"zh_cn\": \"\u4f7f\u7528\u7f51\u9875\u7248\",\n" +
                "      \"en_us\": \"Enter Website\",\n" +
                "      \"my_mm\": \"\u101d\u1000\u1039\u1018\u1039\u1006\u102d\u102f\u1000\u1039\u1017\u102c\u1038\u101b\u103d\u1004\u1039\u1038\u101e\u1036\u102f\u1038\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Enter Website\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 172,\n" +
                "      \"lanKey\": \"submit\",\n" +
                "      \"zh_cn\": \"\u63d0\u4ea4\",\n" +
                "      \"en_us\": \"submit\",\n" +
                "      \"my_mm\": \"\u1010\u1004\u1039\u103b\u1015\u1019\u100a\u1039\",\n" +
                "      \"language\": \"submit\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 171,\n" +
                "      \"lanKey\": \"Feedback content\",\n" +
                "      \"zh_cn\": \"\u5982\u679c\u60a8\u9047\u5230\u95ee\u9898\uff0c\u8bf7\u7559\u4e0b\u60a8\u7684\u5b9d\u8d35\u610f\u89c1\u548c\u8054\u7cfb\u65b9\u5f0f\uff0c\u6211\u4eec\u4f1a\u53ca\u65f6\u89e3\u51b3\",\n" +
                "      \"en_us\": \"Feedback content\",\n" +
                "      \"my_mm\": \"\\\"\u103b\u1015\u1086\u1014\u102c\u1010\u1005\u1039\u1005\u1036\u102f\u1010\u1005\u1039\u101b\u102c\u101b\u103d\u102d\u1015\u102b\u1000\u101e\u1004\u1039\u104f\u1021\u103b\u1019\u1004\u1039\u108f\u103d\u1004\u1039\u1037\u1006\u1000\u1039\u101e\u103c\u101a\u1039\u101b\u1014\u1039\u1014\u100a\u1039\u1038\u101c\u1019\u1039\u1038\u1001\u103a\u1014\u1039\u1011\u102c\u1038\u1001\u1032\u1037\u1031\u1015\u1038\u1015\u102b\u104a \u1021\u1005\u1025\u1039\u1021\u1010\u102d\u102f\u1004\u1039\u1038\u1021\u103b\u1019\u1014\u1039\u1006\u1036\u102f\u1038\u1006\u1000\u1039\u101e\u103c\u101a\u1039\u1031\u1006\u102c\u1004\u1039\u101b\u103c\u1000\u1039\u1031\u1015\u1038\u1015\u102b\u1037\u1019\u101a\u1039\\\"\",\n" +
                "      \"language\": \"Feedback content\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 170,\n" +
                "      \"lanKey\": \"aboutUs\",\n" +
                "      \"zh_cn\": \"\u5173\u4e8e\u6211\u4eec\",\n" +
                "      \"en_us\": \"about us\",\n" +
                "      \"my_mm\": \"\u1000\u103c\u103a\u108f\u102f\u1039\u1015\u1039\u1010\u102d\u102f\u1094\u108f\u103d\u1004\u1039\u1037\u1015\u1010\u1039\u101e\u1010\u1039\u104d\",\n" +
                "      \"language\": \"about us\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 169,\n" +
                "      \"lanKey\": \"feedback\",\n" +
                "      \"zh_cn\": \"\u610f\u89c1\u53cd\u9988\",\n" +
                "      \"en_us\": \"Feedback\",\n" +
                "      \"my_mm\": \"Feedback\",\n" +
                "      \"language\": \"Feedback\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 168,\n" +
                "      \"lanKey\": \"password_less\",\n" +
                "      \"zh_cn\": \"\u5bc6\u7801\u4e0d\u5c11\u4e8e6\u4f4d\u6570\",\n" +
                "      \"en_us\": \"Password is not less than 6 digits\",\n" +
                "      \"my_mm\": \"Password \u1021\u1014\u100a\u1039\u1038\u1006\u1036\u102f\u1038 \u1046\u101c\u1036\u102f\u1038\u101b\u103d\u102d\u101b\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Password is not less than 6 digits\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 167,\n" +
                "      \"lanKey\": \"enter_Verificationcode\",\n" +
                "      \"zh_cn\": \"\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801\",\n" +
                "      \"en_us\": \"Please enter Verification code\",\n" +
                "      \"my_mm\": \"\u1005\u1005\u1039\u1031\u1006\u1038\u1000\u102f\u1012\u1039\u101b\u102d\u102f\u1000\u1039\u1011\u100a\u1037\u1039\u1015\u102b\",\n" +
                "      \"language\": \"Please enter Verification code\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 166,\n" +
                "      \"lanKey\": \"enter_phone\",\n" +
                "      \"zh_cn\": \"\u8bf7\u8f93\u5165\u624b\u673a\u53f7\",\n" +
                "      \"en_us\": \"Please enter phone number\",\n" +
                "      \"my_mm\": \"\u1016\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u101b\u102d\u102f\u1000\u1039\u1011\u100a\u1039\u1037\u1015\u102b\",\n" +
                "      \"language\": \"Please enter phone number\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 165,\n" +
                "      \"lanKey\": \"share_fail\",\n" +
                "      \"zh_cn\": \"\u5206\u4eab\u5931\u8d25\",\n" +
                "      \"en_us\": \"share fail\",\n" +
                "      \"my_mm\": \"Share \u103b\u1001\u1004\u1039\u1038\u1019\u1031\u1021\u102c\u1004\u1039\u103b\u1019\u1004\u1039\u1015\u102b\",\n" +
                "      \"language\": \"share fail\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 164,\n" +
                "      \"lanKey\": \"share_success\",\n" +
                "      \"zh_cn\": \"\u5206\u4eab\u6210\u529f\",\n" +
                "      \"en_us\": \"share success\",\n" +
                "      \"my_mm\": \"Share \u103b\u1001\u1004\u1039\u1038\u1031\u1021\u102c\u1004\u1039\u103b\u1019\u1004\u1039\u101e\u100a\u1039\",\n" +
                "      \"language\": \"share success\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 163,\n" +
                "      \"lanKey\": \"version\",\n" +
                "      \"zh_cn\": \"\u5f53\u524d\u7248\u672c\",\n" +
                "      \"en_us\": \"version\",\n" +
                "      \"my_mm\": \"\u101c\u1000\u1039\u101b\u103d\u102d\u1017\u102c\u1038\u101b\u103d\u1004\u1039\u1038\",\n" +
                "      \"language\": \"version\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 162,\n" +
                "      \"lanKey\": \"offline_already\",\n" +
                "      \"zh_cn\": \"\u5546\u54c1\u5df2\u4e0b\u67b6\",\n" +
                "      \"en_us\": \"Goods have been shelved\",\n" +
                "      \"my_mm\": \"\u1015\u1005\u1065\u100a\u1039\u1038\u1019\u101b\u103d\u102d\u1031\u1010\u102c\u1037\u1015\u102b\",\n" +
                "      \"language\": \"Goods have been shelved\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 161,\n" +
                "      \"lanKey\": \"photos\",\n" +
                "      \"zh_cn\": \"\u76f8\u518c\",\n" +
                "      \"en_us\": \"photos\",\n" +
                "      \"my_mm\": \"\u1013\u102c\u1010\u1039\u1015\u1036\u102f\u1016\u102d\u102f\u1004\u1039\u1019\u103d\u1031\u101b\u103c\u1038\u1019\u100a\u1039\",\n" +
                "      \"language\": \"photos\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 160,\n" +
                "      \"lanKey\": \"camera\",\n" +
                "      \"zh_cn\": \"\u62cd\u7167\",\n" +
                "      \"en_us\": \"camera\",\n" +
                "      \"my_mm\": \"\u1013\u102c\u1010\u1039\u1015\u1036\u102f\u101b\u102d\u102f\u1000\u1039\u1019\u100a\u1039\",\n" +
                "      \"language\": \"camera\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 159,\n" +
                "      \"lanKey\": \"refund\",\n" +
                "      \"zh_cn\": \"\u4e03\u5929\u65e0\u7406\u7531\u9000\u6b3e\",\n" +
                "      \"en_us\": \"even days no reason to refund\",\n" +
                "      \"my_mm\": \"\u1047\u101b\u1000\u1039\u1021\u1010\u103c\u1004\u1039\u1038\u103b\u1015\u1014\u1039\u1015\u102d\u102f\u1094\u1014\u102d\u102f\u1004\u1039\",\n" +
                "      \"language\": \"even days no reason to refund\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 158,\n" +
                "      \"lanKey\": \"hour_ship\",\n" +
                "      \"zh_cn\": \"\u4e13\u4e1a\u914d\u9001\",\n" +
                "      \"en_us\": \"Professional distribution\",\n" +
                "      \"my_mm\": \"\u1021\u1011\u1030\u1038\u1021\u1031\u101b\u102c\u1000\u1039\u1015\u102d\u102f\u1094\u1005\u1014\u1005\u1039\",\n" +
                "      \"language\": \"Professional distribution\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 157,\n" +
                "      \"lanKey\": \"quality_inspection\",\n" +
                "      \"zh_cn\": \"\u54c1\u8d28\u4fdd\u8bc1\",\n" +
                "      \"en_us\": \"Quality Assurance\",\n" +
                "      \"my_mm\": \"\u1021\u101b\u100a\u1039\u1021\u1031\u101e\u103c\u1038\u1021\u102c\u1019\u1001\u1036\",\n" +
                "      \"language\": \"Quality Assurance\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 156,\n" +
                "      \"lanKey\": \"write_adderss\",\n" +
                "      \"zh_cn\": \"\u8bf7\u586b\u5199\u8be6\u7ec6\u5730\u5740\",\n" +
                "      \"en_us\": \"Please fill in the full address\",\n" +
                "      \"my_mm\": \"\u101c\u102d\u1015\u1039\u1005\u102c\u1021\u1031\u101e\u1038\u1005\u102d\u1010\u1039\u103b\u1016\u100a\u1039\u1037\u1031\u1015\u1038\u1015\u102b\",\n" +
                "      \"language\": \"Please fill in the full address\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 155,\n" +
                "      \"lanKey\": \"choose_city\",\n" +
                "      \"zh_cn\": \"\u8bf7\u9009\u62e9\u7701\u5e02\",\n" +
                "      \"en_us\": \"Please choose provinces and cities\",\n" +
                "      \"my_mm\": \"\u1019\u102d\u1033\u1095\u1014\u101a\u1039\u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b\",\n" +
                "      \"language\": \"Please choose provinces and cities\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 154,\n" +
                "      \"lanKey\": \"write_contact\",\n" +
                "      \"zh_cn\": \"\u8bf7\u586b\u5199\u8054\u7cfb\u7535\u8bdd\",\n" +
                "      \"en_us\": \"Please fill in the contact number\",\n" +
                "      \"my_mm\": \"\u1016\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u1031\u101b\u1038\u1031\u1015\u1038\u1015\u102b \",\n" +
                "      \"language\": \"Please fill in the contact number\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 153,\n" +
                "      \"lanKey\": \"write_receiver\",\n" +
                "      \"zh_cn\": \"\u8bf7\u586b\u5199\u6536\u8d27\u4eba\",\n" +
                "      \"en_us\": \"Please fill in the consignee\",\n" +
                "      \"my_mm\": \"\u101c\u1000\u1039\u1001\u1036\u1019\u100a\u1039\u1037\u101e\u1030\u1021\u1019\u100a\u1039\u1031\u101b\u1038\u1031\u1015\u1038\u1015\u102b\",\n" +
                "      \"language\": \"Please fill in the consignee\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 152,\n" +
                "      \"lanKey\": \"detail_address\",\n" +
                "      \"zh_cn\": \"\u8be6\u7ec6\u5730\u5740\",\n" +
                "      \"en_us\": \"Address\",\n" +
                "      \"my_mm\": \"\u101c\u102d\u1015\u1039\u1005\u102c\u1021\u1031\u101e\u1038\u1005\u102d\u1010\u1039\",\n" +
                "      \"language\": \"Address\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 151,\n" +
                "      \"lanKey\": \"check_order\",\n" +
                "      \"zh_cn\": \"\u67e5\u770b\u8ba2\u5355\",\n" +
                "      \"en_us\": \"check order\",\n" +
                "      \"my_mm\": \"\u1031\u1021\u102c\u1039\u1012\u102b\u107e\u1000\u100a\u1039\u1037\u1037\u101b\u1088\u101b\u1014\u1039\",\n" +
                "      \"language\": \"check order\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 150,\n" +
                "      \"lanKey\": \"order_success\",\n" +
                "      \"zh_cn\": \"\u606d\u559c\u4f60\uff0c\u4f60\u7684\u8ba2\u5355\u5df2\u7ecf\u63d0\u4ea4\u6210\u529f\uff0c\u6211\u4eec\u6b63\u5728\u4e3a\u4f60\u5907\u8d27 \",\n" +
                "      \"en_us\": \"Congratulations, your order has been submitted successfully, we are stocking for you\",\n" +
                "      \"my_mm\": \"\u101e\u1004\u1039\u104f\u1031\u1021\u102c\u1039\u1012\u102b\u1010\u1004\u1039\u103b\u1001\u1004\u1039\u1038\u1031\u1021\u102c\u1004\u1039\u103b\u1019\u1004\u1039\u101e\u100a\u1039\u104a \u1000\u103c\u103a\u1014\u1039\u1031\u1010\u102c\u1039\u1010\u102d\u102f\u1094 \u1015\u1005\u1065\u100a\u1039\u1038\u1019\u103a\u102c\u1038\u1011\u102f\u1010\u1039\u1015\u102d\u102f\u1038\u1031\u1014\u1015\u102b\u107f\u1015\u102e\",\n" +
                "      \"language\": \"Congratulations, your order has been submitted successfully, we are stocking for you\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 147,\n" +
                "      \"lanKey\": \"go shopping\",\n" +
                "      \"zh_cn\": \"\u53bb\u901b\u901b\",\n" +
                "      \"en_us\": \"go shopping\",\n" +
                "      \"my_mm\": \"go shopping\",\n" +
                "      \"language\": \"go shopping\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 144,\n" +
                "      \"lanKey\": \"characters\",\n" +
                "      \"zh_cn\": \"20\u4e2a\u4ee5\u5185\u7684\u5b57\u7b26\uff0c\u4ec5\u53ef\u4ee5\u4f7f\u7528\u7f05\u6587\u3001\u5b57\u6bcd\u3001\u6570\u5b57\u6216\u4e0b\u5212\u7ebf\",\n" +
                "      \"en_us\": \"20 characters or less, can only use Burmese, alphabet, number or underline\",\n" +
                "      \"my_mm\": \"\u1005\u1000\u102c\u1038\u101c\u1036\u102f\u1038\u1014\u103d\u1004\u1039\u1037\u1000\u102d\u1014\u1039\u1038\u1002\u100f\u1014\u1039\u1038\u104a\u1021\u101c\u1036\u102f\u1038\u1031\u101b(\u1042\u1040)\u101e\u102c\u101e\u1036\u102f\u1038\u1014\u102d\u102f\u1004\u1039\u101e\u100a\u1039\",\n" +
                "      \"language\": \"20 characters or less, can only use Burmese, alphabet, number or underline\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 143,\n" +
                "      \"lanKey\": \"reviewed\",\n" +
                "      \"zh_cn\": \"\u5ba1\u6838\u6210\u529f\",\n" +
                "      \"en_us\": \"Reviewed\",\n" +
                "      \"my_mm\": \"\u1005\u1005\u1039\u1031\u1006\u1038\u1019\u1088\u1031\u1021\u102c\u1004\u1039\u103b\u1019\u1004\u1039\u101e\u100a\u1039\",\n" +
                "      \"language\": \"Reviewed\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 142,\n" +
                "      \"lanKey\": \"wait_review\",\n" +
                "      \"zh_cn\": \"\u5f85\u5ba1\u6838\",\n" +
                "      \"en_us\": \"Wait for review\",\n" +
                "      \"my_mm\": \"\u1005\u1005\u1039\u1031\u1006\u1038\u1006\u1032\",\n" +
                "      \"language\": \"Wait for review\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 141,\n" +
                "      \"lanKey\": \"goods_cnt\",\n" +
                "      \"zh_cn\": \"\u5546\u54c1\u6570\u91cf\",\n" +
                "      \"en_us\": \"Goods Quantity\",\n" +
                "      \"my_mm\": \"\u1015\u1005\u1065\u100a\u1039\u1038\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039\",\n" +
                "      \"language\": \"Goods Quantity\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 140,\n" +
                "      \"lanKey\": \"recv_already\",\n" +
                "      \"zh_cn\": \"\u5df2\u6536\u8d27\",\n" +
                "      \"en_us\": \"Received\",\n" +
                "      \"my_mm\": \"\u1015\u1005\u1065\u100a\u1039\u1038\u101b\u107f\u1015\u102e\u1038\u101e\u100a\u1039\",\n" +
                "      \"language\": \"Received\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 139,\n" +
                "      \"lanKey\": \"deliver_already\",\n" +
                "      \"zh_cn\": \"\u5df2\u53d1\u8d27\",\n" +
                "      \"en_us\": \"Delivered\",\n" +
                "      \"my_mm\": \"\u1015\u1005\u1065\u100a\u1039\u1038\u1015\u102d\u102f\u1094\u107f\u1015\u102e\u1038\u101e\u100a\u1039\",\n" +
                "      \"language\": \"Delivered\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 138,\n" +
                "      \"lanKey\": \"cancel_already\",\n" +
                "      \"zh_cn\": \"\u7528\u6237\u53d6\u6d88\",\n" +
                "      \"en_us\": \"Cancelled\",\n" +
                "      \"my_mm\": \"\u1015\u101a\u1039\u1016\u103a\u1000\u1039\u107f\u1015\u102e\u1038\u101e\u100a\u1039\",\n" +
                "      \"language\": \"Cancelled\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 137,\n" +
                "      \"lanKey\": \"del_already\",\n" +
                "      \"zh_cn\": \"\u5df2\u5220\u9664\",\n" +
                "      \"en_us\": \"Deleted\",\n" +
                "      \"my_mm\": \"\u1016\u103a\u1000\u1039\u107f\u1015\u102e\u1038\u101e\u100a\u1039\",\n" +
                "      \"language\": \"Deleted\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 136,\n" +
                "      \"lanKey\": \"buy_remark\",\n" +
                "      \"zh_cn\": \"\u8bf7\u586b\u5199\u672c\u6b21\u4ea4\u6613\u7684\u8bf4\u660e\u6216\u610f\u89c1\",\n" +
                "      \"en_us\": \"Remark\",\n" +
                "      \"my_mm\": \"\u1019\u103d\u1010\u1039\u1001\u103a\u1000\u1039\",\n" +
                "      \"language\": \"Remark\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 135,\n" +
                "      \"lanKey\": \"choose_attr\",\n" +
                "      \"zh_cn\": \"\u8bf7\u9009\u62e9\u89c4\u683c\",\n" +
                "      \"en_us\": \"Choose Spec\",\n" +
                "      \"my_mm\": \"\u1021\u1031\u101e\u1038\u1005\u102d\u1010\u1039\u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b\",\n" +
                "      \"language\": \"Choose Spec\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 134,\n" +
                "      \"lanKey\": \"recommends\",\n" +
                "      \"zh_cn\": \"\u7cbe\u9009\u54c1\u724c\",\n" +
                "      \"en_us\": \"Recommends\",\n" +
                "      \"my_mm\": \"\u1021\u1080\u1000\u1036\u103b\u1015\u1033\u102f\u1031\u101e\u102c\u1015\u1005\u1065\u100a\u1039\u1038\",\n" +
                "      \"language\": \"Recommends\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 133,\n" +
                "      \"lanKey\": \"order_id\",\n" +
                "      \"zh_cn\": \"\u8ba2\u5355\u53f7\",\n" +
                "      \"en_us\": \"Order ID\",\n" +
                "      \"my_mm\": \"\u1031\u1021\u102c\u1039\u1012\u102b\u1021\u1019\u103d\u1010\u1039\",\n" +
                "      \"language\": \"Order ID\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 132,\n" +
                "      \"lanKey\": \"all\",\n" +
                "      \"zh_cn\": \"\u5168\u90e8\",\n" +
                "      \"en_us\": \"All\",\n" +
                "      \"my_mm\": \"\u1021\u102c\u1038\u101c\u1036\u102f\u1038\",\n" +
                "      \"language\": \"All\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 131,\n" +
                "      \"lanKey\": \"clean_cache\",\n" +
                "      \"zh_cn\": \"\u6e05\u9664\u7f13\u5b58\",\n" +
                "      \"en_us\": \"Clean Cache\",\n" +
                "      \"my_mm\": \"Clean Cache\",\n" +
                "      \"language\": \"Clean Cache\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 130,\n" +
                "      \"lanKey\": \"user_center\",\n" +
                "      \"zh_cn\": \"\u7528\u6237\u4e2d\u5fc3\",\n" +
                "      \"en_us\": \"User Center\",\n" +
                "      \"my_mm\": \"\u101e\u1036\u102f\u1038\u1005\u103c\u1032\u101e\u1030\u1005\u1004\u1039\u1010\u102c\",\n" +
                "      \"language\": \"User Center\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 129,\n" +
                "      \"lanKey\": \"del_selected\",\n" +
                "      \"zh_cn\": \"\u5220\u9664\u9009\u4e2d\",\n" +
                "      \"en_us\": \"Delete Selected\",\n" +
                "      \"my_mm\": \"\u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1011\u102c\u1038\u101e\u100a\u1039\u1000\u102d\u102f\u1016\u103a\u1000\u1039\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Delete Selected\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 128,\n" +
                "      \"lanKey\": \"not_login_msg\",\n" +
                "      \"zh_cn\": \"\u8bf7\u767b\u5f55\u540e\u67e5\u770b\",\n" +
                "      \"en_us\": \"Oops, you need to login\",\n" +
                "      \"my_mm\": \"\u1021\u1031\u1000\u102c\u1004\u1039\u1037\u101d\u1004\u1039\u1011\u102c\u1038\u1019\u103d\u101e\u102c \u101d\u1004\u1039\u107e\u1000\u100a\u1039\u1037\u101c\u102d\u102f\u1094\u101b\u1015\u102b\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Oops, you need to login\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 127,\n" +
                "      \"lanKey\": \"fav\",\n" +
                "      \"zh_cn\": \"\u6536\u85cf\",\n" +
                "      \"en_us\": \"Favorite\",\n" +
                "      \"my_mm\": \"\u101e\u102d\u1019\u1039\u1038\u1006\u100a\u1039\u1038\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Favorite\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 126,\n" +
                "      \"lanKey\": \"register\",\n" +
                "      \"zh_cn\": \"\u514d\u8d39\u6ce8\u518c\",\n" +
                "      \"en_us\": \"Register\",\n" +
                "      \"my_mm\": \"\u1021\u1001\u1019\u1032\u1037\u1019\u103d\u1010\u1039\u1039\u1015\u1036\u102f\u1010\u1004\u1039\u1015\u102b\",\n" +
                "      \"language\": \"Register\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 125,\n" +
                "      \"lanKey\": \"login\",\n" +
                "      \"zh_cn\": \"\u767b\u5f55\",\n" +
                "      \"en_us\": \"Login\",\n" +
                "      \"my_mm\": \"\u1021\u1031\u1000\u102c\u1004\u1039\u1037\u101d\u1004\u1039\u1015\u102b\",\n" +
                "      \"language\": \"Login\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 124,\n" +
                "      \"lanKey\": \"banner_manage\",\n" +
                "      \"zh_cn\": \"banner\u7ba1\u7406\",\n" +
                "      \"en_us\": \"Banner Manage\",\n" +
                "      \"my_mm\": \"Banner \u1005\u102e\u1019\u1036\u1001\u1014\u1039\u1094\u1001\u1032\u103c\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Banner Manage\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 123,\n" +
                "      \"lanKey\": \"banner\",\n" +
                "      \"zh_cn\": \"Banner\",\n" +
                "      \"en_us\": \"Banner\",\n" +
                "      \"my_mm\": \"Banner\",\n" +
                "      \"language\": \"Banner\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 122,\n" +
                "      \"lanKey\": \"role\",\n" +
                "      \"zh_cn\": \"\u89d2\u8272\",\n" +
                "      \"en_us\": \"Role\",\n" +
                "      \"my_mm\": \"\u1000\u1091\",\n" +
                "      \"language\": \"Role\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 121,\n" +
                "      \"lanKey\": \"password\",\n" +
                "      \"zh_cn\": \"\u5bc6\u7801\",\n" +
                "      \"en_us\": \"Password\",\n" +
                "      \"my_mm\": \"\u5bc6\u7801\",\n" +
                "      \"language\": \"Password\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 120,\n" +
                "      \"lanKey\": \"admin_manage\",\n" +
                "      \"zh_cn\": \"\u7ba1\u7406\u5458\u7ba1\u7406\",\n" +
                "      \"en_us\": \"Admin Manage\",\n" +
                "      \"my_mm\": \"\u1021\u102f\u1015\u1039\u1001\u103a\u1033\u1015\u1039\u101e\u1030\u1005\u102e\u1019\u1036\u1001\u1014\u1039\u1094\u1001\u103c\u1032\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Admin Manage\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 119,\n" +
                "      \"lanKey\": \"language_manage\",\n" +
                "      \"zh_cn\": \"\u8bed\u8a00\u7ba1\u7406\",\n" +
                "      \"en_us\": \"Language Manage\",\n" +
                "      \"my_mm\": \"\u1018\u102c\u101e\u102c\u1005\u1000\u102c\u1038\u1005\u102e\u1019\u1036\u1001\u1014\u1039\u1094\u1001\u103c\u1032\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Language Manage\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 118,\n" +
                "      \"lanKey\": \"system_config\",\n" +
                "      \"zh_cn\": \"\u7cfb\u7edf\u53c2\u6570\",\n" +
                "      \"en_us\": \"System Config\",\n" +
                "      \"my_mm\": \"\u1005\u1014\u1005\u1039\u1005\u102e\u1019\u1036\u1001\u1014\u1039\u1094\u1001\u103c\u1032\u101b\u1014\u1039\",\n" +
                "      \"language\": \"System Config\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 117,\n" +
                "      \"lanKey\": \"menu_manage\",\n" +
                "      \"zh_cn\": \"\u83dc\u5355\u7ba1\u7406\",\n" +
                "      \"en_us\": \"Menu manage\",\n" +
                "      \"my_mm\": \"Menu \u1005\u102e\u1019\u1036\u1001\u1014\u1039\u1094\u1001\u103c\u1032\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Menu manage\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 116,\n" +
                "      \"lanKey\": \"role_manage\",\n" +
                "      \"zh_cn\": \"\u89d2\u8272\u7ba1\u7406\",\n" +
                "      \"en_us\": \"Role_manage\",\n" +
                "      \"my_mm\": \"\u1000\u1091\u1005\u102e\u1019\u1036\u1001\u1014\u1039\u1094\u1001\u103c\u1032\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Role_manage\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 115,\n" +
                "      \"lanKey\": \"dict_manage\",\n" +
                "      \"zh_cn\": \"\u5b57\u5178\u7ba1\u7406\",\n" +
                "      \"en_us\": \"Dict_manage\",\n" +
                "      \"my_mm\": \"\u1021\u1018\u102d\u1013\u102c\u1014\u1039\u1005\u102e\u1019\u1036\u1001\u1014\u1039\u1094\u1001\u103c\u1032\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Dict_manage\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 114,\n" +
                "      \"lanKey\": \"menu\",\n" +
                "      \"zh_cn\": \"\u83dc\u5355\",\n" +
                "      \"en_us\": \"Menu\",\n" +
                "      \"my_mm\": \"Menu\",\n" +
                "      \"language\": \"Menu\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 113,\n" +
                "      \"lanKey\": \"admin\",\n" +
                "      \"zh_cn\": \"\u7ba1\u7406\u5458\",\n" +
                "      \"en_us\": \"Admin\",\n" +
                "      \"my_mm\": \"\u1005\u102e\u1019\u1036\u1021\u102f\u1015\u1039\u1001\u103a\u1033\u1015\u1039\u101e\u1030\",\n" +
                "      \"language\": \"Admin\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 112,\n" +
                "      \"lanKey\": \"user\",\n" +
                "      \"zh_cn\": \"\u7528\u6237\",\n" +
                "      \"en_us\": \"User\",\n" +
                "      \"my_mm\": \"\u1021\u101e\u1036\u102f\u1038\u103b\u1015\u1033\u101e\u1030\",\n" +
                "      \"language\": \"User\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 111,\n" +
                "      \"lanKey\": \"admin_panel\",\n" +
                "      \"zh_cn\": \"\u7ba1\u7406\u5458\u63a7\u5236\u53f0\",\n" +
                "      \"en_us\": \"Admin Panel\",\n" +
                "      \"my_mm\": \"\u1021\u102f\u1015\u1039\u1001\u103a\u1033\u1015\u1039\u101e\u1030\u1005\u102e\u1019\u1036\u1001\u1014\u1039\u1094\u1001\u103c\u1032\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Admin Panel\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 110,\n" +
                "      \"lanKey\": \"dashboard\",\n" +
                "      \"zh_cn\": \"\u63a7\u5236\u53f0\",\n" +
                "      \"en_us\": \"Dashboard\",\n" +
                "      \"my_mm\": \"\u1005\u102e\u1019\u1036\u1001\u1014\u1039\u1094\u1001\u103c\u1032\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Dashboard\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 109,\n" +
                "      \"lanKey\": \"sort\",\n" +
                "      \"zh_cn\": \"\u6392\u5e8f\",\n" +
                "      \"en_us\": \"Sort\",\n" +
                "      \"my_mm\": \"\u1021\u1005\u1025\u1039\u1021\u101c\u102d\u102f\u1000\u1039\",\n" +
                "      \"language\": \"Sort\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 108,\n" +
                "      \"lanKey\": \"category_name\",\n" +
                "      \"zh_cn\": \"\u5206\u7c7b\u540d\u79f0\",\n" +
                "      \"en_us\": \"Category Name\",\n" +
                "      \"my_mm\": \"\u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\u1021\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Category Name\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 107,\n" +
                "      \"lanKey\": \"add_category\",\n" +
                "      \"zh_cn\": \"\u6dfb\u52a0\u5206\u7c7b\",\n" +
                "      \"en_us\": \"Add Category\",\n" +
                "      \"my_mm\": \"\u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\u1031\u1015\u102b\u1004\u1039\u1038\u1011\u100a\u1039\u1037\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Add Category\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 106,\n" +
                "      \"lanKey\": \"category_list\",\n" +
                "      \"zh_cn\": \"\u5206\u7c7b\u5217\u8868\",\n" +
                "      \"en_us\": \"Category List\",\n" +
                "      \"my_mm\": \"\u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\u1005\u102c\u101b\u1004\u1039\u1038\",\n" +
                "      \"language\": \"Category List\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 105,\n" +
                "      \"lanKey\": \"category_manage\",\n" +
                "      \"zh_cn\": \"\u5206\u7c7b\u7ba1\u7406\",\n" +
                "      \"en_us\": \"Category Manage\",\n" +
                "      \"my_mm\": \"\u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\u1005\u102e\u1019\u1036\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Category Manage\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 104,\n" +
                "      \"lanKey\": \"offline\",\n" +
                "      \"zh_cn\": \"\u4e0b\u67b6\",\n" +
                "      \"en_us\": \"Offline\",\n" +
                "      \"my_mm\": \"\u1005\u1004\u1039\u1031\u1015\u105a\u1019\u103d\u1001\u103a\u101e\u100a\u1039\",\n" +
                "      \"language\": \"Offline\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 103,\n" +
                "      \"lanKey\": \"hot_cancel\",\n" +
                "      \"zh_cn\": \"\u70ed\u70b9\uff08\u70b9\u51fb\u53d6\u6d88\uff09\",\n" +
                "      \"en_us\": \"Hot (click to cancel)\",\n" +
                "      \"my_mm\": \"Hot \u1021\u103b\u1016\u1005\u1039\u1006\u1036\u102f\u1038 (\u1015\u101a\u1039\u1016\u103a\u1000\u1039\u101b\u1014\u1039\u1014\u103d\u102d\u1015\u1039\u1015\u102b)\",\n" +
                "      \"language\": \"Hot (click to cancel)\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 102,\n" +
                "      \"lanKey\": \"edit_goods\",\n" +
                "      \"zh_cn\": \"\u7f16\u8f91\u5546\u54c1\",\n" +
                "      \"en_us\": \"Edit Goods\",\n" +
                "      \"my_mm\": \"\u1000\u102f\u1014\u1039\u1015\u1005\u1065\u100a\u1039\u1038\u103b\u1015\u1004\u1039\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Edit Goods\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 101,\n" +
                "      \"lanKey\": \"online_to_offline\",\n" +
                "      \"zh_cn\": \"\u5df2\u4e0a\u67b6\uff08\u70b9\u51fb\u4e0b\u67b6\uff09\",\n" +
                "      \"en_us\": \"Online (click to set offline)\",\n" +
                "      \"my_mm\": \"\u1005\u1004\u1039\u1031\u1015\u105a\u1010\u1004\u1039\u107f\u1015\u102e\u1038 (\u1005\u1004\u1039\u1031\u1015\u105a\u1019\u103d\u1001\u103a\u101b\u1014\u1039\u1014\u103d\u102d\u1015\u1039\u1015\u102b)\",\n" +
                "      \"language\": \"Online (click to set offline)\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 100,\n" +
                "      \"lanKey\": \"goods_list\",\n" +
                "      \"zh_cn\": \"\u5546\u54c1\u5217\u8868\",\n" +
                "      \"en_us\": \"Goods List\",\n" +
                "      \"my_mm\": \"\u1000\u102f\u1014\u1039\u1015\u1005\u1065\u100a\u1039\u1038\u1005\u102c\u101b\u1004\u1039\u1038\",\n" +
                "      \"language\": \"Goods List\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 99,\n" +
                "      \"lanKey\": \"goods_remark\",\n" +
                "      \"zh_cn\": \"\u5546\u54c1\u5907\u6ce8\",\n" +
                "      \"en_us\": \"Goods Remark\",\n" +
                "      \"my_mm\": \"\u1000\u102f\u1014\u1039\u1015\u1005\u1065\u100a\u1039\u1038\u1019\u103d\u1010\u1039\u1001\u103a\u1000\u1039\",\n" +
                "      \"language\": \"Goods Remark\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 98,\n" +
                "      \"lanKey\": \"goods_desc\",\n" +
                "      \"zh_cn\": \"\u5546\u54c1\u63cf\u8ff0\",\n" +
                "      \"en_us\": \"Goods Details\",\n" +
                "      \"my_mm\": \"\u1000\u102f\u1014\u1039\u1015\u1005\u1065\u100a\u1039\u1038\u1031\u1016\u102c\u1039\u103b\u1015\u1001\u103a\u1000\u1039\",\n" +
                "      \"language\": \"Goods Details\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 97,\n" +
                "      \"lanKey\": \"add\",\n" +
                "      \"zh_cn\": \"\u6dfb\u52a0\",\n" +
                "      \"en_us\": \"Add\",\n" +
                "      \"my_mm\": \"\u1031\u1015\u102b\u1004\u1039\u1038\u1011\u100a\u1039\u1037\u101e\u100a\u1039\",\n" +
                "      \"language\": \"Add\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 96,\n" +
                "      \"lanKey\": \"unit\",\n" +
                "      \"zh_cn\": \"\u5355\u4f4d\",\n" +
                "      \"en_us\": \"Unit\",\n" +
                "      \"my_mm\": \"Unit\",\n" +
                "      \"language\": \"Unit\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 94,\n" +
                "      \"lanKey\": \"start_count\",\n" +
                "      \"zh_cn\": \"\u8d77\u59cb\u6570\u91cf\",\n" +
                "      \"en_us\": \"Start Count\",\n" +
                "      \"my_mm\": \"\u1000\u1014\u1025\u102e\u1038\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039\",\n" +
                "      \"language\": \"Start Count\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 93,\n" +
                "      \"lanKey\": \"price\",\n" +
                "      \"zh_cn\": \"\u4ef7\u683c\",\n" +
                "      \"en_us\": \"Price\",\n" +
                "      \"my_mm\": \"\u1031\u1005\u103a\u1038\u1014\u1088\u1014\u1039\u1038\",\n" +
                "      \"language\": \"Price\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 92,\n" +
                "      \"lanKey\": \"image\",\n" +
                "      \"zh_cn\": \"\u56fe\u7247\",\n" +
                "      \"en_us\": \"Image\",\n" +
                "      \"my_mm\": \"\u1013\u102c\u1010\u1039\u1015\u1036\u102f\",\n" +
                "      \"language\": \"Image\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 91,\n" +
                "      \"lanKey\": \"cover\",\n" +
                "      \"zh_cn\": \"\u5c01\u9762\u56fe\",\n" +
                "      \"en_us\": \"Cover\",\n" +
                "      \"my_mm\": \"\u1031\u1014\u102c\u1000\u1039\u1001\u1036\u1013\u102c\u1010\u1039\u1015\u1036\u102f\",\n" +
                "      \"language\": \"Cover\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 90,\n" +
                "      \"lanKey\": \"attr_name\",\n" +
                "      \"zh_cn\": \"\u89c4\u683c\u540d\u79f0\",\n" +
                "      \"en_us\": \"Spec\",\n" +
                "      \"my_mm\": \"\u1021\u1031\u107e\u1000\u102c\u1004\u1039\u1038\u1021\u101b\u102c\u1021\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Spec\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 89,\n" +
                "      \"lanKey\": \"goods_attr\",\n" +
                "      \"zh_cn\": \"\u5546\u54c1\u89c4\u683c\",\n" +
                "      \"en_us\": \"Goods Spec\",\n" +
                "      \"my_mm\": \"\u1000\u102f\u1014\u1039\u1015\u1005\u1065\u100a\u1039\u1038\u1021\u1031\u107e\u1000\u102c\u1004\u1039\u1038\u1021\u101b\u102c\",\n" +
                "      \"language\": \"Goods Spec\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 88,\n" +
                "      \"lanKey\": \"goods_name\",\n" +
                "      \"zh_cn\": \"\u5546\u54c1\u540d\u79f0\",\n" +
                "      \"en_us\": \"Goods Name\",\n" +
                "      \"my_mm\": \"\u1000\u102f\u1014\u1039\u1015\u1005\u1065\u100a\u1039\u1038\u1021\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Goods Name\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 87,\n" +
                "      \"lanKey\": \"goods_category\",\n" +
                "      \"zh_cn\": \"\u5546\u54c1\u5206\u7c7b\",\n" +
                "      \"en_us\": \"Goods Category\",\n" +
                "      \"my_mm\": \"\u1000\u102f\u1014\u1039\u1015\u1005\u1065\u100a\u1039\u1038\u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\",\n" +
                "      \"language\": \"Goods Category\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 86,\n" +
                "      \"lanKey\": \"add_goods\",\n" +
                "      \"zh_cn\": \"\u6dfb\u52a0\u5546\u54c1\",\n" +
                "      \"en_us\": \"Add Goods\",\n" +
                "      \"my_mm\": \"\u1000\u102f\u1014\u1039\u1015\u1005\u1065\u100a\u1039\u1038\u1031\u1015\u102b\u1004\u1039\u1038\u1011\u100a\u1039\u1037\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Add Goods\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 85,\n" +
                "      \"lanKey\": \"goods\",\n" +
                "      \"zh_cn\": \"\u5546\u54c1\",\n" +
                "      \"en_us\": \"Goods\",\n" +
                "      \"my_mm\": \"\u1000\u102f\u1014\u1039\u1015\u1005\u1065\u100a\u1039\u1038\",\n" +
                "      \"language\": \"Goods\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 84,\n" +
                "      \"lanKey\": \"order_detail\",\n" +
                "      \"zh_cn\": \"\u8ba2\u5355\u8be6\u60c5\",\n" +
                "      \"en_us\": \"Order Details\",\n" +
                "      \"my_mm\": \"\u1031\u1021\u102c\u1039\u1012\u102b\u1021\u1031\u101e\u1038\u1005\u102d\u1010\u1039\",\n" +
                "      \"language\": \"Order Details\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 83,\n" +
                "      \"lanKey\": \"verified\",\n" +
                "      \"zh_cn\": \"\u5ba1\u6838\u901a\u8fc7\",\n" +
                "      \"en_us\": \"Verified\",\n" +
                "      \"my_mm\": \"\u1005\u1005\u1039\u1031\u1006\u1038\u1010\u1004\u1039\u103b\u1015\u101e\u100a\u1039\",\n" +
                "      \"language\": \"Verified\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 82,\n" +
                "      \"lanKey\": \"action\",\n" +
                "      \"zh_cn\": \"\u64cd\u4f5c\",\n" +
                "      \"en_us\": \"Action\",\n" +
                "      \"my_mm\": \"\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u101e\u100a\u1039\",\n" +
                "      \"language\": \"Action\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 81,\n" +
                "      \"lanKey\": \"pay_time\",\n" +
                "      \"zh_cn\": \"\u4ed8\u6b3e\u65f6\u95f4\",\n" +
                "      \"en_us\": \"Pay Time\",\n" +
                "      \"my_mm\": \"\u1031\u1004\u103c\u1031\u1015\u1038\u1031\u1001\u103a\u1031\u101e\u102c\u1021\u1001\u103a\u102d\u1014\u1039\",\n" +
                "      \"language\": \"Pay Time\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 80,\n" +
                "      \"lanKey\": \"order_time\",\n" +
                "      \"zh_cn\": \"\u4e0b\u5355\u65f6\u95f4\",\n" +
                "      \"en_us\": \"Create Time\",\n" +
                "      \"my_mm\": \"\u1031\u1021\u102c\u1039\u1012\u102b\u1010\u1004\u1039\u1031\u101e\u102c\u1021\u1001\u103a\u102d\u1014\u1039\",\n" +
                "      \"language\": \"Create Time\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 79,\n" +
                "      \"lanKey\": \"order_sum\",\n" +
                "      \"zh_cn\": \"\u8ba2\u5355\u603b\u989d\",\n" +
                "      \"en_us\": \"Sum\",\n" +
                "      \"my_mm\": \"\u1031\u1021\u102c\u1039\u1012\u102b\u1005\u102f\u1005\u102f\u1031\u1015\u102b\u1004\u1039\u1038\",\n" +
                "      \"language\": \"Sum\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 78,\n" +
                "      \"lanKey\": \"pay_status\",\n" +
                "      \"zh_cn\": \"\u4ed8\u6b3e\u72b6\u6001\",\n" +
                "      \"en_us\": \"Pay Status\",\n" +
                "      \"my_mm\": \"\u1031\u1004\u103c\u1031\u1015\u1038\u1031\u1001\u103a\u1019\u1088\u1021\u1031\u103b\u1001\u1021\u1031\u1014\",\n" +
                "      \"language\": \"Pay Status\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 77,\n" +
                "      \"lanKey\": \"Status\",\n" +
                "      \"zh_cn\": \"\u72b6\u6001\",\n" +
                "      \"en_us\": \"Status\",\n" +
                "      \"my_mm\": \"\u1021\u1031\u103b\u1001\u1021\u1031\u1014\",\n" +
                "      \"language\": \"Status\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 76,\n" +
                "      \"lanKey\": \"orders_list\",\n" +
                "      \"zh_cn\": \"\u8ba2\u5355\u5217\u8868\",\n" +
                "      \"en_us\": \"Orders List\",\n" +
                "      \"my_mm\": \"\u1031\u1021\u102c\u1039\u1012\u102b\u1005\u102c\u101b\u1004\u1039\u1038\",\n" +
                "      \"language\": \"Orders List\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 75,\n" +
                "      \"lanKey\": \"add_order\",\n" +
                "      \"zh_cn\": \"\u6dfb\u52a0\u8ba2\u5355\",\n" +
                "      \"en_us\": \"Add Order\",\n" +
                "      \"my_mm\": \"\u1031\u1021\u102c\u1039\u1012\u102b\u1031\u1015\u102b\u1004\u1039\u1038\u1011\u100a\u1037\u1039\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Add Order\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 74,\n" +
                "      \"lanKey\": \"orders\",\n" +
                "      \"zh_cn\": \"\u8ba2\u5355\",\n" +
                "      \"en_us\": \"orders\",\n" +
                "      \"my_mm\": \"\u1031\u1021\u102c\u1039\u1012\u102b\",\n" +
                "      \"language\": \"orders\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 73,\n" +
                "      \"lanKey\": \"network_broken\",\n" +
                "      \"zh_cn\": \"\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\",\n" +
                "      \"en_us\": \"Oops, network broken\",\n" +
                "      \"my_mm\": \"\u1021\u1004\u1039\u1010\u102c\u1014\u1000\u1039\u101c\u102d\u102f\u1004\u1039\u1038\u1001\u103a\u102d\u1010\u1039\u1006\u1000\u1039\u104d\u1019\u101b\u1015\u102b\",\n" +
                "      \"language\": \"Oops, network broken\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 72,\n" +
                "      \"lanKey\": \"birthday\",\n" +
                "      \"zh_cn\": \"\u51fa\u751f\u65e5\u671f\",\n" +
                "      \"en_us\": \"Birthday\",\n" +
                "      \"my_mm\": \"\u1031\u1019\u103c\u1038\u101e\u1000\u1060\u101b\u102c\u1007\u1039\",\n" +
                "      \"language\": \"Birthday\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 71,\n" +
                "      \"lanKey\": \"test\",\n" +
                "      \"zh_cn\": \"\u6d4b\u8bd5\",\n" +
                "      \"en_us\": \"test\",\n" +
                "      \"my_mm\": \"\u6d4b\u5b8c\u5373\u711a\",\n" +
                "      \"language\": \"test\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 70,\n" +
                "      \"lanKey\": \"upload_image\",\n" +
                "      \"zh_cn\": \"\u9009\u62e9\u56fe\u7247\u4e0a\u4f20\",\n" +
                "      \"en_us\": \"Upload Image\",\n" +
                "      \"my_mm\": \"\u1013\u102c\u1010\u1039\u1015\u1036\u102f\u1010\u1004\u1039\u1015\u102b\",\n" +
                "      \"language\": \"Upload Image\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 69,\n" +
                "      \"lanKey\": \"female\",\n" +
                "      \"zh_cn\": \"\u5973\",\n" +
                "      \"en_us\": \"Female\",\n" +
                "      \"my_mm\": \"\u1019\",\n" +
                "      \"language\": \"Female\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 68,\n" +
                "      \"lanKey\": \"male\",\n" +
                "      \"zh_cn\": \"\u7537\",\n" +
                "      \"en_us\": \"Male\",\n" +
                "      \"my_mm\": \"\u1000\u103a\u102c\u1038\",\n" +
                "      \"language\": \"Male\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 67,\n" +
                "      \"lanKey\": \"need_login\",\n" +
                "      \"zh_cn\": \"\u672a\u767b\u5f55, \u70b9\u51fb\u767b\u5f55\",\n" +
                "      \"en_us\": \"Click to login\",\n" +
                "      \"my_mm\": \"\u1021\u1031\u1000\u102c\u1004\u1039\u1037\u1019\u101d\u1004\u1039\u101b\u1031\u101e\u1038\u1015\u102b\u104a \u1021\u1031\u1000\u102c\u1004\u1039\u1037\u101d\u1004\u1039\u103b\u1001\u1004\u1039\u1038\u1000\u102d\u102f\u1014\u103d\u102d\u1015\u1039\u1015\u102b\",\n" +
                "      \"language\": \"Click to login\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 66,\n" +
                "      \"lanKey\": \"not_login\",\n" +
                "      \"zh_cn\": \"\u672a\u767b\u5f55\",\n" +
                "      \"en_us\": \"Login\",\n" +
                "      \"my_mm\": \"\u1021\u1031\u1000\u102c\u1004\u1039\u1037\u101d\u1004\u1039\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Login\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 65,\n" +
                "      \"lanKey\": \"ios\",\n" +
                "      \"zh_cn\": \"iPhone\u7248\u4e0b\u8f7d\",\n" +
                "      \"en_us\": \"Download for iPhone\",\n" +
                "      \"my_mm\": \"iPhone \u1017\u102c\u1038\u101b\u103d\u1004\u1039\u1038\u1031\u1012\u102b\u1004\u1039\u1038\u101c\u102f\u1010\u1039\u1006\u103c\u1032\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Download for iPhone\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 64,\n" +
                "      \"lanKey\": \"android\",\n" +
                "      \"zh_cn\": \"Android\u7248\u4e0b\u8f7d\",\n" +
                "      \"en_us\": \"Download for Android\",\n" +
                "      \"my_mm\": \"Android \u1017\u102c\u1038\u101b\u103d\u1004\u1039\u1038\u1031\u1012\u102b\u1004\u1039\u1038\u101c\u102f\u1010\u1039\u1006\u103c\u1032\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Download for Android\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 63,\n" +
                "      \"lanKey\": \"edit_addr\",\n" +
                "      \"zh_cn\": \"\u4fee\u6539\u5730\u5740\",\n" +
                "      \"en_us\": \"Edit Address\",\n" +
                "      \"my_mm\": \"\u101c\u102d\u1015\u1039\u1005\u102c\u103b\u1015\u1004\u1039\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Edit Address\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 62,\n" +
                "      \"lanKey\": \"no_address\",\n" +
                "      \"zh_cn\": \"\u60a8\u8fd8\u6ca1\u6709\u6536\u8d27\u5730\u5740\",\n" +
                "      \"en_us\": \"Set your address first\",\n" +
                "      \"my_mm\": \"\u101c\u1000\u1039\u1001\u1036\u1019\u100a\u1039\u1037\u101c\u102d\u1015\u1039\u1005\u102c\u1019\u101b\u103d\u102d\u1031\u101e\u1038\u1015\u102b\",\n" +
                "      \"language\": \"Set your address first\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 61,\n" +
                "      \"lanKey\": \"sales\",\n" +
                "      \"zh_cn\": \"\u9500\u91cf\",\n" +
                "      \"en_us\": \"Sales volume\",\n" +
                "      \"my_mm\": \"\u1031\u101b\u102c\u1004\u1039\u1038\u107f\u1015\u102e\u1038\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039\",\n" +
                "      \"language\": \"Sales volume\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 60,\n" +
                "      \"lanKey\": \"goods_number\",\n" +
                "      \"zh_cn\": \"\u5e93\u5b58\",\n" +
                "      \"en_us\": \"Subtotal\",\n" +
                "      \"my_mm\": \"\u1015\u1005\u1065\u100a\u1039\u1038\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039\",\n" +
                "      \"language\": \"Subtotal\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 59,\n" +
                "      \"lanKey\": \"hot\",\n" +
                "      \"zh_cn\": \"\u70ed\u95e8\",\n" +
                "      \"en_us\": \"Hot\",\n" +
                "      \"my_mm\": \"Hot\u1021\u103b\u1016\u1005\u1039\u1006\u1036\u102f\u1038\",\n" +
                "      \"language\": \"Hot\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 58,\n" +
                "      \"lanKey\": \"no_more\",\n" +
                "      \"zh_cn\": \"\u6ca1\u6709\u66f4\u591a\u4e86\",\n" +
                "      \"en_us\": \"no more\",\n" +
                "      \"my_mm\": \"\u1000\u102f\u1014\u1039\u1015\u1005\u1065\u100a\u1039\u1038\u1019\u103a\u102c\u1038\u1012\u102e\u1011\u1000\u1039\u1015\u102d\u102f\u104d\u1019\u101b\u103d\u102d\u1031\u1010\u102c\u1037\u1015\u102b\",\n" +
                "      \"language\": \"no more\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 57,\n" +
                "      \"lanKey\": \"pay_method\",\n" +
                "      \"zh_cn\": \"\u652f\u4ed8\u65b9\u5f0f\",\n" +
                "      \"en_us\": \"Pay Method\",\n" +
                "      \"my_mm\": \"\u1031\u1004\u103c\u1031\u1015\u1038\u1031\u1001\u103a\u1019\u100a\u1039\u1037\u1015\u1036\u102f\u1005\u1036\",\n" +
                "      \"language\": \"Pay Method\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 56,\n" +
                "      \"lanKey\": \"choose_lang\",\n" +
                "      \"zh_cn\": \"\u9009\u62e9\u8bed\u8a00\",\n" +
                "      \"en_us\": \"Language\",\n" +
                "      \"my_mm\": \"\u1018\u102c\u101e\u102c\u1005\u1000\u102c\u1038\u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b\",\n" +
                "      \"language\": \"Language\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 55,\n" +
                "      \"lanKey\": \"addr_list\",\n" +
                "      \"zh_cn\": \"\u6536\u8d27\u5730\u5740\",\n" +
                "      \"en_us\": \"Address\",\n" +
                "      \"my_mm\": \"\u101c\u1000\u1039\u1001\u1036\u1019\u100a\u1039\u1037\u101c\u102d\u1015\u1039\u1005\u102c\",\n" +
                "      \"language\": \"Address\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 54,\n" +
                "      \"lanKey\": \"collect_list\",\n" +
                "      \"zh_cn\": \"\u6211\u7684\u6536\u85cf\",\n" +
                "      \"en_us\": \"My Favorite\",\n" +
                "      \"my_mm\": \"\u1000\u103c\u103a\u1014\u1039\u102f\u1015\u1039\u101e\u102d\u1019\u1039\u1038\u1006\u100a\u1039\u1038\u1011\u102c\u1038\u1031\u101e\u102c\",\n" +
                "      \"language\": \"My Favorite\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 53,\n" +
                "      \"lanKey\": \"order_return\",\n" +
                "      \"zh_cn\": \"\u9000\u6362\",\n" +
                "      \"en_us\": \"Refund\",\n" +
                "      \"my_mm\": \"\u103b\u1015\u1014\u1039\u101c\u1032\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Refund\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 52,\n" +
                "      \"lanKey\": \"order_tocmt\",\n" +
                "      \"zh_cn\": \"\u5f85\u8bc4\u4ef7\",\n" +
                "      \"en_us\": \"Write Comment\",\n" +
                "      \"my_mm\": \"\u1021\u1000\u1032\u103b\u1016\u1010\u1039\u1031\u1015\u1038\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Write Comment\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 51,\n" +
                "      \"lanKey\": \"order_torecv\",\n" +
                "      \"zh_cn\": \"\u5f85\u6536\u8d27\",\n" +
                "      \"en_us\": \"Delivered\",\n" +
                "      \"my_mm\": \"\u101c\u1000\u1039\u1001\u1036\u101b\u101a\u1030\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Delivered\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 50,\n" +
                "      \"lanKey\": \"order_todiv\",\n" +
                "      \"zh_cn\": \"\u5f85\u53d1\u8d27\",\n" +
                "      \"en_us\": \"Shipping\",\n" +
                "      \"my_mm\": \"\u1015\u1005\u1065\u100a\u1039\u1038\u1031\u1015\u1038\u1015\u102d\u102f\u1094\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Shipping\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 49,\n" +
                "      \"lanKey\": \"order_topay\",\n" +
                "      \"zh_cn\": \"\u5f85\u4ed8\u6b3e\",\n" +
                "      \"en_us\": \"Payment\",\n" +
                "      \"my_mm\": \"\u1031\u1004\u103c\u1031\u1015\u1038\u1031\u1001\u103a\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Payment\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 48,\n" +
                "      \"lanKey\": \"order_all\",\n" +
                "      \"zh_cn\": \"\u67e5\u770b\u5168\u90e8\",\n" +
                "      \"en_us\": \"All Orders\",\n" +
                "      \"my_mm\": \"\u1021\u102c\u1038\u101c\u1036\u102f\u1038\u107e\u1000\u100a\u1039\u1037\u101b\u1014\u1039\",\n" +
                "      \"language\": \"All Orders\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 47,\n" +
                "      \"lanKey\": \"order_list\",\n" +
                "      \"zh_cn\": \"\u6211\u7684\u8ba2\u5355\",\n" +
                "      \"en_us\": \"My Order\",\n" +
                "      \"my_mm\": \"\u1000\u103c\u103a\u1014\u1039\u102f\u1015\u1039\u104f\u1031\u1021\u102c\u1039\u1012\u102b\",\n" +
                "      \"language\": \"My Order\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 45,\n" +
                "      \"lanKey\": \"gender\",\n" +
                "      \"zh_cn\": \"\u6027\u522b\",\n" +
                "      \"en_us\": \"Gender\",\n" +
                "      \"my_mm\": \"\u101c\u102d\u1004\u1039\",\n" +
                "      \"language\": \"Gender\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 44,\n" +
                "      \"lanKey\": \"nickname\",\n" +
                "      \"zh_cn\": \"\u6635\u79f0\",\n" +
                "      \"en_us\": \"Nickname\",\n" +
                "      \"my_mm\": \"Nickname\",\n" +
                "      \"language\": \"Nickname\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 43,\n" +
                "      \"lanKey\": \"username\",\n" +
                "      \"zh_cn\": \"\u7528\u6237\u540d\",\n" +
                "      \"en_us\": \"Username\",\n" +
                "      \"my_mm\": \"\u101e\u1036\u102f\u1038\u1005\u103c\u1032\u101e\u1030\u1021\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Username\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 42,\n" +
                "      \"lanKey\": \"avatar\",\n" +
                "      \"zh_cn\": \"\u5934\u50cf\",\n" +
                "      \"en_us\": \"Avatar\",\n" +
                "      \"my_mm\": \"Profile\",\n" +
                "      \"language\": \"Avatar\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 41,\n" +
                "      \"lanKey\": \"logout\",\n" +
                "      \"zh_cn\": \"\u9000\u51fa\u767b\u5f55\",\n" +
                "      \"en_us\": \"Logout\",\n" +
                "      \"my_mm\": \"\u1021\u1031\u1000\u102c\u1004\u1039\u1037\u1011\u103c\u1000\u1039\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Logout\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 40,\n" +
                "      \"lanKey\": \"account\",\n" +
                "      \"zh_cn\": \"\u8d26\u6237\u7ba1\u7406\",\n" +
                "      \"en_us\": \"Account\",\n" +
                "      \"my_mm\": \"\u1021\u1031\u1000\u102c\u1004\u1039\u1037\u1005\u102e\u1019\u1036\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Account\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 39,\n" +
                "      \"lanKey\": \"go_home\",\n" +
                "      \"zh_cn\": \"\u8fd4\u56de\u9996\u9875\",\n" +
                "      \"en_us\": \"Go to home\",\n" +
                "      \"my_mm\": \"\u1015\u1004\u1039\u1019\u1005\u102c\u1019\u103a\u1000\u1039\u1014\u103d\u102c\u101e\u102d\u102f\u1094\u101e\u103c\u102c\u1038\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Go to home\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 38,\n" +
                "      \"lanKey\": \"go_order\",\n" +
                "      \"zh_cn\": \"\u67e5\u770b\u8ba2\u5355\",\n" +
                "      \"en_us\": \"check my order\",\n" +
                "      \"my_mm\": \"\u1031\u1021\u102c\u1039\u1012\u102b\u107e\u1000\u100a\u1039\u1037\u101b\u1088\u101b\u1014\u1039\",\n" +
                "      \"language\": \"check my order\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 37,\n" +
                "      \"lanKey\": \"choose_area\",\n" +
                "      \"zh_cn\": \"\u533a\u57df\u9009\u62e9\",\n" +
                "      \"en_us\": \"choose your area\",\n" +
                "      \"my_mm\": \"\u1031\u1014\u101b\u102c\u1031\u1012\u101e\u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b\",\n" +
                "      \"language\": \"choose your area\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 36,\n" +
                "      \"lanKey\": \"area\",\n" +
                "      \"zh_cn\": \"\u5730\u533a\",\n" +
                "      \"en_us\": \"area\",\n" +
                "      \"my_mm\": \"\u1031\u1014\u101b\u102c\u1031\u1012\u101e\",\n" +
                "      \"language\": \"area\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 35,\n" +
                "      \"lanKey\": \"phone\",\n" +
                "      \"zh_cn\": \"\u8054\u7cfb\u7535\u8bdd\",\n" +
                "      \"en_us\": \"Phone\",\n" +
                "      \"my_mm\": \"\u1016\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\",\n" +
                "      \"language\": \"Phone\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 34,\n" +
                "      \"lanKey\": \"addr_user\",\n" +
                "      \"zh_cn\": \"\u6536\u8d27\u4eba\",\n" +
                "      \"en_us\": \"Name\",\n" +
                "      \"my_mm\": \"\u1021\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Name\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 33,\n" +
                "      \"lanKey\": \"add_addr\",\n" +
                "      \"zh_cn\": \"\u589e\u52a0\u65b0\u6536\u8d27\u5730\u5740\",\n" +
                "      \"en_us\": \"Add new address\",\n" +
                "      \"my_mm\": \"\u101c\u1000\u1039\u1001\u1036\u1019\u100a\u1039\u1037\u101c\u102d\u1015\u1039\u1005\u102c\u1021\u101e\u1005\u1039\u1011\u1015\u1039\u1011\u100a\u1039\u1037\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Add new address\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 32,\n" +
                "      \"lanKey\": \"addr_default\",\n" +
                "      \"zh_cn\": \"\u9ed8\u8ba4\u6536\u8d27\u5730\u5740\",\n" +
                "      \"en_us\": \"Set Default\",\n" +
                "      \"my_mm\": \"\u1019\u1030\u101b\u1004\u1039\u1038\u101c\u1000\u1039\u1001\u1036\u1019\u100a\u1039\u1037\u101c\u102d\u1015\u1039\u1005\u102c\u1021\u1010\u102d\u102f\u1004\u1039\u1038\",\n" +
                "      \"language\": \"Set Default\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 31,\n" +
                "      \"lanKey\": \"addrs\",\n" +
                "      \"zh_cn\": \"\u7ba1\u7406\u6536\u8d27\u5730\u5740\",\n" +
                "      \"en_us\": \"Manage Address\",\n" +
                "      \"my_mm\": \"\u101c\u1000\u1039\u1001\u1036\u1019\u100a\u1039\u1037\u101c\u102d\u1015\u1039\u1005\u102c\u1005\u102e\u1019\u1036\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Manage Address\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 30,\n" +
                "      \"lanKey\": \"choose_addr\",\n" +
                "      \"zh_cn\": \"\u8bf7\u9009\u62e9\u5730\u5740\",\n" +
                "      \"en_us\": \"Select a address\",\n" +
                "      \"my_mm\": \"\u101c\u102d\u1015\u1039\u1005\u102c\u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b\",\n" +
                "      \"language\": \"Select a address\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 29,\n" +
                "      \"lanKey\": \"order_confirm\",\n" +
                "      \"zh_cn\": \"\u63d0\u4ea4\u8ba2\u5355\",\n" +
                "      \"en_us\": \"Submit\",\n" +
                "      \"my_mm\": \"\u1031\u1021\u102c\u1039\u1012\u102b\u1010\u1004\u1039\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Submit\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 28,\n" +
                "      \"lanKey\": \"sum\",\n" +
                "      \"zh_cn\": \"\u5408\u8ba1\",\n" +
                "      \"en_us\": \"Sum\",\n" +
                "      \"my_mm\": \"\u1005\u102f\u1005\u102f\u1031\u1015\u102b\u1004\u1039\u1038\",\n" +
                "      \"language\": \"Sum\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 27,\n" +
                "      \"lanKey\": \"choose_pay\",\n" +
                "      \"zh_cn\": \"\u8bf7\u9009\u62e9\u4ed8\u6b3e\u65b9\u5f0f\",\n" +
                "      \"en_us\": \"Pay Method\",\n" +
                "      \"my_mm\": \"\u1031\u1004\u103c\u1031\u1015\u1038\u1031\u1001\u103a\u1019\u100a\u1039\u1037\u1015\u1036\u102f\u1005\u1036\u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b\",\n" +
                "      \"language\": \"Pay Method\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 26,\n" +
                "      \"lanKey\": \"pay_online\",\n" +
                "      \"zh_cn\": \"\u5728\u7ebf\u652f\u4ed8\",\n" +
                "      \"en_us\": \"Pay Online\",\n" +
                "      \"my_mm\": \"\u1021\u103c\u1014\u1039\u101c\u102d\u102f\u1004\u1039\u1038\u1019\u103d\u1031\u1004\u103c\u1031\u1001\u103a\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Pay Online\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 25,\n" +
                "      \"lanKey\": \"pay_recv\",\n" +
                "      \"zh_cn\": \"\u8d27\u5230\u4ed8\u6b3e\",\n" +
                "      \"en_us\": \"Cash On Delivery\",\n" +
                "      \"my_mm\": \"\u1015\u1005\u1065\u100a\u1039\u1038\u1031\u101b\u102c\u1000\u1039\u1019\u103d\u1031\u1004\u103c\u1031\u1001\u103a\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Cash On Delivery\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 24,\n" +
                "      \"lanKey\": \"remark\",\n" +
                "      \"zh_cn\": \"\u7559\u8a00\",\n" +
                "      \"en_us\": \"Remark\",\n" +
                "      \"my_mm\": \"\u1005\u102c\u1011\u102c\u1038\u1001\u1032\u1037\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Remark\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 23,\n" +
                "      \"lanKey\": \"choose\",\n" +
                "      \"zh_cn\": \"\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\",\n" +
                "      \"en_us\": \"Choose one\",\n" +
                "      \"my_mm\": \"\u1021\u1014\u100a\u1039\u1038\u1006\u1036\u102f\u1038\u1015\u1005\u1065\u100a\u1039\u1038\u1010\u1005\u1039\u1001\u102f\u1031\u101b\u103c\u1038\u1031\u1015\u1038\u1015\u102b\",\n" +
                "      \"language\": \"Choose one\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 21,\n" +
                "      \"lanKey\": \"ordering\",\n" +
                "      \"zh_cn\": \"\u786e\u8ba4\u8ba2\u5355\",\n" +
                "      \"en_us\": \"Submit\",\n" +
                "      \"my_mm\": \"\u1031\u1021\u102c\u1039\u1012\u102b\u1031\u101e\u1001\u103a\u102c\u101e\u100a\u1039\",\n" +
                "      \"language\": \"Submit\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 20,\n" +
                "      \"lanKey\": \"info\",\n" +
                "      \"zh_cn\": \"\u63d0\u793a\",\n" +
                "      \"en_us\": \"Message\",\n" +
                "      \"my_mm\": \"\u1014\u102d\u1088\u1038\u1031\u1006\u102c\u1039\u1001\u103a\u1000\u1039\",\n" +
                "      \"language\": \"Message\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 19,\n" +
                "      \"lanKey\": \"cancel\",\n" +
                "      \"zh_cn\": \"\u53d6\u6d88\",\n" +
                "      \"en_us\": \"Cancel\",\n" +
                "      \"my_mm\": \"\u1019\u101c\u102f\u1015\u1039\u1015\u102b\",\n" +
                "      \"language\": \"Cancel\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 18,\n" +
                "      \"lanKey\": \"confirm\",\n" +
                "      \"zh_cn\": \"\u786e\u8ba4\",\n" +
                "      \"en_us\": \"OK\",\n" +
                "      \"my_mm\": \"\u1031\u101e\u1001\u103a\u102c\u101e\u100a\u1039\",\n" +
                "      \"language\": \"OK\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 17,\n" +
                "      \"lanKey\": \"del_confirm\",\n" +
                "      \"zh_cn\": \"\u786e\u8ba4\u5220\u9664?\",\n" +
                "      \"en_us\": \"Delete ?\",\n" +
                "      \"my_mm\": \"\u1016\u103a\u1000\u1039\u1019\u103d\u102c\u1031\u101e\u1001\u103a\u102c\u101c\u102c\u1038\",\n" +
                "      \"language\": \"Delete ?\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 16,\n" +
                "      \"lanKey\": \"del\",\n" +
                "      \"zh_cn\": \"\u5220\u9664\",\n" +
                "      \"en_us\": \"delete\",\n" +
                "      \"my_mm\": \"\u1016\u103a\u1000\u1039\u1019\u100a\u1039\",\n" +
                "      \"language\": \"delete\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 15,\n" +
                "      \"lanKey\": \"select_all\",\n" +
                "      \"zh_cn\": \"\u5168\u9009\",\n" +
                "      \"en_us\": \"Select All\",\n" +
                "      \"my_mm\": \"\u1021\u102c\u1038\u101c\u1036\u102f\u1038 \u1031\u101b\u103c\u1038\u1019\u100a\",\n" +
                "      \"language\": \"Select All\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 14,\n" +
                "      \"lanKey\": \"save\",\n" +
                "      \"zh_cn\": \"\u4fdd\u5b58\",\n" +
                "      \"en_us\": \"Save\",\n" +
                "      \"my_mm\": \"\u101e\u102d\u1019\u1039\u1038\u1006\u100a\u1039\u1038\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Save\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 13,\n" +
                "      \"lanKey\": \"finish\",\n" +
                "      \"zh_cn\": \"\u5b8c\u6210\",\n" +
                "      \"en_us\": \"Finish\",\n" +
                "      \"my_mm\": \"\u107f\u1015\u102e\u1038\u1006\u1036\u102f\u1038\u101e\u100a\u1039\",\n" +
                "      \"language\": \"Finish\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 12,\n" +
                "      \"lanKey\": \"edit\",\n" +
                "      \"zh_cn\": \"\u7f16\u8f91\",\n" +
                "      \"en_us\": \"Edit\",\n" +
                "      \"my_mm\": \"\u103b\u1015\u1004\u1039\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Edit\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 11,\n" +
                "      \"lanKey\": \"order\",\n" +
                "      \"zh_cn\": \"\u8d2d\u4e70\",\n" +
                "      \"en_us\": \"Buy\",\n" +
                "      \"my_mm\": \"\u101d\u101a\u1039\u101a\u1030\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Buy\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 10,\n" +
                "      \"lanKey\": \"order_now\",\n" +
                "      \"zh_cn\": \"\u7acb\u5373\u8d2d\u4e70\",\n" +
                "      \"en_us\": \"Buy Now\",\n" +
                "      \"my_mm\": \"\u101a\u1001\u102f\u101d\u101a\u1039\u101a\u1030\u101b\u1014\u1039\",\n" +
                "      \"language\": \"Buy Now\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 9,\n" +
                "      \"lanKey\": \"add_cart\",\n" +
                "      \"zh_cn\": \"\u52a0\u5165\u8d2d\u7269\u8f66\",\n" +
                "      \"en_us\": \"Add To Cart\",\n" +
                "      \"my_mm\": \"\u1031\u1005\u103a\u1038\u101d\u101a\u1039\u101c\u103d\u100a\u1039\u1038\u101e\u102d\u102f\u1094\u1011\u100a\u1039\u1037\u1019\u100a\u1039\",\n" +
                "      \"language\": \"Add To Cart\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 8,\n" +
                "      \"lanKey\": \"cnt\",\n" +
                "      \"zh_cn\": \"\u8d2d\u4e70\u6570\u91cf\",\n" +
                "      \"en_us\": \"Quantity\",\n" +
                "      \"my_mm\": \"\u101d\u101a\u1039\u101a\u1030\u1031\u101e\u102c\u1021\u1031\u101b\u1021\u1010\u103c\u1000\u1039\",\n" +
                "      \"language\": \"Quantity\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 7,\n" +
                "      \"lanKey\": \"attr_select\",\n" +
                "      \"zh_cn\": \"\u8bf7\u9009\u62e9\u89c4\u683c\",\n" +
                "      \"en_us\": \"Select a spec\",\n" +
                "      \"my_mm\": \"\u1021\u1031\u101e\u1038\u1005\u102d\u1010\u1039\u1031\u101b\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b\",\n" +
                "      \"language\": \"Select a spec\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 6,\n" +
                "      \"lanKey\": \"attr\",\n" +
                "      \"zh_cn\": \"\u89c4\u683c\",\n" +
                "      \"en_us\": \"Spec\",\n" +
                "      \"my_mm\": \"\u1021\u1031\u101e\u1038\u1005\u102d\u1010\u1039\",\n" +
                "      \"language\": \"Spec\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 5,\n" +
                "      \"lanKey\": \"category\",\n" +
                "      \"zh_cn\": \"\u5206\u7c7b\",\n" +
                "      \"en_us\": \"Category\",\n" +
                "      \"my_mm\": \"\u1021\u1019\u103a\u102d\u1033\u1038\u1021\u1005\u102c\u1038\",\n" +
                "      \"language\": \"Category\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 4,\n" +
                "      \"lanKey\": \"me\",\n" +
                "      \"zh_cn\": \"\u6211\u7684\",\n" +
                "      \"en_us\": \"Me\",\n" +
                "      \"my_mm\": \"\u1000\u103c\u103a\u1014\u1039\u102f\u1015\u1039\u104f\",\n" +
                "      \"language\": \"Me\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 3,\n" +
                "      \"lanKey\": \"home\",\n" +
                "      \"zh_cn\": \"\u9996\u9875\",\n" +
                "      \"en_us\": \"Home\",\n" +
                "      \"my_mm\": \"\u1015\u1004\u1039\u1019\u1005\u102c\u1019\u103a\u1000\u1039\u1014\u103d\u102c\",\n" +
                "      \"language\": \"Home\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 2,\n" +
                "      \"lanKey\": \"settings\",\n" +
                "      \"zh_cn\": \"\u8bbe\u7f6e\",\n" +
                "      \"en_us\": \"Settings\",\n" +
                "      \"my_mm\": \"\u1006\u1000\u1039\u1010\u1004\u1039\",\n" +
                "      \"language\": \"Settings\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"lanId\": 1,\n" +
                "      \"lanKey\": \"cart\",\n" +
                "      \"zh_cn\": \"\u8d2d\u7269\u8f66\",\n" +
                "      \"en_us\": \"Cart\",\n" +
                "      \"my_mm\": \"\u1031\u1005\u103a\u1038\u101d\u101a\u1039\u101c\u103d\u100a\u1039\u1038\",\n" +
                "      \"language\": \"Cart\"\n" +
                "    }\n" +
                "  ]\n" +
                "}";
        // The try covers parsing and every put, so a malformed literal or an entry missing a field
        // jumps straight to the catch. Puts already made for earlier entries stay staged on the
        // editor, but the have_data marker and the apply call are both skipped.
        try {
            // The whole literal is parsed on every call, with no caching. Calling the method again
            // re-stages the same key and value pairs on the editor.
            JSONObject jsonObject = new JSONObject(s);
            // getJSONArray throws JSONException if "list" is missing or is not an array. Control
            // then goes to the catch with nothing staged at all.
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            // Entries are handled in array order, starting at index 0. That order decides which
            // value is the last one put when keys repeat.
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws JSONException if an element of the list is not a JSON
                // object. This ends the loop partway through, with only the earlier entries
                // staged.
                JSONObject object = jsonArray.getJSONObject(i);
                // lanKey becomes the stored key and language the stored value; the entry with
                // lanKey "cart" stages "cart" mapped to "Cart". If two entries share a lanKey, the
                // later one in the list is the last put for that key. getString throws if either
                // field is absent from an entry.
                Constant.LANGUAGE_EDITOR.putString(object.getString("lanKey"),object.getString("language"));
            }
            // Put only after the loop completes, so the "1" marker is staged only when every entry
            // was staged without a JSON error. It goes on the same editor, so it is committed
            // together with the language values.
            Constant.LANGUAGE_EDITOR.putString("have_data","1");
            // A single apply after the loop commits every staged put in one batch, rather than
            // committing once per entry.
            Constant.LANGUAGE_EDITOR.apply();
        } catch (JSONException e) {
            // The error is only printed; the method still returns normally. The caller gets no
            // signal that loading failed and cannot tell a partial result from a full one.
            e.printStackTrace();
        }
    }
}
