package de.SollaVel.maker56.Listeners;

import de.SollaVel.maker56.Jump;
import de.SollaVel.maker56.Util.Util;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffectType;

public class PlayerSignListener implements Listener  {
	
	private String noPerms = Util.prefix +"You don't have Permission to do that!";
	public Jump main;
		
	public PlayerSignListener(Jump main){
		this.main = main;
	}
	
	
	@EventHandler
    public void onSignCreate(SignChangeEvent event) {
        // Keywords match regardless of case; a "[Jump]" sign with any other second line is left
        // exactly as typed.
        if ( event.getLine(0).equalsIgnoreCase("[Jump]")){
            if ( event.getLine(1).equalsIgnoreCase("finish")) {
                Player player = event.getPlayer();
                if ( !player.hasPermission("jump.admin")){
                	player.sendMessage(noPerms);
                    // Without jump.admin the block is broken with its normal drops, so no raw
                    // [Jump] sign is left standing.
                    event.getBlock().breakNaturally();
                } else {
                	event.setLine(0,"§8[§bJump§8]");
                	event.setLine(1, "");
                    event.setLine(2, "§oRightclick to");
                    event.setLine(3, "§ofinish!");
                    player.sendMessage(Util.prefix +"Sign successful created!");
                }
            }
        }
        if ( event.getLine(0).equalsIgnoreCase("[Jump]")){
            if ( event.getLine(1).equalsIgnoreCase("join")) {
                Player player = event.getPlayer();
                if ( !player.hasPermission("jump.admin")){
                	player.sendMessage(noPerms);
                    event.getBlock().breakNaturally();
                } else {
                	event.setLine(0,"§8[§bJump§8]");
                	event.setLine(1, "");
                    event.setLine(2, "§oRightclick to");
                    event.setLine(3, "§ojoin!");
                    player.sendMessage(Util.prefix +"Sign successful created!");
                }
            }
        }
        if ( event.getLine(0).equalsIgnoreCase("[Jump]")){
            if ( event.getLine(1).equalsIgnoreCase("checkpoint")) {
                Player player = event.getPlayer();
                if ( !player.hasPermission("jump.admin")){
                	player.sendMessage(noPerms);
                    event.getBlock().breakNaturally();
                } else {
                	event.setLine(0,"§8[§bJump§8]");
                    event.setLine(1, "§oRightclick to");
                    event.setLine(2, "§oset a");
                    event.setLine(3, "§oCheckpoint!");
                    player.sendMessage(Util.prefix +"Sign successful created!");
                }
            }
        }
	}
	
	@EventHandler
	public void onSignIntract(PlayerInteractEvent event){
		Player player = event.getPlayer();
		Block block = event.getClickedBlock();
        // Only right-clicks on a block count; left clicks and clicks into the air return
        // immediately.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;
        Sign sign = null;

        if (event.getClickedBlock() != null) {
            // Only the two block type ids checked here get through; any other block returns before
            // its state is cast to Sign.
            if (event.getClickedBlock().getTypeId() != 63 && event.getClickedBlock().getTypeId() != 68)
                return;
            sign = (Sign)block.getState();
        }

        if (sign.getLine(0).equalsIgnoreCase("§8[§bJump§8]")) {
            if (sign.getLine(1).equalsIgnoreCase(""))
                if (sign.getLine(2).equalsIgnoreCase("§oRightclick to"))
                    if (sign.getLine(3).equalsIgnoreCase("§ojoin!")) {
            	        if(!player.hasPermission("jump.use")){
            	            player.sendMessage(noPerms);
            	        } else {
            	        	if(!Util.isAllSet(main)){
            	    			player.sendMessage(Util.prefix +"Please set all Spawns! Type /jump help for help.");
            	    			return;
            	    		}
            	    		if(!Util.isRunning()){
            	    			player.sendMessage(Util.prefix +"The Jump'n'Run is stopped at the moment!");
            	    			return;
            	    		}
            	    		if(Util.isPlaying(player.getName())){
            	    			player.sendMessage(Util.prefix +"You are already in Jump'n'Run!");
            	    			return;
            	    		}
            	    		// Same join sequence as /jump with no argument, except that blindness
            	    		// and speed are not removed here.
            	    		long time = System.currentTimeMillis();
            	    		Util.addPlayer(player.getName(), time, player);
            	    		Util.teleport(player, Util.getSpawnLocation(main));
            	    		Util.addCheckpoint(main, player);
            	    		player.sendMessage(Util.prefix +"You joined the Jump'n'Run! Good Luck!");
            	    		player.setHealth(20);
            	    		player.setFoodLevel(20);
            	    		return;
            	        }
                    }
            if (sign.getLine(1).equalsIgnoreCase(""))
                if (sign.getLine(2).equalsIgnoreCase("§oRightclick to"))
                    if (sign.getLine(3).equalsIgnoreCase("§ofinish!")) {
        	            if(!player.hasPermission("jump.use")){
        	                player.sendMessage(noPerms);
        	                return;
        	            } else {
        	            	if(!Util.isPlaying(player.getName())){
        		    			player.sendMessage(Util.prefix +"You dont play the Jump'n'Run at this moment!");
        		    			return;
        		    		}
        	    			// Both values are divided by 1000 before subtracting, so whole seconds
        	    			// are compared: 100,900 and 160,100 give 160 - 100 = 60, even though
        	    			// 59.2 seconds passed.
        	    			long time = Util.getTime(player.getName()) / 1000;
        	    			long now = (System.currentTimeMillis())/1000;
        	    			long finishtime = now - time;
        	    			// isCurrentlyRunning is true only while the task is executing at that
        	    			// moment, so a task that is only scheduled is not cancelled here.
        	    			if ( main.getServer().getScheduler().isCurrentlyRunning(main.task)) {
        	    				main.getServer().getScheduler().cancelTask(main.task);
        	    			}
        	    			player.sendMessage(Util.prefix +"You finished the Jump'n'Run! Here's your reward!");
        	    			player.sendMessage(Util.prefix +"§bYour time: §b§l"+finishtime+" §r§bseconds!");
        	    			player.removePotionEffect(PotionEffectType.BLINDNESS);
        	    			player.removePotionEffect(PotionEffectType.SPEED);
        	    			// The player leaves the run before the lobby teleport and the reward,
        	    			// so Util.reward is called once the player is already out of the
        	    			// course state.
        	    			Util.removePlayer(player.getName());
        	    			Util.teleportLobby(main, player);
        					// Read after teleportLobby, so the sound plays at the lobby position,
        					// built from block coordinates in the player's current world.
        					String world = player.getLocation().getWorld().getName();
        					int x = Math.round(player.getLocation().getBlockX());
        					int y = Math.round(player.getLocation().getBlockY());
        					int z = Math.round(player.getLocation().getBlockZ());
        					Location loc = new Location(main.getServer().getWorld(world), x, y, z);
        					// Volume 2 and pitch 4 are passed as floats, and only this player
        					// hears the sound.
        					player.playSound(loc, Sound.PORTAL_TRAVEL, 2,4);
        	    			Util.reward(main, player);
        	    			return;
        	            }
                    }
            if (sign.getLine(0).equalsIgnoreCase("§8[§bJump§8]"))
                if (sign.getLine(1).equalsIgnoreCase("§oRightclick to"))
                    if (sign.getLine(2).equalsIgnoreCase("§oset a"))
                        if (sign.getLine(3).equalsIgnoreCase("§oCheckpoint!")) {
            	            if(!player.hasPermission("jump.use")){
            	                player.sendMessage(noPerms);
            	                return;
            	            } else {
            	            	if(!Util.isPlaying(player.getName())){
            		    			player.sendMessage(Util.prefix +"You dont play the Jump'n'Run at this moment!");
            		    			return;
            		    		}
            	    			// The sign has no cooldown or duplicate check here, so every
            	    			// right-click records another checkpoint.
            	    			Util.addCheckpoint(main, player);
            	    			player.sendMessage(Util.prefix +"Checkpoint set!");
            					// Uses the same block-aligned location as the finish sound, but no
            					// teleport has happened yet, so the sound plays where the player
            					// stands at the sign.
            					String world = player.getLocation().getWorld().getName();
            					int x = Math.round(player.getLocation().getBlockX());
            					int y = Math.round(player.getLocation().getBlockY());
            					int z = Math.round(player.getLocation().getBlockZ());
            					Location loc = new Location(main.getServer().getWorld(world), x, y, z);
            					player.playSound(loc, Sound.ORB_PICKUP, 2,4);
            	            }
                        }
            }
	}

}
