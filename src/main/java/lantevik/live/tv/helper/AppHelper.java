/*
 * Gives one activity its banner, a self-showing interstitial, the API request form and the login
 * flow. clickLogin either logs out at once or shows a dialog whose positive button runs login on a
 * worker thread. The answer comes back through runOnUiThread to a toast and, on success, to
 * saveLogin. saveLogin stores the flag and recreates the activity so its menu picks up the new
 * state.
 */
package lantevik.live.tv.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.officeit.indo.R;

import org.json.JSONObject;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.network.ApiClient;
import request.PageRequest;

/**
 * What every screen shares: API requests, ads and login.
 */
public class AppHelper {

    // Google's published test ad units
    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Used for every view, dialog, toast and recreate, so an AppHelper belongs to a single screen.
     */
    private final Activity activity;
    /** The interstitial last requested. */
    public InterstitialAd interstitialAd;

    public AppHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The form of one API request: the channel id, the login's email and password and the category
     * id are sent. The other strings and last are not.
     */
    public PageRequest buildRequest(String method, int page, String s1, String tvId, String email,
                                    String password, String catId, String s6, String s7, String s8,
                                    String s9, String s10, String s11, String s12, String s13,
                                    String s14, String s15, String last) {
        // PageRequest drops null and empty values, so blank arguments add no field. page is always
        // sent, because String.valueOf never gives an empty string; for example, 0 becomes "0".
        return new PageRequest().put("method_name", method).put("page", String.valueOf(page))
                .put("tv_id", tvId).put("email", email).put("password", password).put("cat_id", catId);
    }

    public void loadBanner(LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        // The AdView is added to the container before loading, so the banner appears in place once
        // the ad arrives.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Requests an interstitial and shows it once it has loaded. */
    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(INTERSTITIAL_ID);
        // Showing the ad from onAdLoaded means it appears as soon as it is ready, with no further
        // call from the screen.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Logs out, or asks for email and password and logs in through the API. The screen is
     * recreated after either change, so its menu shows the new state.
     */
    public void clickLogin() {
        // Logging out needs no server call and no dialog: the flag is cleared and the screen is
        // recreated straight away.
        if (AppConfig.loggedIn) {
            saveLogin(false);
            return;
        }
        final EditText email = new EditText(activity);
        email.setHint(R.string.email);
        email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        final EditText password = new EditText(activity);
        password.setHint(R.string.password);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(email);
        fields.addView(password);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.login)
                .setView(fields)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The email is trimmed but the password is kept as typed. If either is
                        // empty, a toast is shown and no request is sent.
                        String emailText = email.getText().toString().trim();
                        String passwordText = password.getText().toString();
                        if (emailText.isEmpty() || passwordText.isEmpty()) {
                            Toast.makeText(activity, R.string.fill_all_fields, Toast.LENGTH_SHORT).show();
                        } else {
                            login(emailText, passwordText);
                        }
                    }
                })
                .show();
    }

    private void login(String email, String password) {
        // PageRequest drops every blank string, so the form carries only method_name, page "0",
        // email and password.
        final PageRequest request = buildRequest("login", 0, "", "", email, password, "", "", "", "", "", "", "", "", "", "", "", null);
        // The request runs on a plain thread because fetchJson must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg;
                boolean success;
                try {
                    // If the server cannot be reached, fetchJson returns "", which JSONObject
                    // rejects. That case ends in the catch, and the exception's message becomes
                    // the toast.
                    JSONObject answer = new JSONObject(ApiClient.fetchJson(AppConfig.apiUrl, request))
                            .getJSONArray("lantevik").getJSONObject(0);
                    // Only the first object of the "lantevik" array is read, and only a "success"
                    // of exactly "1" counts as a login.
                    success = "1".equals(answer.getString("success"));
                    msg = answer.getString("msg");
                } catch (Exception e) {
                    success = false;
                    msg = e.getMessage();
                }
                final boolean loggedIn = success;
                final String text = msg;
                // The toast and recreate must run on the main thread, so the result is passed back
                // to it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                        if (loggedIn) saveLogin(true);
                    }
                });
            }
        }).start();
    }

    private void saveLogin(boolean loggedIn) {
        // AppConfig and Prefs are both set before recreate, so the rebuilt screen reads the new
        // state.
        AppConfig.loggedIn = loggedIn;
        AppConfig.prefs.setLoggedIn(loggedIn);
        activity.recreate();
    }
}
