/*
 * Wraps the private "settings" SharedPreferences file. Both flags default to false, and the key is
 * null when none has been saved.
 */
package lantevik.live.tv.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app keeps between launches: the saved key, the theme and the login state.
 */
public class Prefs {

    private final SharedPreferences preferences;

    public Prefs(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getKey() {
        return preferences.getString("key", null);
    }

    public boolean isDarkTheme() {
        return preferences.getBoolean("dark_theme", false);
    }

    public void setDarkTheme(boolean darkTheme) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // get right after a set returns the new flag.
        preferences.edit().putBoolean("dark_theme", darkTheme).apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("logged_in", false);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean("logged_in", loggedIn).apply();
    }
}
