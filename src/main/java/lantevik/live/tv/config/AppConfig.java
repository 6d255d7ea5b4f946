/*
 * Holds process-wide static settings that screens read directly. SettingActivity and AppHelper
 * write darkTheme and loggedIn both here and in Prefs so the two stay in step.
 */
package lantevik.live.tv.config;

import java.util.ArrayList;

import lantevik.live.tv.item.VideoItem;

/**
 * App-wide settings. darkTheme and loggedIn are read from prefs when the app starts.
 */
public class AppConfig {

    public static boolean darkTheme = false;
    /** 0, 1 and 2 give grids of 2, 3 and 4 columns. */
    public static int layoutType = 1;
    /** The key that the saved key must match before lists are loaded. */
    public static String packageId = "com.officeit.indo";
    public static boolean showLoginMenu = true;
    public static boolean loggedIn = false;

    public static String companyName = "Live TV";
    public static String email = "support@example.com";
    public static String website = "https://www.example.com";
    public static String contact = "+1 555 0100";

    /** The app's server; on this machine the stand-in in stubs/api. */
    public static String apiUrl = "http://localhost:8080/api.php";

    /** The channel that the player loaded last. */
    public static ArrayList<VideoItem> tvList = new ArrayList<>();

    /**
     * Null until assigned. SettingActivity's switch and AppHelper.saveLogin call it directly, so
     * it must be set before either one runs.
     */
    public static Prefs prefs;
}
