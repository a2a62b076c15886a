// Stand-in for the Bukkit API (see README): only what the plugin and the stand-in server use.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Handler> handlers = new ArrayList<Handler>();

	/** Each @EventHandler method of the listener takes the events of its parameter's type. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null) {
				handlers.add(new Handler(listener, method, annotation.priority(), plugin));
			}
		}
		handlers.sort(Comparator.comparing((Handler handler) -> handler.priority));
	}

	/** Calls the event's handlers in priority order; one that throws is reported and the rest still run. */
	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (ReflectiveOperationException e) {
					System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin.getName());
					e.printStackTrace();
				}
			}
		}
	}

	private static final class Handler {
		final Listener listener;
		final Method method;
		final EventPriority priority;
		final Plugin plugin;

		Handler(Listener listener, Method method, EventPriority priority, Plugin plugin) {
			this.listener = listener;
			this.method = method;
			this.priority = priority;
			this.plugin = plugin;
		}
	}
}
