package org.bukkit.command;

/** Stand-in for Bukkit's CommandSender (with ServerOperator's isOp). */
public interface CommandSender {
	void sendMessage(String message);

	boolean isOp();
}
