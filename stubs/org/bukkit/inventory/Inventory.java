// Stand-in for Bukkit's Inventory, null where a slot is empty.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final ItemStack[] slots;
	public Inventory(int size) { slots = new ItemStack[size]; }
	public ItemStack[] getContents() { return slots.clone(); }
	public void addItem(ItemStack... items) {
		for(ItemStack item : items) {
			int empty = Arrays.asList(slots).indexOf(null);
			if(empty >= 0) {
				slots[empty] = item;
			}
		}
	}
}
