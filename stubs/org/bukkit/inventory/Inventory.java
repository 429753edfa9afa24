// Stand-in for Bukkit's Inventory, null where a slot is empty.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
	private final ItemStack[] slots;
	public Inventory(int size) { slots = new ItemStack[size]; }
	public ItemStack[] getContents() { return slots.clone(); }
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for(int i = 0; i < items.length; i++) {
			// Each item takes the first empty slot and never stacks onto a like item, unlike
			// Bukkit.
			int empty = Arrays.asList(slots).indexOf(null);
			if(empty >= 0) {
				slots[empty] = items[i];
			}else{
				left.put(i, items[i]);
			}
		}
		return left;
	}
}
