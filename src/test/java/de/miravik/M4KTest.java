package de.miravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/**
 * Runs M4K in the stand-in server, which loads it from plugin.yml, and fires deaths through the
 * server's PluginManager.
 */
public class M4KTest {
	
	/**
	 * Gives each test an empty plugins folder, so one test's config.yml never reaches another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer host;
	
	@Before
	public void start() throws Exception {
		// Redirecting before the server is built also captures output from enabling; autoflush
		// keeps the buffer current for said().
		System.setOut(new PrintStream(out, true, "UTF-8"));
		host = new StandInServer(folder.getRoot());
	}
	
	@After
	public void restore() {
		System.setOut(console);
	}
	
	private double steve() {
		return host.economy.getBalance("Steve");
	}
	
	private String said() throws Exception {
		return out.toString("UTF-8");
	}
	
	@Test
	public void enableHooksEconomyAndRegistersListener() {
		// assertSame requires the very instance registered with the services manager.
		assertSame(host.economy, ((M4K) host.plugin).economy);
		assertTrue(host.server.getPluginManager().listeners.get(0) instanceof M4KListener);
	}
	
	@Test
	public void playerKillPaysOnceWithMessage() throws Exception {
		host.death("Alex Steve");
		// PlayerDeathEvent extends EntityDeathEvent, so callEvent can reach handlers of both
		// types; exactly 2.0 proves a single payment.
		assertEquals(2.0, steve(), 0);
		assertTrue(said().contains("[to Steve] §3You have been given 2.0 Dollars."));
	}
	
	@Test
	public void listedMonsterPaysWithoutMessage() throws Exception {
		host.death("ZOMBIE Steve");
		assertEquals(1.5, steve(), 0);
		assertFalse(said().contains("given"));
	}
	
	@Test
	public void listedAnimalPays() {
		host.death("COW Steve");
		assertEquals(1.0, steve(), 0);
	}
	
	@Test
	public void noKillerSuicideOrCreativeKillerPaysNothing() {
		// These cover no killer, a non-monster victim with no killer, a self-kill, and kills by a
		// CREATIVE player.
		host.death("ZOMBIE");
		host.death("Alex");
		host.death("Steve Steve");
		host.death("Alex Steve CREATIVE");
		host.death("ZOMBIE Steve CREATIVE");
		host.death("COW Steve CREATIVE");
		assertEquals(0, steve(), 0);
	}
	
	private static Map<String, Map<String, Object>> read(File config) throws Exception {
		try (FileInputStream in = new FileInputStream(config)) {
			return new Yaml().load(in);
		}
	}
	
	@Test
	public void firstStartWritesDefaults() throws Exception {
		// start() already built a server over this folder, so the defaults are on disk before the
		// test body runs.
		Map<String, Map<String, Object>> saved = read(new File(folder.getRoot(), "M4K/config.yml"));
		assertEquals(1.5, saved.get("Monsters").get("MoneyPerKill"));
		assertTrue(((List<?>) saved.get("Monsters").get("EntityList")).contains("WITHER_SKULL"));
		assertTrue(((List<?>) saved.get("Animals").get("EntityList")).contains("VILLAGER"));
	}
	
	@Test
	public void editedConfigIsReadAndKept() throws Exception {
		File root = folder.newFolder("edited");
		File config = new File(root, "M4K/config.yml");
		config.getParentFile().mkdirs();
		String yaml = "General:\n  DepositMessage: 'Got %amount% %currency%'\nAnimals:\n  MoneyPerKill: 3\n  MessagePerKill: true\nMonsters:\n  EntityList: [SKELETON]\n";
		Files.write(config.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
		// Rebuilds the server over the edited folder so the plug-in reads the hand-written file.
		host = new StandInServer(root);
		host.death("COW Steve");
		host.death("ZOMBIE Steve");
		// The cow pays the edited 3; the zombie pays nothing because the monster list now holds
		// only SKELETON.
		assertEquals(3.0, steve(), 0);
		assertTrue(said().contains("[to Steve] Got 3.0 Dollars"));
		Map<String, Map<String, Object>> saved = read(config);
		assertEquals("Got %amount% %currency%", saved.get("General").get("DepositMessage"));
		// YAML keeps an unquoted 3 as an Integer, so it must compare to 3, not 3.0.
		assertEquals(3, saved.get("Animals").get("MoneyPerKill"));
		assertEquals(Arrays.asList("SKELETON"), saved.get("Monsters").get("EntityList"));
		// Keys missing from the edited file are filled in with their defaults when the config is
		// saved.
		assertEquals(1.5, saved.get("Monsters").get("MoneyPerKill"));
		assertEquals(2.0, saved.get("Players").get("MoneyPerKill"));
	}
}
