// Stand-in for the host app's plug-in callback type; the plug-in calls none of its members.
package com.mycomm.IProtocol.bridge;

public interface PluginCallBack {
}
