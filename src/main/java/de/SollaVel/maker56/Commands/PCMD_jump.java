/*
 * Handles the /jump command by dispatching on its first argument. No argument joins the course;
 * "help" and "morehelp" print help pages; "leave" sends the player to the lobby; "setspawn",
 * "setlobby", "start", "stop" and "list" need the jump.admin permission. All course state
 * (players, running flag, spawn and lobby points) is read and changed through static Util calls,
 * with the plugin passed in wherever config-backed data is involved. Every handled path returns
 * true, so the server never prints usage text for /jump; false comes back only for a different
 * command name.
 */
package de.SollaVel.maker56.Commands;

import de.SollaVel.maker56.Jump;
import de.SollaVel.maker56.Util.Util;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class PCMD_jump implements CommandExecutor {
	
	/**
	 * Built from Util.prefix when the executor is constructed, so the message keeps the prefix
	 * value from that moment.
	 */
	private String noPerms = Util.prefix +"You don't have Permission to do that!";
	public Jump main;
	
	public PCMD_jump(Jump main){
		this.main = main;
	}
	

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Null for the console or command blocks; every branch after the no-argument case calls
		// methods on p, so the null check for arguments must stay ahead of them.
		Player p = sender instanceof Player ? (Player) sender : null;
		
		if(cmd.getName().equalsIgnoreCase("jump")) {
			// Join checks run in this order: sender is a player, jump.use, spawns set, course
			// running, not already playing; each failure sends a message and stops before any
			// state changes.
			if(args.length == 0) {
				if(!(sender instanceof Player)){
					sender.sendMessage(Util.prefix +"[Warning] You are not a player!");
					return true;
				}
				if(!p.hasPermission("jump.use")){
					p.sendMessage(noPerms);
					return true;
				}
	    		if(!Util.isAllSet(main)){
	    			p.sendMessage(Util.prefix +"Please set all Spawns! Type /jump help for help.");
	    			return true;
	    		}
	    		if(!Util.isRunning()){
	    			p.sendMessage(Util.prefix +"The Jump'n'Run is stopped at the moment!");
	    			return true;
	    		}
	    		if(Util.isPlaying(p.getName())){
	    			p.sendMessage(Util.prefix +"You are already in Jump'n'Run!");
	    			return true;
	    		}
	    		// The join timestamp in milliseconds marks the start of the run; the finish sign
	    		// subtracts it to report the elapsed time.
	    		long time = System.currentTimeMillis();
	    		Util.addPlayer(p.getName(), time, p);
	    		Util.teleport(p, Util.getSpawnLocation(main));
	    		// Same order as the join sign in PlayerSignListener: register the player, teleport
	    		// to spawn, then record the first checkpoint.
	    		Util.addCheckpoint(main, p);
	    		p.removePotionEffect(PotionEffectType.BLINDNESS);
	    		p.removePotionEffect(PotionEffectType.SPEED);
	    		p.sendMessage(Util.prefix +"You joined the Jump'n'Run! Good Luck!");
	    		p.setHealth(20);
	    		p.setFoodLevel(20);
				return true;
			} else if(p == null){
				sender.sendMessage(Util.prefix +"[Warning] You are not a player!");
				return true;
			} else if(args[0].equalsIgnoreCase("help")){
				p.sendMessage(Util.prefix +"Help Page 1/2 - §r§8§l[§r§3§oPlugin by blockbuilder§r§8§l]");
				p.sendMessage("§7● §3/jump §8- §bJoin the Jump'n'Run");
				p.sendMessage("§7● §3/jump leave §8- §bLeave the Jump'n'Run");
				p.sendMessage("§7● §3/jump setspawn §8- §bSets the main spawn.");
				p.sendMessage("§7● §3/jump setlobby §8- §bSets the Lobby.");
				p.sendMessage("§7● §3/jump stop §8- §bDisable the Jump'n'Run");
				p.sendMessage("§7● §3/jump start §8- §bEnable the Jump'n'Run");
				p.sendMessage("§7● §3/jump list §8- §bLists players in the Jump'n'Run");
				p.sendMessage("§bType §b§o/jump morehelp §r§bto see more help!.");
				return true;
			} else if(args[0].equalsIgnoreCase("morehelp")){
				p.sendMessage(Util.prefix +"Help Page 2/2 - §r§8§l[§r§3§oPlugin by blockbuilder§r§8§l]");
				return true;
			} else if(args[0].equalsIgnoreCase("leave")){
				// A player who is not playing still has blindness and speed cleared, so this path
				// also drops those effects outside a run.
				if(!Util.isPlaying(p.getName())){
					p.sendMessage(Util.prefix +"You are not in the Jump'n'Run!");
					p.removePotionEffect(PotionEffectType.BLINDNESS);
		    		p.removePotionEffect(PotionEffectType.SPEED);
					return true;
				}
				// The player is removed before the lobby teleport, matching the order used by the
				// finish sign.
				Util.removePlayer(p.getName());
				Util.teleportLobby(main, p);
				p.sendMessage(Util.prefix +"You leaved the Jump'n'Run.");
				return true;
			} else if(args[0].equalsIgnoreCase("setspawn")){
	    		if(!p.hasPermission("jump.admin")){
	    			p.sendMessage(noPerms);
	    			return true;
	    		}
	    		Util.setSpawnLocation(main, p);
	    		p.sendMessage(Util.prefix +"Jump'n'Run SpawnLocation set!");
	    		return true;
			} else if(args[0].equalsIgnoreCase("stop")){
	    		if(!p.hasPermission("jump.admin")){
	    			p.sendMessage(noPerms);
	    			return true;
	    		}
	    		// The course is deactivated first, then every current player is kicked with the
	    		// notice.
	    		Util.stopGame(main.getConfig().getBoolean("jump.admin"));
	    		Util.kickAll(main, Util.prefix +"The Jump'n'Run is now deactivated.");
	    		p.sendMessage(Util.prefix +"You stopped the Jump'n'Run!");
	    		return true;
			} else if(args[0].equalsIgnoreCase("start")){
	    		if(!p.hasPermission("jump.admin")){
	    			p.sendMessage(noPerms);
	    			return true;
	    		}
				// Starting an already running course is refused; the stop branch has no matching
				// check.
				if(Util.isRunning()){
	    			p.sendMessage(Util.prefix +"The Jump'n'Run is already Running!");
	    			return true;
				}
				Util.startGame();
	    		p.sendMessage(Util.prefix +"You started the Jump'n'Run!");
	    		return true;
			} else if(args[0].equalsIgnoreCase("list")){
	    		if(!p.hasPermission("jump.admin")){
	    			p.sendMessage(noPerms);
	    			return true;
	    		}
	    		// The count comes from Util.getSize; the wording stays the same whatever the
	    		// number.
	    		p.sendMessage(Util.prefix +Util.getSize()+ " Player/s is/are in the Jump'n'Run");
	    		return true;
			} else if(args[0].equalsIgnoreCase("setlobby")){
	    		if(!p.hasPermission("jump.admin")){
	    			p.sendMessage(noPerms);
	    			return true;
	    		}
	    		Util.setLobbyPoint(main, p);
	    		p.sendMessage(Util.prefix + "Lobby Point successfully set!");
	    		return true;
			} else {
				// Argument matching ignores case, so only unrecognised words reach here; arguments
				// after the first are ignored by every branch.
				p.sendMessage(Util.prefix +"Unkown Command! Type '/jump help' for Help!");
					return true;
				}
			}
			return false;
		}
	}
