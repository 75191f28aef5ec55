// Stand-in for the Bukkit API's ChatColor: the colour-code helpers only.
package org.bukkit;

public enum ChatColor {
    /**
     * Unlike Bukkit's ChatColor, this stub declares no colour constants, so only its static
     * helpers can be used.
     */
    ;

    public static final char COLOR_CHAR = '§';
    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)" + COLOR_CHAR + "[0-9A-FK-OR]", "");
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) > -1) {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
