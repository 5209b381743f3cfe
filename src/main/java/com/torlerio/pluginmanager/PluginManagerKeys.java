/*
 * Loads the properties once, in a static initializer, and answers every key and mode lookup from
 * them.
 */
package com.torlerio.pluginmanager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The game's keys and modes, read once from pluginmanager.properties, the first of that name on
 * the class path.
 */
public class PluginManagerKeys {

    private static final Properties keys = new Properties();

    static {
        try (InputStream in = PluginManagerKeys.class.getResourceAsStream("/pluginmanager.properties")) {
            keys.load(in);
        } catch (IOException e) {
            // If the read fails, class initialisation fails, so every later use of this class
            // throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static String getIronSourceAppKey() {
        // A missing key gives the empty string rather than null.
        return keys.getProperty("ironSourceAppKey", "");
    }

    public static String getTenjinApiKey() {
        return keys.getProperty("tenjinApiKey", "");
    }

    public static boolean isIronSourceDebugMode() {
        // parseBoolean is true only for "true" in any letter case, so a missing or misspelled
        // value reads as false.
        return Boolean.parseBoolean(keys.getProperty("ironSourceDebugMode"));
    }

    public static boolean isTestMode() {
        return Boolean.parseBoolean(keys.getProperty("testMode"));
    }
}
