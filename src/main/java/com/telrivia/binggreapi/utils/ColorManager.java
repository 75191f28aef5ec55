package com.telrivia.binggreapi.utils;

import java.util.List;

import org.bukkit.ChatColor;

/**
 * Turns '&' colour codes into colours, e.g. "&aGreen" gives "§aGreen".
 */
public class ColorManager {

    public static String format(String str) {
        if (str == null) {
            return null;
        }
        return ChatColor.translateAlternateColorCodes('&', str);
    }

    /**
     * Formats the list in place and returns it.
     */
    public static List<String> format(List<String> list) {
        if (list != null) {
            list.replaceAll(ColorManager::format);
        }
        return list;
    }
}
