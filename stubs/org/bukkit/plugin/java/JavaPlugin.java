// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin {
	public Command getCommand(String name) { return Bukkit.getServer().commands.get(name); }
	public void onEnable() {
	}
}
