// Stand-in for the Bukkit API (org.bukkit.plugin.PluginManager): plug-in registry and event dispatch.
// Host side: addPlugin(Plugin).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Level;
import org.bukkit.Server;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Server server;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    private record Handler(Plugin plugin, Listener listener, Method method, EventHandler info) {
    }

    public PluginManager(Server server) {
        this.server = server;
    }

    public void addPlugin(Plugin plugin) { plugins.put(plugin.getName(), plugin); }
    public Plugin getPlugin(String name) { return plugins.get(name); }
    public boolean isPluginEnabled(String name) { return plugins.containsKey(name) && plugins.get(name).isEnabled(); }

    /** Registers the listener's public @EventHandler methods that take exactly one Event subclass. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Bukkit also registers non-public handler methods and refuses to register for a disabled
        // plug-in. This stub scans only public methods and never checks isEnabled.
        for (Method m : listener.getClass().getMethods()) {
            EventHandler info = m.getAnnotation(EventHandler.class);
            if (info != null && !m.isBridge() && m.getParameterCount() == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                handlers.add(new Handler(plugin, listener, m, info));
            }
        }
    }

    /** Runs matching handlers LOWEST..MONITOR (registration order within a priority); a failing one is logged. */
    public void callEvent(Event event) {
        List<Handler> matching = new ArrayList<>(handlers.stream()
                .filter(h -> h.method.getParameterTypes()[0].isAssignableFrom(event.getClass())).toList());
        matching.sort(Comparator.comparing(h -> h.info.priority()));
        // Unlike Bukkit, this stub still runs handlers that belong to disabled plug-ins.
        for (Handler h : matching) {
            if (h.info.ignoreCancelled() && event instanceof Cancellable c && c.isCancelled()) {
                continue;
            }
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to plugin "
                        + h.plugin.getName(), e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
    }
}
