package de.miravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Runs M4K in the stand-in server, which loads it from plugin.yml, and fires deaths through the
 * server's PluginManager.
 */
public class M4KTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer host;
	
	@Before
	public void start() throws Exception {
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
		assertSame(host.economy, ((M4K) host.plugin).economy);
		assertTrue(host.server.getPluginManager().listeners.get(0) instanceof M4KListener);
	}
	
	@Test
	public void playerKillPaysOnceWithMessage() throws Exception {
		host.death("Alex Steve");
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
		host.death("ZOMBIE");
		host.death("Alex");
		host.death("Steve Steve");
		host.death("Alex Steve CREATIVE");
		host.death("ZOMBIE Steve CREATIVE");
		host.death("COW Steve CREATIVE");
		assertEquals(0, steve(), 0);
	}
}
