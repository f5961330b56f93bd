/*
 * After each move, a player in the Jump'n'Run whose destination block has a type id from 8 to 11
 * inclusive is teleported back to the checkpoint Util holds for their name.
 */
package de.SollaVel.maker56.Listeners;

import de.SollaVel.maker56.Jump;
import de.SollaVel.maker56.Util.Util;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener {
	
	public Jump main;
	
	public PlayerMoveListener(Jump main){
		this.main = main;
	}
	
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		int id = event.getTo().getBlock().getTypeId();
		if (Util.isPlaying(player.getName()) && id >= 8 && id <= 11) {
			Util.teleport(player, Util.getCheckpoint(player.getName()));
		}
	}

}
