// Stand-in for Bukkit's Chest, of 27 slots.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest {
	private final Inventory inventory = new Inventory(27);
	public Inventory getInventory() { return inventory; }
}
