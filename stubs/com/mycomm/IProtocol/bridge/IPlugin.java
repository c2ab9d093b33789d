// Stand-in for the host app's plug-in API, which no registry serves.
package com.mycomm.IProtocol.bridge;

public interface IPlugin {

    String PluginID();

    void installPlugin();

    Object runPlugin(String strFlag, Object context, Object data);

    void uninstallPlugin();
}
