/*
 * Builds the settings screen in the theme held by AppConfig and shows that flag in a switch. A
 * change to the switch is written to both AppConfig and Prefs, and then the screen recreates
 * itself so the new theme takes effect. The toolbar arrow and the back key both go through
 * onBackPressed, which starts Home and finishes this screen.
 */
package lantevik.live.tv.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.officeit.indo.R;

import lantevik.live.tv.config.AppConfig;

/**
 * The dark-theme switch and the way to About. Home finishes when it opens this screen, so the way
 * back starts Home again, which then takes the theme up.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so every view here is inflated
        // with it; recreate depends on this to show a changed theme.
        setTheme(AppConfig.darkTheme ? R.style.AppTheme2 : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        SwitchCompat darkTheme = findViewById(R.id.dark_theme);
        // The switch is checked before the listener is attached, so restoring the stored state
        // does not fire the listener and loop through recreate.
        darkTheme.setChecked(AppConfig.darkTheme);
        darkTheme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                AppConfig.darkTheme = checked;
                AppConfig.prefs.setDarkTheme(checked);
                recreate();
            }
        });

        findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
