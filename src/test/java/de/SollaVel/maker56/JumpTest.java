/*
 * Tests the plug-in end to end: each test feeds a script of console lines to a fresh stub Server
 * while System.out is captured. The Server enables the plug-in named in plugin.yml, handles every
 * line and then disables it. Assertions look for exact runs of printed lines, so the order of
 * teleports, sounds, messages and items is checked, not only their presence.
 */
package de.SollaVel.maker56;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import de.SollaVel.maker56.Util.Util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.Server;
import org.junit.Test;

public class JumpTest {
	
	/**
	 * admin sets spawn 10 64 10 and lobby 0 64 0. admin places join, checkpoint and finish signs
	 * (type 63) at 1 64 1, 12 64 12 and 20 64 20, and a type-9 block at 13 60 13. bob becomes an
	 * operator.
	 */
	private static final String SETUP = "admin op\nadmin move 10 64 10\nadmin /jump setspawn\nadmin move 0 64 0\nadmin /jump setlobby\n"
			+ "admin place 1 64 1 63 [Jump] join\nadmin place 12 64 12 63 [Jump] checkpoint\nadmin place 20 64 20 63 [Jump] finish\n"
			+ "admin place 13 60 13 9\nbob op\n";
	private static final String JOINED = "[bob] is at world 10 64 10\n" + told("bob", "You joined the Jump'n'Run! Good Luck!");
	private static final String NOT_PLAYING = told("bob", "You dont play the Jump'n'Run at this moment!");
	
	/**
	 * UTF-8 on both sides keeps the § signs of the prefix intact; finally restores System.out even
	 * when the run throws.
	 */
	private static String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			new Server().run(new BufferedReader(new StringReader(lines)));
		} finally {
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}
	
	/**
	 * Example: told("bob", "Hi") is "[bob] " + prefix + "Hi\n", the form the stub prints for
	 * sendMessage.
	 */
	private static String told(String name, String message) {
		return "[" + name + "] " + Util.prefix + message + "\n";
	}
	
	@Test
	public void startStopAndQuit() throws Exception {
		String out = run(SETUP + "dan op\ndan /jump\ndan quit\nbob /jump\nadmin /jump list");
		String thanks = "[Jump] Thanks for using plugin. Visit our website: null\n";
		assertThat(out, containsString(thanks + "[Jump] Command '/jump' successfully loaded!\n"));
		// dan's quit sends him to the lobby and drops him, so the list after bob joins counts 1;
		// at end of input bob alone is kicked, before the thanks line.
		assertThat(out, containsString("[dan] is at world 0 64 0\n" + JOINED + told("admin", "1 Player/s is/are in the Jump'n'Run")));
		assertThat(out, containsString("[bob] is at world 0 64 0\n" + told("bob", "Server is shutting down or reloading. Kicked out of Jump'n'Run!") + thanks));
		assertThat(out, not(containsString("[dan] " + Util.prefix + "Server")));
	}
	
	@Test
	public void joinListAndLeave() throws Exception {
		String out = run(SETUP + "bob /jump\nbob /jump\nadmin /jump list\nbob /jump leave\nbob /jump leave");
		assertThat(out, containsString(JOINED + told("bob", "You are already in Jump'n'Run!") + told("admin", "1 Player/s is/are in the Jump'n'Run")
				+ "[bob] is at world 0 64 0\n" + told("bob", "You leaved the Jump'n'Run.") + told("bob", "You are not in the Jump'n'Run!")));
	}
	
	@Test
	public void signsCheckpointsAndFinish() throws Exception {
		String out = run(SETUP + "bob click 1 64 1\nbob move 13 60 13\nbob move 12 64 12\nbob click 12 64 12\nbob move 13 60 13\nbob click 20 64 20");
		assertThat(out, containsString(told("admin", "Sign successful created!")));
		// Entering the type-9 block before any checkpoint returns bob to 10 64 10, where joining
		// put him; after the checkpoint sign at 12 64 12, the same move returns him there.
		assertThat(out, containsString(JOINED + "[bob] is at world 13 60 13\n[bob] is at world 10 64 10\n"));
		assertThat(out, containsString(told("bob", "Checkpoint set!") + "[bob] hears ORB_PICKUP\n[bob] is at world 13 60 13\n[bob] is at world 12 64 12\n"
				+ told("bob", "You finished the Jump'n'Run! Here's your reward!") + "[bob] " + Util.prefix + "§bYour time: §b§l"));
		// The finish time varies, so only the text around it is matched.
		assertThat(out, containsString("seconds!\n[bob] is at world 0 64 0\n[bob] hears PORTAL_TRAVEL\n[bob] gets 5 x 264\n"));
	}
	
	@Test
	public void stopAndStart() throws Exception {
		String out = run(SETUP + "bob /jump\nadmin /jump stop\nbob /jump\nadmin /jump start\nadmin /jump start\nbob /jump\nbob /jump leave");
		assertThat(out, containsString("[bob] is at world 0 64 0\n" + told("bob", "The Jump'n'Run is now deactivated.") + told("admin", "You stopped the Jump'n'Run!")
				+ told("bob", "The Jump'n'Run is stopped at the moment!") + told("admin", "You started the Jump'n'Run!")
				+ told("admin", "The Jump'n'Run is already Running!") + JOINED));
	}
	
	@Test
	public void commandsRefuse() throws Exception {
		// Without SETUP no points are set, so even an operator's /jump is refused; lines starting
		// with / come from the console.
		String out = run("/jump\n/jump help\ncarl /jump\ncarl /jump stop\nadmin op\nadmin /jump\nadmin /jump help\nadmin /jump morehelp\nadmin /jump xyz");
		String noPerms = told("carl", "You don't have Permission to do that!");
		assertThat(out, containsString(told("console", "[Warning] You are not a player!") + told("console", "[Warning] You are not a player!") + noPerms + noPerms
				+ told("admin", "Please set all Spawns! Type /jump help for help.") + "[admin] " + Util.prefix + "Help Page 1/2"));
		assertThat(out, containsString("[admin] " + Util.prefix + "Help Page 2/2"));
		assertThat(out, containsString(told("admin", "Unkown Command! Type '/jump help' for Help!")));
	}
	
	@Test
	public void signsRefuse() throws Exception {
		String out = run(SETUP + "carl place 2 64 2 63 [Jump] join\nadmin click 2 64 2\ncarl click 1 64 1\ncarl move 13 60 13\nbob click 12 64 12\nbob click 20 64 20");
		String noPerms = told("carl", "You don't have Permission to do that!");
		// Nothing is expected between carl's two refusals, so admin's click on 2 64 2 must print
		// nothing; carl isn't playing, so the type-9 block leaves him where he moved.
		assertThat(out, containsString(noPerms + noPerms + "[carl] is at world 13 60 13\n" + NOT_PLAYING + NOT_PLAYING));
	}

}
