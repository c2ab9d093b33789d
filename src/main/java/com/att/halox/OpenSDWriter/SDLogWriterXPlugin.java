package com.att.halox.OpenSDWriter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.att.halox.OpenSDWriter.utils.xLogAgent;
import com.mycomm.IProtocol.bridge.IPlugin;
import com.mycomm.IProtocol.bridge.PluginCallBack;

//把日志记录到SD卡上的文件里面
public class SDLogWriterXPlugin implements IPlugin {

    private Context mContext;
    private PluginCallBack pluginCallBack;

    /*
    TAG/PluginID()
       +---> returned String value is the plugin id
     */
    @Override
    public String PluginID() {
        return "SDLogWriter";
    }

    @Override
    public void installPlugin() {

    }

    /*
    TAG/runPlugin()
      +---> parameter 「 Object data 」means  the log message to write
      +---> returns a status String describing the result
    */
    @Override
    public Object runPlugin(String strFlag, Object context, Object data) {

        Log.d(SDLogWriterXPlugin.class.getSimpleName(), "in Open SDLogWriterXPlugin.runPlugin ........");

        // Checked before the context, so a call with null data never stores a context.
        if (data == null) {
            Log.d(SDLogWriterXPlugin.class.getSimpleName(), "the third parameter of (String flag, Object context, Object data) which you give to plugin is null ,give up!");
            return "SDLogWriter Null!";
        }

        /*
             TAG/context
               +---> must be a Context; it is kept after the first successful call.
             */
        if (context == null) {
            // Rejected even when a context was stored earlier, so callers must pass a non-null
            // object on every call.
            Log.d(SDLogWriterXPlugin.class.getSimpleName(), "the context parameter is null in SDLogWriterXPlugin,give up!");
            return "SDLogWriter Null!";
        } else if (mContext == null) {

            // The type is checked only until the first Context is stored. After that, any non-null
            // object passes and the stored Context is used.
            if (context instanceof Context) {
                mContext = (Context) context;

            } else {
                Log.d(SDLogWriterXPlugin.class.getSimpleName(), "context is null in SDLogWriterXPlugin ,give up!");
                return "context is not Context type ,give up!";
            }
        }

        /*
           both storage permissions must be granted.
         */
        int readPermissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If either permission is missing, the method returns before anything is written.
        if (readPermissionCheck == PackageManager.PERMISSION_GRANTED && writePermissionCheck == PackageManager.PERMISSION_GRANTED) {

        } else {
            Log.d(SDLogWriterXPlugin.class.getSimpleName(), "no sdcard read or write permission in SDLogWriterXPlugin,give up!");
            return "SDLogWriter Null!";
        }


        /*
           jobs relate the data logic.
        */
        if (data instanceof String) {

            //do-log-things here.
            xLogAgent.processLog(mContext, strFlag, (String) data);

            return "SDLogWriter Done!";

        } else {
            Log.d(SDLogWriterXPlugin.class.getSimpleName(), "data is not String in SDLogWriterXPlugin.runPlugin ,give up!");
            return "data is not String in SDLogWriterXPlugin.runPlugin !";
        }

    }

    @Override
    public void uninstallPlugin() {

    }
}
