// Stand-in for the Bukkit API's Entity.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.metadata.Metadatable;

public interface Entity extends Metadatable {

    UUID getUniqueId();
}
