// Stand-in for the Bukkit API's Location.
package org.bukkit;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Bukkit's Location also has setters and a constructor without yaw and pitch, but this stub has
 * neither.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class Location {

    private World world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
}
