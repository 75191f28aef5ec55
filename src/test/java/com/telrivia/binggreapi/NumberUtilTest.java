/*
 * JUnit tests for NumberUtil's parsers, which return PARSE_ERROR instead of throwing, and for its
 * formatting, arithmetic and time helpers.
 */
package com.telrivia.binggreapi;

import com.telrivia.binggreapi.utils.NumberUtil;

import java.util.List;

import org.junit.jupiter.api.Test;

import static com.telrivia.binggreapi.utils.NumberUtil.PARSE_ERROR;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NumberUtilTest {

    @Test
    void parsingGivesParseErrorForTextNegativesAndNaN() {
        assertEquals(12, NumberUtil.parseInt("12"));
        assertEquals(1.5, NumberUtil.parseDouble("1.5"));
        assertEquals(3L, NumberUtil.parseLong("3"));
        assertEquals(2.5f, NumberUtil.parseFloat("2.5"));
        assertEquals((short) 4, NumberUtil.parseShort("4"));
        // Negative numbers and NaN count as failures, not only text.
        for (String bad : List.of("abc", "-1", "NaN")) {
            assertEquals(PARSE_ERROR, NumberUtil.parseInt(bad), bad);
        }
        assertEquals(PARSE_ERROR, NumberUtil.parseDouble("-0.5"));
        assertEquals(PARSE_ERROR, NumberUtil.parseFloat("nan"));
        // parseLong rejects a decimal.
        assertEquals(PARSE_ERROR, NumberUtil.parseLong("1.5"));
        // 40000 is over Short.MAX_VALUE, 32767, so it fails; PARSE_ERROR is cast to short for the
        // comparison.
        assertEquals((short) PARSE_ERROR, NumberUtil.parseShort("40000"));
    }

    @Test
    void numbersFormatAndCompute() {
        assertEquals("1,234,567", NumberUtil.applyComma(1234567));
        assertEquals("3.14", NumberUtil.decimalFormat(3.14159, 2));
        // 25 out of 200 is 12.5 percent.
        assertEquals(12.5, NumberUtil.toPercentage(25, 200));
        assertEquals(12.5, NumberUtil.toPercentage(25L, 200L));
        // 200 less 15 percent is 170.
        assertEquals(170.0, NumberUtil.decrease(200, 15.0));
        // The upper bound is left out, so random(5, 6) can only give 5, and equal bounds throw.
        assertEquals(5, NumberUtil.random(5, 6));
        assertThrows(IllegalArgumentException.class, () -> NumberUtil.random(6, 6));
        assertTrue(NumberUtil.isDifference(3, 1, 4));
        assertFalse(NumberUtil.isDifference(3, 1, 3));
        assertFalse(NumberUtil.isDifference(0, 1, 9));
        assertTrue(NumberUtil.isPercentage(100));
        assertFalse(NumberUtil.isPercentage(-1));
        assertEquals("0초", NumberUtil.toTimeString(0));
        assertEquals("1시간 1분 1초", NumberUtil.toTimeString(3661));
        // A year is counted as 360 days and a month as 30, so 391 days gives 1 year, 1 month and 1
        // day in the Korean units.
        assertEquals("1년 1월 1일", NumberUtil.toTimeString((360 + 30 + 1) * 86400));
    }
}
