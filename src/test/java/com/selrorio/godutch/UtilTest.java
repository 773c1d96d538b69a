/*
 * Robolectric tests of Util's string, number and encoding helpers, and of DigitsKeyListner, the
 * input filter for amount fields, which is driven by typing into a real EditText.
 */
package com.selrorio.godutch;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void calcAddsAndSubtractsDecimals() {
        assertEquals(12, Util.calC("10+5-3"), 0);
        assertEquals(12.5, Util.calC("10.5+2"), 1e-9);
        assertEquals(12.25, Util.calC("10+2.5-0.25"), 1e-9);
    }

    @Test
    public void paddings() {
        // Padding repeats the pad string and cuts it to fit: "ab" to width 5 takes "xyx". Longer
        // input is cut to the width, with lpad keeping the start and rpad the end.
        assertEquals("xyxab", Util.lpad("ab", 5, "xy"));
        assertEquals("abcd", Util.lpad("abcdef", 4, " "));
        assertEquals("abxyx", Util.rpad("ab", 5, "xy"));
        assertEquals("cdef", Util.rpad("abcdef", 4, " "));
        // Byte-counted: "가" is three bytes.
        assertEquals("가  ", Util.rpadHangeul("가", 5, " "));
        assertEquals("  가", Util.lpadHangeul("가", 5, " "));
        assertEquals("ab ", Util.lengString("ab", 3, " "));
    }

    @Test
    public void maskClampsItsRange() {
        // Characters from start up to end, exclusive, are masked, so 2 to 6 covers "3456"; an end
        // past the length stops at it.
        assertEquals("12****7890", Util.mask("1234567890", 2, 6, '*'));
        assertEquals("a**", Util.mask("abc", 1, 10, '*'));
        assertEquals("*", Util.mask("abc", 2, 1, '*'));
        assertEquals("", Util.mask(null, 0, 1, '*'));
    }

    @Test
    public void base64Md5AndPercentage() {
        assertEquals("더치페이 go Dutch", Util.fromBase64(Util.toBase64("더치페이 go Dutch")));
        // The encoding ends with a line break.
        assertEquals("YWJj\n", Util.toBase64("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Util.md5("abc"));
        assertEquals(33.33, Util.getPercentage(1, 3.0, 2), 0);
    }

    /** Types the keys one by one into an amount field. */
    private static EditText field(String keys) {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        // The filter is set before typing, so every appended key passes through it on its own.
        et.setFilters(new InputFilter[]{new DigitsKeyListner(et)});
        for (char key : keys.toCharArray()) {
            et.append(String.valueOf(key));
        }
        return et;
    }

    private static String typed(String keys) {
        return field(keys).getText().toString();
    }

    @Test
    public void amountFilterKeepsEightDigitsAndTwoDecimals() {
        // A lone point gets a leading zero; a ninth integer digit and a third decimal are dropped,
        // but a point after eight digits is kept.
        assertEquals("0.", typed("."));
        assertEquals("12345678", typed("123456789"));
        assertEquals("12345678.5", typed("12345678.5"));
        assertEquals("1.23", typed("1.234"));
    }

    @Test
    public void amountFilterMeasuresAnEditWhereItIsMade() {
        // Limits are checked where the edit lands: a digit put before "1.23" is kept, and
        // replacing all eight digits with one is allowed.
        EditText decimals = field("1.23");
        decimals.getText().insert(0, "4");
        assertEquals("41.23", decimals.getText().toString());
        EditText full = field("12345678");
        full.getText().replace(0, 8, "9");
        assertEquals("9", full.getText().toString());
    }
}
