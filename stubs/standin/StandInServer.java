// Stand-in for a Bukkit server: worlds, players, the console, plugins, listeners, services and commands.
// Its main starts the stand-in Vault and MMOPlayerData, the plugin named by plugin.yml's main: and the
// plugin classes given as arguments, then runs typed lines: "line" as the console, "@name line" as a
// player (who joins when first named), "op name", and "tab line" for completions.
package standin;

import com.telrivia.mmoplayerdata.MMOPlayerDataPlugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager, ServicesManager {

    private final Map<String, World> worlds = Map.of("world", new StandInWorld("world"));
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    @Getter
    private final StandInConsole consoleSender = new StandInConsole();
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args);
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = reader.readLine()) != null; ) {
            CommandSender sender = server.consoleSender;
            if (line.startsWith("@") && line.contains(" ")) {
                sender = server.player(line.substring(1, line.indexOf(' ')));
                line = line.substring(line.indexOf(' ') + 1);
            }
            if (line.startsWith("op ")) {
                server.player(line.substring(3)).setOp(true);
                sender.sendMessage("Made " + line.substring(3) + " a server operator");
            } else if (line.startsWith("tab ")) {
                String[] words = line.substring(4).split(" ", -1);
                PluginCommand command = server.getPluginCommand(words[0]);
                sender.sendMessage(String.valueOf(command == null ? List.of()
                        : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length))));
            } else if (!line.isBlank()) {
                server.dispatchCommand(sender, line);
            }
        }
    }

    /**
     * Sets up a server the way a server starts its plugins: Vault and MMOPlayerData, the plugin.yml's
     * main class, then the given plugin classes.
     */
    public static StandInServer start(String... pluginClasses) throws ReflectiveOperationException {
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        server.enablePlugin(new StandInVault());
        server.enablePlugin(new MMOPlayerDataPlugin());
        List<String> names = new ArrayList<>(List.of(pluginYml().getProperty("main")));
        names.addAll(List.of(pluginClasses));
        for (String name : names) {
            server.enablePlugin((Plugin) Class.forName(name).getDeclaredConstructor().newInstance());
        }
        return server;
    }

    /**
     * The project's plugin.yml, whose "key: value" lines read as properties.
     */
    public static Properties pluginYml() {
        Properties properties = new Properties();
        try {
            properties.load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }

    /**
     * The online player of that name; one not yet online joins.
     */
    public StandInPlayer player(String name) {
        if (!players.containsKey(name)) {
            players.put(name, new StandInPlayer(name));
            callEvent(new PlayerJoinEvent(players.get(name)));
        }
        return players.get(name);
    }

    public void quit(String name) {
        callEvent(new PlayerQuitEvent(players.remove(name)));
    }

    public PluginCommand command(String name, Plugin owner) {
        return commands.computeIfAbsent(name, key -> new PluginCommand(key, owner));
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // The label is looked up case-sensitively, where Bukkit lowercases it first.
        String[] words = commandLine.replaceFirst("^/", "").split(" ");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        // Gives the executor's result, where Bukkit gives true for any known command.
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size) {
        return new StandInInventory(owner, size);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    @Override
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public methods are scanned, and handlers run in registration order with no
                // priority or cancellation; a throwing handler aborts the event with
                // IllegalStateException, where Bukkit also finds non-public handlers, orders them
                // by priority and logs handler errors.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        // An exception from onEnable reaches the caller here, where Bukkit logs it and goes on.
        plugins.put(plugin.getName(), plugin);
        ((JavaPlugin) plugin).onEnable();
        consoleSender.sendMessage("Enabled " + plugin.getName());
    }

    @Override
    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        // A later registration replaces the earlier one whatever the priority, where Bukkit keeps
        // all and returns the highest-priority one.
        services.put(service, new RegisteredServiceProvider<>(provider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }
}
