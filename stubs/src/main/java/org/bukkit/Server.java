// Stand-in for the Spigot 1.8.8 server, and the host that drives it.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.regex.*;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

public class Server {

	/**
	 * Only Bukkit.shutdown sets this, and only main's read loop stops on it; nothing else halts.
	 */
	public boolean shutdown;
	private long ticks;
	private Map<String, Player> players = new HashMap<>();
	Map<String, World> worlds = new LinkedHashMap<>();
	private Map<String, Plugin> plugins = new HashMap<>();
	private Map<Class<?>, Object> services = new HashMap<>();
	private Map<String, Command> commands = new HashMap<>();
	private List<Object[]> handlers = new ArrayList<>();
	private Map<Runnable, long[]> tasks = new LinkedHashMap<>();

	public Server()
	{
		Bukkit.server = this;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getServicesManager() {
		return this;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return services.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(services.get(service))) : null;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Every public @EventHandler method is kept in registration order; priorities and
		// ignoreCancelled are not modelled.
		for(Method method: listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] {listener, method});
			}
		}
	}

	public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {ticks + delay, period});
	}

	public void install(String name, Plugin plugin) {
		plugins.put(name, plugin);
	}

	public <T> void register(Class<T> service, T provider) {
		services.put(service, provider);
	}

	public JavaPlugin load(ClassLoader loader) throws Exception {
		String yml = new Scanner(loader.getResourceAsStream("plugin.yml"), "UTF-8").useDelimiter("\\A").next();
		// Commands are the two-space-indented keys under commands: in plugin.yml, up to the next
		// unindented line.
		Matcher command = Pattern.compile("\n  (\\w+):").matcher(yml.split("\ncommands:")[1].split("\n\\S")[0]);
		while(command.find()) {
			commands.put(command.group(1), new Command());
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.replaceAll("(?s).*\nmain: *(\\S+).*", "$1")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public Player join(String name) {
		return players.computeIfAbsent(name, n -> new CraftPlayer(n, new Location(world("world"), 0, 64, 0)));
	}

	public World world(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void tick(int n) {
		for(int i=0;i<n;i++) {
			ticks++;
			for(World world: worlds.values()) {
				// Time keeps counting past 24000, where Bukkit's getTime stays within a day's
				// 0-23999.
				world.setTime(world.getTime() + 1);
			}
			for(Runnable task: new ArrayList<>(tasks.keySet())) {
				long[] when = tasks.get(task);
				if(when[0] <= ticks) {
					task.run();
					when[0] += when[1];
					// A period of 0 marks a one-shot runnable, which is dropped after its first
					// run.
					if(when[1] == 0) {
						tasks.remove(task);
					}
				}
			}
		}
	}

	public void callEvent(Object event) {
		for(Object[] handler: handlers) {
			try {
				if(((Method) handler[1]).getParameterTypes()[0].isInstance(event)) {
					((Method) handler[1]).invoke(handler[0], event);
				}
			}catch (ReflectiveOperationException e) {
				// A handler's exception is rethrown, where Bukkit would log it and go on.
				throw new RuntimeException(e.getCause());
			}
		}
	}

	public boolean click(Player plr, int slot, InventoryAction action) {
		InventoryClickEvent e = new InventoryClickEvent(plr.getOpenInventory(), slot, action);
		callEvent(e);
		return e.isCancelled();
	}

	public void move(Player plr, int from, int to) {
		InventoryView view = plr.getOpenInventory();
		ItemStack current = view.getItem(to);
		plr.setItemOnCursor(view.getItem(from));
		// The move is applied only if no handler cancelled the click.
		if(!click(plr, to, current == null ? InventoryAction.PLACE_ALL : InventoryAction.SWAP_WITH_CURSOR)) {
			view.setItem(to, plr.getItemOnCursor());
			plr.setItemOnCursor(current);
		}
		ItemStack cursor = plr.getItemOnCursor();
		view.setItem(from, cursor != null && cursor.getAmount() > 0 ? cursor : null);
		plr.setItemOnCursor(null);
	}

	public List<ItemStack> die(Player plr) {
		List<ItemStack> drops = new ArrayList<>();
		for(int i=0;i<40;i++) {
			if(plr.getInventory().getItem(i) != null) {
				drops.add(plr.getInventory().getItem(i));
			}
		}
		callEvent(new PlayerDeathEvent(plr, drops));
		plr.getInventory().clear();
		System.out.println("[" + plr.getName() + "] drops " + drops);
		return drops;
	}

	public ItemStack give(Player plr, Material type, int amount, String lore) {
		ItemStack item = new ItemStack(type, amount);
		if(lore != null) {
			ItemMeta meta = item.getItemMeta();
			meta.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', lore)));
			item.setItemMeta(meta);
		}
		plr.getInventory().addItem(item);
		return item;
	}

	public void console(String line) {
		String[] w = line.trim().split(" +");
		if(w[0].equals("tick")) {
			tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
			for(World world: worlds.values()) {
				System.out.println(world.getName() + " time " + world.getTime());
			}
		}else if(w[0].equals("op")) {
			join(w[1]).setOp(true);
		}else if(w[0].equals("give")) {
			give(join(w[1]), Material.valueOf(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1, w.length > 4 ? line.substring(line.indexOf(w[4])) : null);
		}else {
			Player plr = join(w[0]);
			if(w[1].startsWith("/")) {
				dispatch(plr, line.substring(line.indexOf('/') + 1));
			}else if(w[1].equals("move")) {
				move(plr, Integer.parseInt(w[2]), Integer.parseInt(w[3]));
			}else if(w[1].equals("click")) {
				click(plr, Integer.parseInt(w[2]), InventoryAction.PICKUP_ALL);
			}else if(w[1].equals("close")) {
				plr.openInventory(plr.getInventory());
			}else if(w[1].equals("quit")) {
				players.remove(w[0]);
			}else if(w[1].equals("die")) {
				die(plr);
			}else if(w[1].equals("world")) {
				plr.teleport(new Location(world(w[2]), 0, 64, 0));
			}else if(w[1].equals("inv")) {
				InventoryView view = plr.getOpenInventory();
				for(int i=0;i<view.countSlots();i++) {
					if(view.getItem(i) != null) {
						System.out.println("[" + w[0] + "] " + i + ": " + view.getItem(i));
					}
				}
			}
		}
	}

	public static void main(String[] jars) throws Exception {
		Server server = new Server();
		server.install("WorldGuard", new WorldGuardPlugin());
		server.register(Economy.class, new Economy() {});
		for(String jar: jars) {
			server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
		}
		Scanner in = new Scanner(System.in);
		while(!server.shutdown && in.hasNextLine()) {
			try {
				server.console(in.nextLine());
			}catch (Exception e) {
				System.out.println("Error: " + (e.getCause() == null ? e : e.getCause()));
			}
		}
	}
}
