// Stand-in for Bukkit's Player, of 36 slots, slot 0 in hand.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	private final Inventory inventory = new Inventory(36);
	public Player(String name, boolean op) { super(name, op); }
	public Inventory getInventory() { return inventory; }
	public ItemStack getItemInHand() {
		ItemStack hand = inventory.getContents()[0];
		return hand == null ? new ItemStack(Material.AIR) : hand;
	}
}
