// Stand-in for the Bukkit API (org.bukkit.Server): a small in-memory server hosting plug-ins for tests.
// The constructor makes the new server the current one (it calls Bukkit.setServer(this)).
// Host side (not Bukkit): loadPlugin, join, quit, kick, tabComplete, tick, getCurrentTick.
package org.bukkit;

import java.io.File;
import java.io.Reader;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final File pluginsFolder;
    private final Logger logger = Logger.getLogger("Minecraft");
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final List<Player> players = new ArrayList<>();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final List<Recipe> recipes = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        worlds.put("world", new World("world"));
        Bukkit.setServer(this);
    }

    public String getName() { return "StandIn"; }
    public String getVersion() { return "git-StandIn (MC: 1.20.4)"; }
    public Logger getLogger() { return logger; }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    /**
     * Case-sensitive here, unlike Bukkit, whose world lookup ignores case.
     */
    public World getWorld(String name) { return worlds.get(name); }
    public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }
    public Iterator<Recipe> recipeIterator() { return new ArrayList<>(recipes).iterator(); }

    /** Online players in join order (unmodifiable view). */
    public Collection<Player> getOnlinePlayers() { return Collections.unmodifiableList(players); }

    /** Exact name, case-insensitive, online only. */
    public Player getPlayer(String name) { return getPlayerExact(name); }

    /**
     * getPlayer also ends here; Bukkit's getPlayer would also match a name prefix.
     */
    public Player getPlayerExact(String name) {
        return players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /** To every online player and the console; the count includes the console, as Bukkit's does. */
    public int broadcastMessage(String message) {
        players.forEach(p -> p.sendMessage(message));
        console.sendMessage(message);
        return players.size() + 1;
    }

    /** False for a recipe whose key equals one already added. */
    public boolean addRecipe(Recipe recipe) {
        for (Recipe r : recipes) {
            if (r instanceof FurnaceRecipe f && recipe instanceof FurnaceRecipe g && f.getKey().equals(g.getKey())) {
                return false;
            }
        }
        return recipes.add(recipe);
    }

    /** By name, case-insensitive. */
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    /** The first word (lower-cased, as Bukkit) is the label; false when no plug-in command has it. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        PluginCommand command = parts.length == 0 ? null : getPluginCommand(parts[0]);
        if (command == null) {
            return false;
        }
        command.execute(sender, parts[0].toLowerCase(Locale.ROOT), Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }

    // ---- host side ----

    /** Reads plugin.yml, makes the plug-in, registers it and its commands, then onLoad() and onEnable(). */
    public Plugin loadPlugin(Reader pluginYml) {
        PluginDescriptionFile description = new PluginDescriptionFile(pluginYml);
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Cannot load main class " + description.getMain(), e);
        }
        File dataFolder = new File(pluginsFolder, description.getName());
        dataFolder.mkdirs();
        plugin.init(this, description, dataFolder);
        pluginManager.addPlugin(plugin);
        description.getCommands().forEach((name, props) -> {
            PluginCommand command = new PluginCommand(name, plugin);
            command.setDescription(str(props.get("description")));
            command.setUsage(str(props.get("usage")));
            command.setPermission(props.get("permission") == null ? null : str(props.get("permission")));
            commands.putIfAbsent(name.toLowerCase(Locale.ROOT), command);
        });
        plugin.onLoad();
        plugin.setEnabled(true);
        return plugin;
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** An online SURVIVAL, non-op player at (0.5, 64, 0.5) in "world"; calls PlayerJoinEvent. */
    public Player join(String name) {
        return join(new Player(this, name, new Location(worlds.get("world"), 0.5, 64, 0.5)));
    }

    /** Joins a player made beforehand (op, items), as a server loads them before the join event. */
    public Player join(Player player) {
        player.setOnline(true);
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game"));
        return player;
    }

    /** PlayerQuitEvent, then the player is offline and removed. */
    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game"));
        player.setOnline(false);
        players.remove(player);
    }

    /** PlayerKickEvent; unless a listener cancels it, the player is then offline and removed. */
    public void kick(Player player, String reason) {
        PlayerKickEvent event = new PlayerKickEvent(player, reason, "§e" + player.getName() + " left the game");
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            player.setOnline(false);
            players.remove(player);
        }
    }

    /** Splits on single spaces keeping a trailing empty argument; see PluginCommand.tabComplete. */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ", -1);
        PluginCommand command = getPluginCommand(parts[0]);
        return command == null ? new ArrayList<>()
                : command.tabComplete(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }

    public void tick() { scheduler.tick(); }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
        }
    }

    public long getCurrentTick() { return scheduler.getCurrentTick(); }
}
