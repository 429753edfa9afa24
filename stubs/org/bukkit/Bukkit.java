// Stand-in for Bukkit and for the game server that loads the plug-in.
package org.bukkit;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Bukkit extends CommandSender {
	private static Bukkit server;
	public final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;

	private Bukkit() { super("console", true); }
	public static Bukkit getServer() { return server; }
	public static Bukkit getScheduler() { return server; }
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
	public Bukkit getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Tasks are keyed by the Runnable, so scheduling one twice keeps only the later due tick, and
	 * they run only when a wait line advances the tick.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, tick + delay); }
	/**
	 * Prints a line instead of spawning the item in the world.
	 */
	public void dropItem(Player at, ItemStack item) { System.out.println(at.getName() + " drops " + item); }

	public static void broadcastMessage(String message) {
		for(Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
	}

	private void call(Object event) throws Exception {
		for(Listener listener : listeners) {
			for(Method m : listener.getClass().getMethods()) {
				// Handlers run in listener order, with no priority or ignoreCancelled handling as
				// in Bukkit.
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					m.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>)yml.get("commands")).keySet()) {
			server.commands.put((String)name, new Command());
		}
		((JavaPlugin)Class.forName((String)yml.get("main")).newInstance()).onEnable();
		Block chest = new Block();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] w = in.nextLine().split(" ");
			Player p = server.players.get(w[0]);
			if(w[0].equals("join")) {
				server.players.put(w[1], new Player(w[1], w.length > 2 && w[2].equals("op")));
			}else if(w[0].equals("wait")) {
				server.tick += Long.parseLong(w[1]);
				for(Runnable task : new ArrayList<>(server.tasks.keySet())) {
					if(server.tasks.get(task) <= server.tick) {
						server.tasks.remove(task);
						task.run();
					}
				}
			}else if(w[1].startsWith("/")) {
				Command cmd = server.commands.get(w[1].substring(1));
				cmd.executor.onCommand(p == null ? server : p, cmd, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			}else if(w[1].equals("give")) {
				(w[0].equals("chest") ? chest.getState().getInventory() : p.getInventory()).addItem(new ItemStack(Material.valueOf(w[2])));
			}else if(w[1].equals("click")) {
				server.call(new PlayerInteractEvent(p, chest));
			}else if(w[1].equals("break")) {
				BlockBreakEvent e = new BlockBreakEvent(p);
				server.call(e);
				System.out.println("the chest " + (e.isCancelled() ? "stands" : "breaks"));
			}else if(w[1].equals("inventory")) {
				System.out.println(w[0] + " holds " + Arrays.toString(p.getInventory().getContents()));
			}
		}
	}
}
