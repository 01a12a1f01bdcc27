/*
 * Stand-in for the AdMost SDK's own remote config (admost.sdk.base.AdMostRemoteConfig, served by AdMost's
 * servers): a key's value is the system property "admost.rc.<key>", else the caller's default.
 */
package admost.sdk.base;

public class AdMostRemoteConfig {
    private static final AdMostRemoteConfig INSTANCE = new AdMostRemoteConfig();

    public static AdMostRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = System.getProperty("admost.rc." + key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
