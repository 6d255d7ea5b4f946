/*
 * Robolectric tests of Home, Settings, About and the login flow, built on ApiTestBase's server and
 * request counter. Each test builds activities with setup() and reads started intents, dialogs and
 * toasts through shadows. The login test depends on AppHelper recreating the screen, so it checks
 * the menu on a freshly built Home each time.
 */
package lantevik.live.tv.Activity;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.officeit.indo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lantevik.live.tv.ApiTestBase;
import lantevik.live.tv.config.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ApiTestBase {

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Turns a started intent's component back into its class, and fails the test if the class
     * cannot be loaded.
     */
    static Class<?> classOf(android.content.Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeOpensWithItsMenuAndAnEmptyGridAndSendsNoRequest() throws Exception {
        MainActivity home = home();
        Menu menu = home.navView.getMenu();
        // Five drawer entries, with the login entry titled for a user who is logged out.
        assertEquals(5, menu.size());
        assertEquals("Login", home.loginMenuItem.getTitle().toString());
        assertNull(home.recyclerView.getAdapter());
        // The short sleep gives any stray background request time to reach the server before the
        // count is checked.
        Thread.sleep(200);
        await(() -> true);
        assertEquals(0, server.requests.get());
        // loadBanner's AdView is expected as the first child of the adView container.
        assertTrue(((ViewGroup) home.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity home = home();
        int[] ids = {R.id.nav_favourite, R.id.nav_top, R.id.nav_cat, R.id.nav_set};
        Class<?>[] screens = {Favourite_Activity.class, Most_Activity.class, CategoryActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.onNavigationItemSelected(home.navView.getMenu().findItem(ids[i]));
            assertEquals(screens[i], classOf(shadowOf(home).getNextStartedActivity()));
        }
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsSwitchesTheThemeAndGoesBackHome() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The click toggles the switch, which runs its listener: AppConfig and Prefs both change,
        // and the screen recreates.
        settings.findViewById(R.id.dark_theme).performClick();
        assertTrue(AppConfig.darkTheme);
        assertTrue(AppConfig.prefs.isDarkTheme());
        settings.findViewById(R.id.about).performClick();
        assertEquals(AboutActivity.class, classOf(shadowOf(settings).getNextStartedActivity()));
        settings.onBackPressed();
        // Calling onBackPressed directly covers the toolbar arrow as well, because the arrow calls
        // the same method.
        assertEquals(MainActivity.class, classOf(shadowOf(settings).getNextStartedActivity()));
        assertTrue(settings.isFinishing());

        TypedValue primary = new TypedValue();
        // A fresh Home is built after the switch, so its resolved primary colour reflects the dark
        // theme chosen above.
        home().getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFF37474F, primary.data);
    }

    @Test
    public void aboutShowsTheContactDetails() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(AppConfig.companyName, about.companyView.getText().toString());
        assertEquals(AppConfig.email, about.emailView.getText().toString());
        assertEquals(AppConfig.website, about.websiteView.getText().toString());
        assertEquals(AppConfig.contact, about.contactView.getText().toString());
    }

    /**
     * A depth-first walk that gathers EditTexts in view order, so the email field comes before the
     * password field, matching the order in which clickLogin adds them.
     */
    private static List<EditText> fields(View view, List<EditText> found) {
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fields(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static void login(MainActivity home, String email, String password) {
        // The test expects that selecting the login item while logged out shows the dialog, whose
        // first two EditTexts are email and password.
        home.onNavigationItemSelected(home.loginMenuItem);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = fields(dialog.getWindow().getDecorView(), new ArrayList<EditText>());
        fields.get(0).setText(email);
        fields.get(1).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void loginIsRefusedOrAcceptedThenLogsOut() throws Exception {
        MainActivity home = home();
        login(home, "viewer@example.com", "");
        // An empty password is refused before any request is sent, with the fill_all_fields toast.
        await(() -> home.getString(R.string.fill_all_fields).equals(ShadowToast.getTextOfLatestToast()));
        login(home, "viewer@example.com", "wrong");
        // The server's msg text becomes the toast, and a refused login leaves the flag false.
        await(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppConfig.loggedIn);
        login(home, "viewer@example.com", "secret123");
        await(() -> "Login successful".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppConfig.prefs.isLoggedIn());
        // Logging in recreates Home, so a freshly built one shows the Logout title.
        MainActivity again = home();
        assertEquals("Logout", again.loginMenuItem.getTitle().toString());
        again.onNavigationItemSelected(again.loginMenuItem);
        // clickLogin logs out synchronously, so no await is needed before this check.
        assertFalse(AppConfig.prefs.isLoggedIn());
        assertEquals("Login", home().loginMenuItem.getTitle().toString());
    }
}
