package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Bukkit API and server: hands each event to the listeners' handlers that take it. */
public class PluginManager{

	List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}

	public void callEvent(Object event){
		for(Listener l: listeners){
			for(Method m: l.getClass().getMethods()){
				if(m.isAnnotationPresent(EventHandler.class)&&m.getParameterTypes()[0].isInstance(event)){
					try{
						// Handler exceptions propagate here, whereas Bukkit logs them instead.
						m.invoke(l, event);
					}catch(ReflectiveOperationException e){
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
