// Stand-in for the Bukkit API's PlayerQuitEvent.
package org.bukkit.event.player;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

@Getter
@AllArgsConstructor
public class PlayerQuitEvent extends Event {

    private final Player player;
}
