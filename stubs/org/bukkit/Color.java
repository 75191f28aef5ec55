// Stand-in for the Bukkit API's Color: an RGB colour.
package org.bukkit;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public final class Color {

    private final int red;
    private final int green;
    private final int blue;

    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }
}
