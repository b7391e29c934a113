/*
 * Runs the plugin end to end on the Bukkit stub: each test types console lines into Bukkit.main,
 * which loads the plugin from target/classes, and then checks the captured output. A line "join
 * Name perm..." adds a player holding only those permissions, and "quit Name" removes that player.
 * "Name /cmd args" runs a command as that player, and a bare "/cmd args" runs it as the console.
 * Deleting config.yml around each test makes every run start without one.
 */
package me.sollenix.CJM;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

    /**
     * The stub's data folder, which sits beside target/classes and is named after the plugin.
     */
    private final File config = new File("target/CJM/config.yml");

    @Before
    @After
    public void clean() {
        config.delete();
    }

    private InputStream typed(String lines) {
        return new ByteArrayInputStream(lines.getBytes());
    }

    private String run(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Both streams are swapped before main, because main builds its Scanner on System.in.
        System.setIn(in);
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.main(new String[] {"target/classes"});
        return out.toString("UTF-8");
    }

    @Test
    public void enableCopiesConfigAndBroadcastsVersion() throws Exception {
        assertTrue(run(typed("")).contains("§7Version: §f1.0\n"));
        assertTrue(config.exists());
    }

    @Test
    public void joinAndQuit() throws Exception {
        assertTrue(run(typed("join Steve\nquit Steve\n")).contains("§eSteve §7joined the server\n§eSteve §7left the server\n"));
    }

    @Test
    public void fakeJoin() throws Exception {
        assertTrue(run(typed("join Steve cjm.fakejoin\nSteve /fakejoin Alex\n")).contains("§eAlex §7joined the server\n"));
    }

    @Test
    public void fakeDisconnect() throws Exception {
        assertTrue(run(typed("/fakedisconnect Alex\n")).contains("§eAlex §7left the server\n"));
    }

    @Test
    public void reloadReadsTheEditedConfigAndItsSilentMode() throws Exception {
        String out = run(new SequenceInputStream(typed("join Steve cjm.reload\n"), new FilterInputStream(typed("Steve /cjm reload\n"
                + "join Ann cjm.silent\njoin Bob\nquit Ann\nquit Bob\n")) {
            // Rewrites config.yml on each read of this second part. That read only happens after
            // onEnable has copied the default, so /cjm reload then loads the edited file.
            @Override
            public int read(byte[] bytes, int offset, int length) throws IOException {
                Files.write(config.toPath(), "join: '%player% in'\nquit: '%player% out'\nsilent-mode: true\n".getBytes());
                return super.read(bytes, offset, length);
            }
        }));
        assertTrue(out.contains("[Steve] §aConfiguration reloaded\nBob in\nBob out\n") && !out.contains("Ann"));
    }

    @Test
    public void refusalsAndHelp() throws Exception {
        String out = run(typed("join Steve\nSteve /fakejoin Alex\nSteve /fakedisconnect Alex\nSteve /cjm reload\njoin Ann cjm.fakejoin "
                + "cjm.fakedisconnect\nAnn /fakejoin\nAnn /fakejoin B C\nAnn /fakedisconnect\nAnn /fakedisconnect B C\n"
                + "Ann /cjm\nAnn /cjm other\n/cjm reload\n"));
        // Four pieces mean three refusals, one for each command Steve lacks permission for.
        assertTrue(out.split("\\[Steve\\] §cNo permission\n").length == 4);
        // Seven pieces mean that each of Ann's six bare or wrong-sized commands printed help.
        assertTrue(out.split("\\[Ann\\] §aHELP CJM\n").length == 7);
        assertTrue(out.contains("No puedes ejectuar comandos desde consola\n"));
    }
}
