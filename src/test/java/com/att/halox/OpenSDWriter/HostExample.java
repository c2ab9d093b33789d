/*
 * Runs the plug-in the way a host app would under Robolectric. It grants storage access, prints
 * the plug-in ID, installs the plug-in, runs it once per configured line, uninstalls it, then
 * prints the log file it wrote.
 */
package com.att.halox.OpenSDWriter;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;

import com.mycomm.IProtocol.bridge.IPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

// The host app's part: mvn -q test -Dtest=HostExample -Dtag=Demo -Dlines="first line|second line"
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // The tests show that without write permission runPlugin returns "SDLogWriter Null!" and
        // writes nothing.
        shadowOf(context).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        IPlugin plugin = new SDLogWriterXPlugin();
        System.out.println(plugin.PluginID());
        plugin.installPlugin();
        // The pipe is escaped because split takes a regex; with no lines property a single "hello"
        // line is run.
        for (String line : System.getProperty("lines", "hello").split("\\|")) {
            // Without -Dtag the tag is null, which the test shows gets logged as xLogAgent.
            System.out.println(plugin.runPlugin(System.getProperty("tag"), context, line));
        }
        plugin.uninstallPlugin();
        Files.readAllLines(new File(Environment.getExternalStorageDirectory(), context.getPackageName() + ".log").toPath())
                .forEach(System.out::println);
    }
}
