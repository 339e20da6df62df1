/*
 * Tests the plugin end to end. Each case builds a temporary server folder, starts a server process
 * in it with this class path, writes console lines to its input, and checks the whole output or
 * the saved storage.yml. folder writes spigot.yml with the bungeecord flag and, when saved is
 * true, three Citizens NPCs, of which only Lobby (id 0) and Worlds (id 1) are in storage. Lines
 * starting with / are commands from the player; the other words drive the process.
 */
package com.solbemex.citizensserverselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;

/** Saved NPCs: Steve looks at Lobby (0) at yaw 0, at Worlds (1) at -90, at Citizens' own 2 at 90. */
public class MainTest {
    /**
     * Path of the plugin's storage file inside the temporary folder.
     */
    static final String STORAGE = "plugins/CitizensServerSelector/storage.yml";

    static File folder(boolean bungeecord, boolean saved) throws IOException {
        File dir = Files.createTempDirectory("css").toFile();
        write(dir, "spigot.yml", "settings: {bungeecord: " + bungeecord + "}");
        if (saved) {
            // Id 2 exists only in Citizens' saves, so it is an NPC the plugin does not manage.
            write(dir, "plugins/Citizens/saves.yml", "- {id: 0, location: 'world,0,64,3,180,0', skin: Lobby}\n"
                    + "- {id: 1, location: 'world,3,64,0,90,0'}\n- {id: 2, location: 'world,-3,64,0,0,0'}");
            // Lobby has no counter-type and counts the servers lobby and hub, as the proxy tests
            // expect; Worlds counts the world named world.
            write(dir, STORAGE, "Lobby: {name-line: '&bLobby', location: 'world,0,64,3,180,0', citizens-id: 0,"
                    + " counter-line: '&a{players} online', target-counter: lobby/hub, command: css}\nWorlds: {name-line: Worlds, location: 'world,3,64,0,90,0',"
                    + " citizens-id: 1, counter-line: '{players} here, %online% online', counter-type: WORLD, target-counter: world}");
        }
        return dir;
    }

    static void write(File dir, String path, String text) throws IOException {
        new File(dir, path).getParentFile().mkdirs();
        Files.write(new File(dir, path).toPath(), text.getBytes());
    }

    static String read(File dir, String path) throws IOException {
        return new String(Files.readAllBytes(new File(dir, path).toPath()));
    }

    static String run(File dir, String... lines) throws IOException {
        return start(dir, "v1_12_R1", lines);
    }

    /**
     * Runs a new JVM in dir with the test class path and passes the version as its argument, so
     * relative files such as spigot.yml resolve inside dir.
     */
    static String start(File dir, String version, String... lines) throws IOException {
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "standin.StandInServer", version).directory(dir).redirectErrorStream(true).start();
        try (OutputStream in = p.getOutputStream()) {
            // Closing the stream ends the process's input after the last line.
            in.write(String.join("\n", lines).getBytes());
        }
        // With \A as the delimiter, next() returns the whole output, waiting until the process
        // closes it.
        String out = new Scanner(p.getInputStream()).useDelimiter("\\A").next();
        // Any run whose output contains Exception fails.
        has(out, "!Exception");
        return out;
    }

    /** Each part is in text, or not when it starts with '!'. */
    static void has(String text, String... parts) {
        // For !Lobby the check is that the text does not contain Lobby; for Lobby, that it does.
        for (String part : parts) assertTrue(part + " in " + text, part.startsWith("!") != text.contains(part.replaceFirst("^!", "")));
    }

    @Test
    public void startRegistersCssForTheServerVersion() throws IOException {
        has(start(folder(true, false), "v1_8_R1", "/css"), "/css create");
        // The version is refused: the severe message appears, the plugin is disabled, and /css is
        // unknown.
        has(start(folder(true, false), "v1_7_R4", "/css"), "SEVERE: Server version bukkit is not supported.", "Disabling", "Unknown command.");
    }

    @Test
    public void withoutBungeecordServerNpcRefusedWorldsStillRefresh() throws IOException {
        // With bungeecord off, Lobby is expected to fail to spawn, setcounter server is refused,
        // and Worlds still counts Steve as 1 here after a tick.
        has(run(folder(false, true), "tp 0 64 0 -90 0", "/css setcounter server x", "tick", "list"), "I can't spawn Lobby because", "Lobby (despawned)", "!: Lobby",
                "Error: Server counters need", ": 1 here");
    }

    @Test
    public void loadsSavedNpcsWithBothLines() throws IOException {
        // Stands sit 2.25 above and 0.25 below y 64, so at 66.25 and 63.75; with no proxy answer
        // the counter reads 0.
        has(run(folder(true, true), "list"), "stand at world,0.0,66.25,3.0,180.0,0.0: Lobby", "stand at world,0.0,63.75,3.0,180.0,0.0: 0 online", ": Worlds");
    }

    @Test
    public void serverCounterSumsProxyAnswers() throws IOException {
        // Lobby counts lobby and hub, 3 + 5 = 8; other is not one of its keys.
        has(run(folder(true, true), "proxy lobby 3", "proxy hub 5", "proxy other 7", "tick", "list"), ": 8 online");
    }

    @Test
    public void worldCounterAndPlaceholders() throws IOException {
        File dir = folder(true, true);
        // Steve and Alex in world give 2 here, and %online% stays as written.
        has(run(dir, "join Alex world", "join Bob nether", "tick", "list"), ": 2 here, %online% online");
        new File(dir, "plugins/PlaceholderAPI").mkdirs();
        // With the PlaceholderAPI folder, only Steve is in world (1 here) while 2 players are
        // online.
        has(run(dir, "join Alex nether", "tick", "list"), ": 1 here, 2 online");
    }

    @Test
    public void listByPriorityAloneAndForUnknownWord() throws IOException {
        String out = run(folder(true, false), "/css", "/css nope");
        // A bare /css and an unknown word both print the full list in priority order, so the
        // sequence appears twice.
        assertTrue(out.matches("(?s)(.*create.*setname.*setdesc.*setskin.*setcounter.*setcmd.*remove - ){2}.*"));
    }

    @Test
    public void setdescOnNpcLookedAt() throws IOException {
        // With no arguments it prints the usage line. Yaw 180 faces no NPC and yaw 90 faces the
        // unmanaged id 2. Yaw 0 faces Lobby, whose counter reads 2 players after hub answers 2.
        has(run(folder(true, true), "/css setdesc", "tp 0 64 0 180 0", "/css setdesc x", "tp 0 64 0 90 0", "/css setdesc x", "tp 0 64 0 0 0",
                "/css setdesc {players} players", "proxy hub 2", "tick", "list"),
                "Usage: /css setdesc", "Error: You must look at a NPC", "Error: The target NPC is not managed", ": 2 players");
    }

    @Test
    public void setskinOnNpcLookedAt() throws IOException {
        // Two words get the usage line; at yaw -90 the skin goes to Worlds, id 1.
        has(run(folder(true, true), "/css setskin a b", "tp 0 64 0 -90 0", "/css setskin Notch", "list"), "Usage: /css setskin", "npc 1 at world,3.0,64.0,0.0,90.0,0.0 skin Notch");
    }

    @Test
    public void clickRunsOnlyAStoredCommand() throws IOException {
        String out = run(folder(true, true), "click 0", "click 1", "click 2");
        // Only click 0 (Lobby, command css) runs anything, so css create appears once and the
        // split gives 2 parts.
        assertEquals(2, out.split("css create").length);
        has(out, "!Unknown command.");
    }

    @Test
    public void npcRemovedThroughCitizensIsForgotten() throws IOException {
        File dir = folder(true, true);
        // Removing id 0 through Citizens drops Lobby's stands and section; removing the unmanaged
        // id 2 changes nothing for the plugin.
        has(run(dir, "npcremove 0", "npcremove 2", "list", "/css"), "!: Lobby", "!: 0 online", "css create");
        has(read(dir, STORAGE), "!Lobby");
    }

    @Test
    public void createComesBackAfterRestart() throws IOException {
        File dir = folder(true, false);
        has(run(dir, "tp 1 64 2 0 0", "/css create &bLobby Two"), "NPC Lobby Two created!");
        has(read(dir, STORAGE), "Lobby Two:\n  name-line: '&bLobby Two'\n  location: world,1.0,64.0,2.0,0.0,0.0\n  citizens-id: 0");
        // A restart rebuilds the stand at 66.25 from storage alone.
        has(run(dir, "list"), "npc 0 at world,1.0,64.0,2.0", "stand at world,1.0,66.25,2.0,0.0,0.0: Lobby Two");
    }

    @Test
    public void setnameMovesSectionWithTargets() throws IOException {
        File dir = folder(true, true);
        run(dir, "/css setskin Notch", "/css setname &cHub", "/css setname &aHub");
        // &cHub and &aHub both give the key Hub, and the old Lobby section, with its skin and
        // lobby/hub targets, moves under it.
        has(read(dir, STORAGE), "!Lobby", "Hub:\n  name-line: '&aHub'", "skin-name: Notch");
        has(run(dir, "proxy lobby 3", "proxy hub 5", "tick", "list"), ": Hub", ": 8 online");
    }

    @Test
    public void setcounterChangesWhatIsCounted() throws IOException {
        String out = run(folder(true, true), "/css setcounter moon x", "/css setcounter world world/nether", "join Alex nether", "tick", "list");
        // moon fails the server|world match; world/nether then counts Steve in world plus Alex in
        // nether, 2.
        has(out, "Usage: /css setcounter <server|world> <key/key...>", ": 2 online");
    }

    @Test
    public void setcmdIsRunOnClick() throws IOException {
        // Worlds had no command; after setcmd css, a click on id 1 runs /css and prints the list.
        has(run(folder(true, true), "tp 0 64 0 -90 0", "/css setcmd css", "click 1"), "css create");
    }

    @Test
    public void removeNpcLookedAt() throws IOException {
        File dir = folder(true, true);
        // The default view targets Lobby, id 0, which must be gone from the listing, the storage
        // and Citizens' saves.
        has(run(dir, "/css remove", "list"), "!npc 0", "!: Lobby");
        has(read(dir, STORAGE), "!Lobby");
        has(read(dir, "plugins/Citizens/saves.yml"), "!id: 0");
    }

    @Test
    public void subcommandsNeedTheirWordsAndAnNpc() throws IOException {
        String out = run(folder(true, false), "/css create", "/css setname", "/css setcmd", "/css setname x", "/css setcounter server x", "/css setcmd x", "/css remove");
        has(out, "Usage: /css create <name>", "Usage: /css setname <name>", "Usage: /css setcmd <command>");
        // The first three lack words and get usage lines; the last four each fail the target
        // lookup, giving 4 messages and 5 parts.
        assertEquals(5, out.split("You must look at a NPC").length);
    }
}
