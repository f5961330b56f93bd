/*
 * When a player leaves the server while in the Jump'n'Run, removes their name from Util's shared
 * player, time and checkpoint maps, then teleports them to the lobby point stored in the config.
 */
package de.SollaVel.maker56.Listeners;

import de.SollaVel.maker56.Jump;
import de.SollaVel.maker56.Util.Util;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {
	
	public Jump main;
	
	public PlayerListener(Jump main){
		this.main = main;
	}
	
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		if (Util.isPlaying(player.getName())) {
			Util.removePlayer(player.getName());
			Util.teleportLobby(main, player);
		}
	}

}
