/*
 * Lets players with the Gifter.give permission hand a chest's contents to everyone online. The
 * flow is: /gifter give adds a named wand to the player, and a left click on a chest with that
 * wand copies the chest's contents. Starting a gift puts the player's name in giveAway and
 * schedules a delayed task. That task clears giveAway and calls giftServer, which gives each
 * online player the items. While giveAway holds a name, no second gift can start. A block break is
 * cancelled while the player holds the wand.
 */
package me.prisavel.czh.giftgiver;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Gifter extends JavaPlugin implements Listener, CommandExecutor {
	
	public Gifter pl;
	public ItemStack[] items;

	/**
	 * Names of players whose gift is pending; a non-empty list blocks new gifts until the
	 * scheduled task clears it.
	 */
	public ArrayList<String> giveAway = new ArrayList<String>();
	public double version = 0.1;
	public Inventory inv;
	
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		getCommand("gifter").setExecutor(this);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, 
			String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("\u00a7cYou cannot perform this command!");
			return true;
		}
		Player p = (Player)sender;
		// With no arguments, the usage lines are shown and nothing else happens.
		if(args.length <= 0) {
			p.sendMessage(" ");
			p.sendMessage("\u00a78\u00bb\u00bb \u00a78/\u00a7agifter \u00a7f- Shows you this.");
			p.sendMessage("\u00a78\u00bb\u00bb \u00a78/\u00a7agifter \u00a7cgive\u00a7f - Gives you a wand to start gifting.");
			p.sendMessage("\u00a78\u00bb\u00bb \u00a78/\u00a7agifter \u00a7chelp\u00a7f - Shows you how to start gifting.");
			p.sendMessage(" ");
			return true;
		}
		if(args[0].equalsIgnoreCase("help")) {
			p.sendMessage("  ");
			p.sendMessage(" \u00a79\u00a7l SUPPORTS ITEMS WITH LORES/ENCHANTS/NAMES ");
			p.sendMessage("\u00a7a\u00a7lGiftGiver v" + version);
			p.sendMessage("\u00a7a  \u00a77-\u00a7a To start gifting you must get a chest");
			p.sendMessage("\u00a7aput the items you want everyone to get ");
			p.sendMessage("\u00a7aon the server in the chest.");
			p.sendMessage("    \u00a77-\u00a7a Left click the chest with the wand ");
			p.sendMessage("\u00a7ato get the wand type /gifter give. ");
			p.sendMessage("    \u00a77-\u00a7a And the gifting begins!");
			p.sendMessage(" \u00a79\u00a7l SUPPORTS ITEMS WITH LORES/ENCHANTS/NAMES "); 
			p.sendMessage("  ");
			return true;
		}
		// Only the give subcommand needs the permission. Any other argument, such as "/gifter
		// foo", returns true with no message.
		if(p.hasPermission("Gifter.give")) {
			if(args[0].equalsIgnoreCase("give")) {
				ItemStack wand = new ItemStack(Material.DIAMOND_HOE);
				ItemMeta meta = wand.getItemMeta();
				ArrayList<String> lore = new ArrayList<String>();
				lore.add("\u00a7aLeft click on a chest");
				lore.add("\u00a7aWith your items in it");
				lore.add("\u00a7aTo start the gifting.");
				meta.setDisplayName("\u00a79\u00a7lGifter");
				meta.setLore(lore);
				wand.setItemMeta(meta);
				p.getInventory().addItem(wand);
			}
		}
		return true;
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// The wand is recognised by its item type and a display name containing "Gifter", the same
		// test onInteract uses. Any such renamed item counts.
		if(p.getItemInHand().getType().getId() == 293) {
			if(p.getItemInHand().getItemMeta().hasDisplayName()
					&& p.getItemInHand().getItemMeta().getDisplayName().contains("Gifter")) {
				e.setCancelled(true);
			}
		}
	}
	
	public void giftServer(ItemStack[] items) {
		for(Player p : Bukkit.getOnlinePlayers()) {
			// Counts the empty slots, so a player with no room receives none of the items.
			int emptySlots = 0;
	        // The count is taken once per player and never updated. One free slot is enough for
	        // every item to be tried.
	        for(ItemStack slot : p.getInventory().getContents()) {
	            if (slot == null) {
	            	emptySlots++;
	            }
	        }
	        // For example, a player with one empty slot and a chest holding three stacks gets the
	        // first stack in the slot. The other two are dropped at their location. A player with
	        // zero empty slots gets none.
	        for(ItemStack item : items) {
	        	// empty chest slots are null
	        	if(emptySlots >= 1 && item != null) {
	        		// addItem returns the parts that did not fit, keyed by position, so only those
	        		// are dropped.
	        		for(ItemStack left : p.getInventory().addItem(item).values()) {
	        			p.getWorld().dropItem(p.getLocation(), left);
	        		}
	        	}
	        }
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Block b = e.getClickedBlock();
		if(p.hasPermission("Gifter.give")) {
			if(e.getAction().equals(Action.LEFT_CLICK_AIR) 
					|| e.getAction().equals(Action.LEFT_CLICK_BLOCK)
					&& b.getType().getId() == 54
					&& p.getItemInHand().getType().getId() == 293
					&& p.getItemInHand().getItemMeta().hasDisplayName()
					&& p.getItemInHand().getItemMeta().getDisplayName().contains("Gifter")) {
				// clicks in the air have no block to read a chest from
				if(b == null) {
					return;
				}
				Chest chest = (Chest)e.getClickedBlock().getState();
				// The copied contents stay in the items field and are passed to the delayed task.
				// Empty chest slots are null entries.
				items = chest.getInventory().getContents();
				// Only the first request while nothing is pending starts a gift.
				if(giveAway.isEmpty()) {
					Bukkit.broadcastMessage("\u00a78[\u00a7c\u00a7lGifts\u00a78] \u00a7a" + p.getName() + 
							" is starting a gift even quickly clear your inventories!");
					giveAway.add(p.getName());
					giveServerGifts(items, p);
				}else{
					p.sendMessage("\u00a7cSorry, but there is a gift giving in process!");
				}
			}
		}
	}
	
	public void giveServerGifts(final ItemStack[] items, final Player p) {
		// The delay is 20 * 60 = 1200 ticks, a minute at the nominal 20 ticks per second.
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			public void run() {
				Bukkit.broadcastMessage("\u00a78[\u00a7c\u00a7lGifts\u00a78] \u00a7a" + p.getName() + 
						" has gaven out gifts to everyone on this server!");
				Bukkit.broadcastMessage("\u00a78[\u00a7c\u00a7lGifts\u00a78] \u00a7aIf your items are on the floor quick pick them up, they are only protected for 15 seconds!");
				// The lock is released before gifting, so a new gift can be started once items are
				// handed out.
				giveAway.clear();
				giftServer(items);
			}
		}, 20 * 60l);
	}
}
