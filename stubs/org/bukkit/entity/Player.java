// Stand-in for Bukkit's Player, of 36 slots, slot 0 in hand.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
	private final Inventory inventory = new Inventory(36);
	public Player(String name, boolean op) { super(name, op); }
	public Inventory getInventory() { return inventory; }
	public Bukkit getWorld() { return Bukkit.getServer(); }
	public Player getLocation() { return this; }
	/**
	 * The hand is always slot 0, unlike Bukkit, where it follows the selected hotbar slot.
	 */
	public ItemStack getItemInHand() {
		ItemStack hand = inventory.getContents()[0];
		return hand == null ? new ItemStack(Material.AIR) : hand;
	}
}
