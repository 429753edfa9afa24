// Stand-in for Bukkit's Block: the one chest of the world.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final Chest state = new Chest();
	public Material getType() { return Material.CHEST; }
	public Chest getState() { return state; }
}
