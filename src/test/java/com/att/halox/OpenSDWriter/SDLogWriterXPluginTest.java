/*
 * Tests runPlugin against the log file it appends to. One test writes three lines and reads them
 * back in order. The other passes null, wrongly typed or unpermitted input and checks each return
 * message and that no file appears.
 */
package com.att.halox.OpenSDWriter;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDLogWriterXPluginTest {

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * This is the same path that MyLogUtil builds, so the test reads exactly what the plug-in
     * wrote.
     */
    private final File log = new File(Environment.getExternalStorageDirectory(), context.getPackageName() + ".log");
    private final SDLogWriterXPlugin plugin = new SDLogWriterXPlugin();

    @Test
    public void appendsEachLineWithItsTagInOrder() throws Exception {
        shadowOf(context).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        assertEquals("SDLogWriter Done!", plugin.runPlugin("Demo", context, "first line"));
        assertEquals("SDLogWriter Done!", plugin.runPlugin("Demo", context, "second line"));
        plugin.runPlugin(null, context, "untagged");
        List<String> lines = Files.readAllLines(log.toPath());
        assertEquals(3, lines.size());
        // Index 23 skips the fixed-width timestamp, leaving the space and then "tag: message".
        assertEquals(" Demo: first line", lines.get(0).substring(23));
        assertEquals(" Demo: second line", lines.get(1).substring(23));
        // A null tag falls back to xLogAgent instead of failing.
        assertEquals(" xLogAgent: untagged", lines.get(2).substring(23));
    }

    @Test
    public void refusesWhatItCannotWrite() {
        // Only read access is granted here, so even valid input at 115 is refused.
        shadowOf(context).grantPermissions(READ_EXTERNAL_STORAGE);
        assertEquals("SDLogWriter Null!", plugin.runPlugin("Demo", context, null));
        assertEquals("SDLogWriter Null!", plugin.runPlugin("Demo", null, "line"));
        assertEquals("context is not Context type ,give up!", plugin.runPlugin("Demo", "not a context", "line"));
        assertEquals("SDLogWriter Null!", plugin.runPlugin("Demo", context, "line"));
        shadowOf(context).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Once write access is granted, a non-String payload gets its own message instead of being
        // written.
        assertEquals("data is not String in SDLogWriterXPlugin.runPlugin !", plugin.runPlugin("Demo", context, 42));
        // Every call above was refused, so none of them may have created the log.
        assertFalse(log.exists());
    }
}
