/*
 * Runs the built plugin from target/classes inside StandInServer, drives it with typed lines
 * (join, cmd, click, close, stands) and asserts on the captured console text. Each test gets a
 * fresh temporary folder; start() can write a config.yml first, and run() returns only the output
 * its own lines produced. After each test the server is stopped and the test fails if the whole
 * output contains 'Could not pass event'.
 */
package dornenia.net.menus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dornenia.net.ArmorStandGUI;
import standin.StandInServer;

/** Each job of the plugin, driven through the stand-in server with typed lines, as a player would. */
class JobsTest {
	@TempDir
	File folder;
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private StandInServer server;

	/**
	 * A null config writes nothing, so the plugin must create config.yml itself; any other text
	 * becomes that file before the plugin is loaded.
	 */
	private void start(String config) throws Exception {
		File file = new File(folder, "plugins/ArmorStandGUI/config.yml");
		if (config != null) {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		// The stream flushes on each println, so output() sees lines as soon as they are printed.
		server = new StandInServer(folder, new PrintStream(console, true, "UTF-8"));
		server.load(new File("target/classes"));
	}

	private String output() {
		return new String(console.toByteArray(), StandardCharsets.UTF_8);
	}

	private String run(String... lines) {
		// Taking the length first keeps only what these lines printed; with 120 characters before
		// and 200 after, the last 80 are returned.
		int from = output().length();
		for (String line : lines) server.handle(line);
		return output().substring(from);
	}

	/** A player with the editor open. */
	private void edit() throws Exception {
		start(null);
		run("join Steve", "cmd Steve /armorstand");
	}

	@AfterEach
	void stop() throws Exception {
		server.stop();
		// The whole run counts, including what was printed while stopping, and the output becomes
		// the failure message.
		assertFalse(output().contains("Could not pass event"), output());
	}

	@Test
	void enableWritesTheConfigAndRegistersCommandAndListeners() throws Exception {
		start(null);
		assertTrue(new File(folder, "plugins/ArmorStandGUI/config.yml").isFile());
		// The command opens the menu, MenuListener keeps the filler in, CloseListener removes the stand.
		String out = run("join Steve", "cmd Steve /armorstand", "click Steve 5", "close Steve", "stands");
		assertTrue(out.contains("Steve sees '§8Create Armor Stand' (9 slots)"), out);
		assertFalse(out.contains("took"), out);
		assertTrue(out.contains("no armor stands"), out);
		server.stop();
		// Checked only after the stop, since the update check runs on another thread.
		assertTrue(output().contains("Could not check for updates"), output());
	}

	@Test
	void anExistingConfigIsKeptAndItsMissingKeysReadTheirDefaults() throws Exception {
		// Only create-menu is set, so the Arms title asserted below must come from the jar's
		// default config.
		start("create-menu: '&1Mine'\n");
		String out = run("join Steve", "cmd Steve /armorstand", "click Steve 0");
		assertEquals("create-menu: '&1Mine'\n", new String(Files.readAllBytes(new File(folder, "plugins/ArmorStandGUI/config.yml").toPath()), StandardCharsets.UTF_8));
		assertTrue(out.contains("sees '§1Mine' (9 slots)"), out);
		assertTrue(out.contains("sees '§8Arms' (36 slots)"), out);
	}

	@Test
	void armorstandSpawnsAnInvisibleStandAndOpensTheSelectMenuForPlayersOnly() throws Exception {
		start(null);
		String out = run("cmd console /armorstand", "stands");
		assertTrue(out.contains("[to console] §cOnly players can use this command"), out);
		assertTrue(out.contains("no armor stands"), out);
		out = run("join Steve", "cmd Steve /armorstand", "stands");
		// Slot 5 is the only filler pane, so SelectMenu places eight items in its nine slots.
		assertTrue(out.contains("(9 slots)\n  0: ARMOR_STAND '§eArms'\n  1: BEACON '§5Glow'\n  2: LEATHER_CHESTPLATE '§bArmor'\n"
				+ "  3: SMOOTH_STONE_SLAB '§6Base'\n  4: DIAMOND_SWORD '§4Tools'\n  5: BLACK_STAINED_GLASS_PANE ' '\n"
				+ "  6: BLUE_WOOL '§9Complete & Create'\n  7: GREEN_WOOL '§aComplete & Create'\n  8: RED_WOOL '§cCancel Creation'\n"), out);
		// ArmorStandCommand spawns at the player's location, so Steve stands at 0,64,0.
		assertTrue(out.contains("armor stand at 0.0,64.0,0.0: visible=false"), out);
		assertEquals(1, ArmorStandGUI.getPlugin().armorstands.size());
	}

	@Test
	void armsBasePlateAndGlowAnswersReachTheStandAndReturn() throws Exception {
		edit();
		// Slot 0 opens Arms and 21 answers yes; 3 opens Base Plate and 23 answers no; 1 opens Glow
		// and 21 answers yes, as in GlowMenu's layout; each answer returns to SelectMenu.
		String out = run("click Steve 0", "click Steve 21", "click Steve 3", "click Steve 23", "click Steve 1", "click Steve 21", "stands");
		assertTrue(out.contains("sees '§8Arms' (36 slots)") && out.contains("sees '§8Base Plate' (36 slots)") && out.contains("sees '§8Glow' (36 slots)"), out);
		assertTrue(out.contains("arms=true baseplate=false glowing=true"), out);
		out = run("click Steve 0", "click Steve 23", "click Steve 3", "click Steve 21", "click Steve 1", "click Steve 23", "stands");
		assertTrue(out.contains("arms=false baseplate=true glowing=false"), out);
		// The output must end with SelectMenu's last slot followed by the listing, so the final
		// answer led back to SelectMenu.
		assertTrue(out.endsWith("'§cCancel Creation'\narmor stand at 0.0,64.0,0.0: visible=false arms=false baseplate=true glowing=false"
				+ " helmet=AIR chestplate=AIR leggings=AIR boots=AIR hand=AIR\n"), out);
	}

	@Test
	void glowIsRefusedOnAOneEightEightServer() throws Exception {
		edit();
		// The only key of armorstands is the player who ran the command; it lets the test open a
		// menu without a typed line.
		Player steve = ArmorStandGUI.getPlugin().armorstands.keySet().iterator().next();
		SelectMenu menu = new SelectMenu();
		// mc18 forces the 1.8.8 branch, where the Glow button sends a chat message instead of
		// opening GlowMenu.
		menu.mc18 = true;
		menu.open(steve);
		String out = run("click Steve 1");
		assertTrue(out.contains("[chat to Steve] §cThis is an 1.9+ server only feature"), out);
		assertFalse(out.contains("sees"), out);
	}

	@Test
	void armorPiecesToggleAndReplaceTheirBodySlot() throws Exception {
		edit();
		// Slot 2 opens the 54-slot Armor menu; the final helmet and chestplate come from 11 and
		// 24, and clicking these again below takes the pieces off.
		String out = run("click Steve 2", "click Steve 10", "click Steve 11", "click Steve 24", "stands");
		assertTrue(out.contains("sees '§8Armor' (54 slots)"), out);
		assertTrue(out.contains("helmet=IRON_HELMET chestplate=GOLDEN_CHESTPLATE"), out);
		out = run("click Steve 11", "click Steve 24", "stands");
		assertTrue(out.contains("[chat to Steve] §cRemoved\n[chat to Steve] §cRemoved"), out);
		assertTrue(out.contains("helmet=AIR chestplate=AIR"), out);
		// Slot 49 leads from the Armor menu back to SelectMenu.
		assertTrue(run("click Steve 49").contains("sees '§8Create Armor Stand'"));
	}

	@Test
	void toolsToggleTheItemInHand() throws Exception {
		edit();
		// 28 puts a stone sword in hand and 13 then replaces it with a bow; a second click on 13
		// below empties the hand.
		String out = run("click Steve 4", "click Steve 28", "stands", "click Steve 13", "stands");
		assertTrue(out.contains("sees '§8Tools' (54 slots)"), out);
		assertTrue(out.contains("hand=STONE_SWORD") && out.contains("hand=BOW"), out);
		out = run("click Steve 13", "stands", "click Steve 49");
		assertTrue(out.contains("§cRemoved") && out.contains("hand=AIR") && out.contains("sees '§8Create Armor Stand'"), out);
	}

	@Test
	void theWoolButtonsFinishVisibleInvisibleOrCancel() throws Exception {
		edit();
		String out = run("click Steve 7", "stands");
		// Green finishes the stand visible and closes the editor; the close deletes nothing
		// because the map entry is already gone.
		assertTrue(out.contains("[chat to Steve] §aYour armor stand has been created.\nSteve has no inventory open\narmor stand at 0.0,64.0,0.0: visible=true"), out);
		assertTrue(ArmorStandGUI.getPlugin().armorstands.isEmpty());
		out = run("cmd Steve /armorstand", "click Steve 6", "stands");
		// After blue the listing holds one visible and one invisible stand, so blue finishes the
		// stand hidden.
		assertTrue(out.contains("§aYour armor stand has been created.") && out.contains("visible=true") && out.contains("visible=false"), out);
		out = run("cmd Steve /armorstand", "click Steve 8", "stands");
		assertTrue(out.contains("[chat to Steve] §cYour armor stand has been deleted."), out);
		// Splitting gives one more piece than there are matches, so two stands remain after red
		// deletes the third.
		assertEquals(2, out.split("armor stand at").length - 1, out);
		assertTrue(ArmorStandGUI.getPlugin().armorstands.isEmpty());
	}

	@Test
	void closingTheEditorRemovesTheStandButMovingBetweenMenusDoesNot() throws Exception {
		edit();
		// Going from Select to Arms, back, then to Armor closes each menu in turn, yet the stand
		// survives because Menu.open lifts the map entry during each switch.
		String out = run("click Steve 0", "click Steve 21", "click Steve 2", "stands");
		assertTrue(out.contains("arms=true"), out);
		assertEquals(1, ArmorStandGUI.getPlugin().armorstands.size());
		// Only a close with no new menu opening removes the stand.
		out = run("close Steve", "stands");
		assertTrue(out.contains("no armor stands"), out);
		assertTrue(ArmorStandGUI.getPlugin().armorstands.isEmpty());
	}

	@Test
	void clicksAreCancelledAndAnEmptySlotDoesNothing() throws Exception {
		edit();
		Player steve = ArmorStandGUI.getPlugin().armorstands.keySet().iterator().next();
		SelectMenu menu = new SelectMenu();
		menu.open(steve);
		// With slot 0 empty the click there carries no item, so MenuListener returns before
		// handleMenu; the later click on 7 still finishes the stand.
		menu.getInventory().setItem(0, null);
		String out = run("click Steve 0", "click Steve 7");
		assertFalse(out.contains("took"), out);
		assertTrue(out.contains("Steve has no inventory open"), out);
	}

	/** Starts with update-url at a page holding version, or at no page when version is null. */
	private void startWithPage(String version) throws Exception {
		File page = new File(folder, "latest.txt");
		if (version != null) Files.write(page.toPath(), (version + "\n").getBytes(StandardCharsets.UTF_8));
		// toURI gives a file URL, which URL.openStream reads like a web page; with a null version
		// no file is written, so opening it fails.
		start("update-url: '" + page.toURI() + "'\n");
	}

	@Test
	void updateCheckTellsTheConsoleAndOpsOfANewerVersion() throws Exception {
		startWithPage("9.9");
		// The check runs on a scheduler thread, so this polls up to 100 times every 50 ms, about
		// five seconds, for its log line.
		for (int i = 0; i < 100 && !output().contains("newer version"); i++) Thread.sleep(50);
		assertTrue(output().contains("[INFO] [ArmorStandGUI] A newer version is out: 9.9 (running 1.0)"), output());
		String out = run("join Op op", "join Guest");
		assertTrue(out.contains("[chat to Op] §eA newer version of ArmorStandGUI is out: §a9.9"), out);
		// Only the player joined with the op flag gets the chat line; Guest gets none.
		assertFalse(out.contains("[chat to Guest]"), out);
	}

	@Test
	void updateCheckIsQuietOnTheSameVersionAndCarriesOnWhenThePageCannotBeRead() throws Exception {
		startWithPage("1.0");
		server.stop();
		assertFalse(output().contains("newer") || output().contains("Could not check"), output());
		new File(folder, "latest.txt").delete();
		startWithPage(null);
		String out = run("join Op op", "cmd Op /armorstand");
		server.stop();
		// Two pieces mean exactly one warning: the first server, on the same version, logged none,
		// and the second, with no page, logged one.
		assertEquals(2, output().split("Could not check for updates").length, output());
		// A failed check leaves the plugin working: the command still opens the 9-slot menu and Op
		// gets no update message.
		assertTrue(out.contains("(9 slots)") && !out.contains("[chat to Op]"), out);
	}
}
