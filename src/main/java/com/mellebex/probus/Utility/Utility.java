package com.mellebex.probus.Utility;

/**
 * The XML helpers of BasicUtility under the name some screens use (getDocElement is
 * BasicUtility's), and the address setting: the app's fixed server addresses pass through
 * serverAddress, so a run can point them at another host.
 */
public class Utility extends BasicUtility {

    /**
     * The url with its host 203.0.113.10 or service.example replaced by the system property
     * probus.server (host:port) when that is set; otherwise the url unchanged.
     */
    public static String serverAddress(String url) {
        String server = System.getProperty("probus.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        return url.replace("//203.0.113.10/", "//" + server + "/").replace("//service.example/", "//" + server + "/");
    }
}
