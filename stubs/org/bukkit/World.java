// Stand-in for the Bukkit API's World.
package org.bukkit;

import org.bukkit.metadata.Metadatable;

public interface World extends Metadatable {

    String getName();
}
