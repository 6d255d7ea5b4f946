/*
 * Shows the about screen with the app's contact details. The theme is chosen from
 * AppConfig.darkTheme, and the toolbar's up arrow closes the screen. Four text views are filled
 * with the company name, email, website and contact strings held in AppConfig.
 */
package lantevik.live.tv.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.officeit.indo.R;

import lantevik.live.tv.config.AppConfig;

public class AboutActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView companyView, emailView, websiteView, contactView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, or the inflated views
        // keep the default style.
        setTheme(AppConfig.darkTheme ? R.style.AppTheme2 : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish simply returns to whichever screen is below on the back stack.
                finish();
            }
        });

        companyView = findViewById(R.id.company);
        emailView = findViewById(R.id.email);
        websiteView = findViewById(R.id.website);
        contactView = findViewById(R.id.contact);

        companyView.setText(AppConfig.companyName);
        emailView.setText(AppConfig.email);
        websiteView.setText(AppConfig.website);
        contactView.setText(AppConfig.contact);

    }

}
