/*
 * Numeric helpers: lenient parsing that returns a fixed negative error value instead of throwing,
 * comma and decimal formatting, percentages, random draws from the thread's ThreadLocalRandom, and
 * a duration formatter with Korean unit labels. The five typed parse methods all route through
 * parseNumber, which treats NaN text, negatives and parse failures alike.
 */
package com.telrivia.binggreapi.utils;

import java.text.DecimalFormat;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;

public class NumberUtil {
    /**
     * Being negative, it cannot be mistaken for a parsed result, since parseNumber never returns a
     * negative parsed value.
     */
    public static final int PARSE_ERROR = -1592021;

    public static <T extends Number> T parseNumber(String str, Function<String, T> parser, T errorValue) {
        // Checked before parsing because Double.parseDouble accepts "NaN"; str must not be null,
        // as this call sits outside the try.
        if (str.toLowerCase().contains("nan")) {
            return errorValue;
        }
        try {
            T num = parser.apply(str);
            // Negatives count as errors while zero passes, so "-5" yields errorValue and "0"
            // yields 0.
            if (num.doubleValue() < 0) {
                return errorValue;
            }
            return num;
        } catch (Exception e) {
            return errorValue;
        }
    }

    public static int parseInt(String str) {
        return parseNumber(str, Integer::parseInt, PARSE_ERROR);
    }

    public static double parseDouble(String str) {
        return parseNumber(str, Double::parseDouble, PARSE_ERROR * 1.0);
    }

    public static long parseLong(String str) {
        return parseNumber(str, Long::parseLong, (long) PARSE_ERROR);
    }

    public static short parseShort(String str) {
        return parseNumber(str, Short::parseShort, (short) PARSE_ERROR);
    }

    public static float parseFloat(String str) {
        return parseNumber(str, Float::parseFloat, PARSE_ERROR * 1.0f);
    }

    public static String applyComma(Object obj) {
        // Groups the integer part in thousands, e.g. 1234567 gives "1,234,567"; fractions are
        // rounded away, and obj must be a number for format to accept it.
        DecimalFormat comma = new DecimalFormat("###,###");
        return comma.format(obj);
    }

    public static String decimalFormat(Number number, int amount) {
        // amount 2 builds the pattern "0.00", so 3.14159 formats as "3.14".
        StringBuilder format = new StringBuilder("0.");
        for (int i = 0; i < amount; i++) {
            format.append("0");
        }
        return new DecimalFormat(format.toString()).format(number);
    }

    /**
     * Casting before dividing avoids integer division, so 1 of 4 gives 25.0; a max of 0 yields
     * Infinity or NaN rather than an exception.
     */
    public static double toPercentage(long min, long max) {
        return (double) min / max * 100;
    }

    public static double toPercentage(double min, double max) {
        return min / max * 100;
    }

    public static double toPercentage(int min, int max) {
        return (double) min / max * 100;
    }

    public static double decrease(long number, double percent) {
        // Lowers number by percent of itself: 200 less 15 percent is 170.
        return number - (number * (percent / 100.0));
    }

    public static double decrease(double number, double percent) {
        return number - (number * (percent / 100.0));
    }

    public static int random(int min, int max) {
        // max is exclusive, and ThreadLocalRandom throws IllegalArgumentException unless min is
        // below max.
        return random().nextInt(min, max);
    }

    public static long random(long min, long max) {
        return random().nextLong(min, max);
    }

    public static double random(double min, double max) {
        return random().nextDouble(min, max);
    }

    private static ThreadLocalRandom random() {
        return ThreadLocalRandom.current();
    }

    public static boolean isDifference(int range, int num1, int num2) {
        if (range <= 0) {
            return false;
        }
        // True when the gap reaches range: range 5 with 10 and 3 gives a gap of 7, so true; a
        // range of 0 or less is always false.
        return Math.abs(num1 - num2) >= range;
    }

    public static boolean isPercentage(double percentage) {
        // Draws from [0, 100), so a percentage of 100 or more always succeeds.
        return random().nextDouble(100) <= percentage;
    }

    public static String toTimeString(int value) {
        // Months count as 30 days and years as 12 such months; 3725 seconds gives "1시간 2분 5초".
        int seconds = value % 60;
        int totalMinutes = value / 60;
        int minutes = totalMinutes % 60;
        int totalHours = totalMinutes / 60;
        int hours = totalHours % 24;
        int totalDays = totalHours / 24;
        int days = totalDays % 30;
        int totalMonths = totalDays / 30;
        int months = totalMonths % 12;
        int years = totalMonths / 12;

        StringBuilder timeStringBuilder = new StringBuilder();
        if (years > 0) {
            timeStringBuilder.append(years).append("년 ");
        }
        if (months > 0) {
            timeStringBuilder.append(months).append("월 ");
        }
        if (days > 0) {
            timeStringBuilder.append(days).append("일 ");
        }
        if (hours > 0) {
            timeStringBuilder.append(hours).append("시간 ");
        }
        if (minutes > 0) {
            timeStringBuilder.append(minutes).append("분 ");
        }
        // Seconds appear when nonzero or when nothing else did, so 0 gives "0초"; trim drops the
        // space left after a final unit, turning 60 into "1분".
        if (seconds > 0 || timeStringBuilder.length() == 0) {
            timeStringBuilder.append(seconds).append("초");
        }

        return timeStringBuilder.toString().trim();
    }
}
