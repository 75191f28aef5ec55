// Stand-in for a server's world: a name and its metadata.
package standin;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.World;

@Getter
@AllArgsConstructor
public class StandInWorld extends StandInMetadatable implements World {

    private final String name;
}
