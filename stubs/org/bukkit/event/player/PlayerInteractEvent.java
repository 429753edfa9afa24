// Stand-in for Bukkit's PlayerInteractEvent, a left click on a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {
	private final Player player;
	private final Block block;
	public PlayerInteractEvent(Player player, Block block) {
		this.player = player;
		this.block = block;
	}
	public Player getPlayer() { return player; }
	/**
	 * Always LEFT_CLICK_BLOCK here, unlike Bukkit, where the action varies.
	 */
	public Action getAction() { return Action.LEFT_CLICK_BLOCK; }
	public Block getClickedBlock() { return block; }
}
