/*
 * Runs process-wide startup. MultiDex is installed when the base context attaches. onCreate then
 * loads saved settings into AppConfig, opens the database, sets a StrictMode VM policy, and
 * initialises OneSignal push, Firebase Analytics and AdMob. The activities read AppConfig.prefs,
 * darkTheme and loggedIn in their onCreate, so these are set here before any activity starts.
 */
package lantevik.live.tv.Activity;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.officeit.indo.R;
import com.onesignal.OneSignal;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.config.Prefs;
import lantevik.live.tv.database.DatabaseHelper;

public class MyApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that classes in secondary dex files can be loaded
        // before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Saved settings
        AppConfig.prefs = new Prefs(getApplicationContext());
        // Copied into static fields that activities read when choosing a theme and labelling the
        // login menu item.
        AppConfig.darkTheme = AppConfig.prefs.isDarkTheme();
        AppConfig.loggedIn = AppConfig.prefs.isLoggedIn();

        // Initialize Database
        DatabaseHelper databaseHelper = new DatabaseHelper(getApplicationContext());
        // getWritableDatabase opens or creates the database, and the helper's onCreate is then
        // called directly on the opened handle.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        databaseHelper.onCreate(db);

        // Initialize strict mode
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }

        // Initialize OneSignal for push notification
        OneSignal.Builder oneSignalBuilder = OneSignal.startInit(getApplicationContext());
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications, and the device is unsubscribed when notifications are turned off.
        oneSignalBuilder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        oneSignalBuilder.unsubscribeWhenNotificationsAreDisabled(true);
        oneSignalBuilder.init();

        // Initialize FirebaseAnalytics for Analytics
        FirebaseAnalytics.getInstance(getApplicationContext());

        // Admob Ads
        MobileAds.initialize(
                getApplicationContext(),
                getApplicationContext().getString(R.string.admob_app_id)
        );

    }
}
