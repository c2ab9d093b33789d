/*
 * Forwards one log message, with its context, to MyLogUtil.d.
 */
package com.att.halox.OpenSDWriter.utils;

import android.content.Context;

public class xLogAgent {

    private static final String LogTag = xLogAgent.class.getSimpleName();

    public static void processLog(Context context, String TAG, String strLog) {
        // A null tag is replaced by this class's simple name, "xLogAgent", so the tag passed on is
        // never null.
        MyLogUtil.d(context, TAG == null ? LogTag : TAG, strLog);
    }

}
