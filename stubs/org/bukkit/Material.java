// Stand-in for Bukkit's Material, with legacy ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), CHEST(54), DIAMOND(264), DIAMOND_HOE(293);

	private final int id;
	Material(int id) { this.id = id; }
	public int getId() { return id; }
}
