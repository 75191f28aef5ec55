// Stand-in for the Bukkit API's RegisteredServiceProvider.
package org.bukkit.plugin;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class RegisteredServiceProvider<T> {

    private final T provider;
}
