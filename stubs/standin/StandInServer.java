// Stand-in for a Minecraft server: it loads the plug-in named in plugin.yml and hands it deaths.
package standin;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	
	public final Server server = new Server();
	public final StandInEconomy economy = new StandInEconomy("Dollar", "Dollars");
	public final JavaPlugin plugin;
	
	/**
	 * Registers the economy, then creates the plug-in named in plugin.yml, gives it its data
	 * folder plugins/<name>/ and enables it.
	 */
	public StandInServer(File pluginsFolder) throws Exception {
		server.getServicesManager().register(Economy.class, economy);
		InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml");
		Map<String, Object> description = new Yaml().load(in);
		in.close();
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}
	
	/**
	 * Fires the death on a line VICTIM [KILLER [GAMEMODE]]: an EntityDeathEvent when VICTIM
	 * names an EntityType, else a PlayerDeathEvent.
	 */
	public void death(String line) {
		String[] words = line.trim().split("\\s+");
		Player killer = null;
		if (words.length > 1)
			killer = new Player(words[1], words.length > 2 ? GameMode.valueOf(words[2]) : GameMode.SURVIVAL, null);
		EntityDeathEvent event;
		try {
			event = new EntityDeathEvent(new LivingEntity(EntityType.valueOf(words[0]), killer));
		} catch (IllegalArgumentException e) {
			event = new PlayerDeathEvent(new Player(words[0], GameMode.SURVIVAL, killer));
		}
		server.getPluginManager().callEvent(event);
		if (killer != null)
			System.out.println(killer.getName() + ": " + economy.getBalance(killer.getName()));
	}
	
	/** Starts the plug-in, fires a death for each line of standard input, then disables it. */
	public static void main(String[] args) throws Exception {
		StandInServer host = new StandInServer(new File("plugins"));
		Scanner input = new Scanner(System.in, StandardCharsets.UTF_8.name());
		while (input.hasNextLine()) {
			String line = input.nextLine();
			if (!line.trim().isEmpty())
				host.death(line);
		}
		host.plugin.onDisable();
	}
}
