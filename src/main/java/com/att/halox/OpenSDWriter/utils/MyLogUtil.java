/*
 * Logs a debug message to logcat and appends it to a file named after the app's package in the
 * external storage root, after a millisecond timestamp and the tag.
 */
package com.att.halox.OpenSDWriter.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//Log.d, and the line appended to a file on the SD card
public class MyLogUtil {

    public static void d(Context context, String tag, String msg) {
        Log.d(tag, msg);
        File logFile = new File(Environment.getExternalStorageDirectory(), context.getPackageName() + ".log");
        // This pattern always gives 23 characters, which is why the tests cut each line at index
        // 23.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // Append mode keeps earlier lines, and an I/O failure only goes to logcat, so callers
        // never see it.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e(MyLogUtil.class.getSimpleName(), "cannot write " + logFile, e);
        }
    }
}
