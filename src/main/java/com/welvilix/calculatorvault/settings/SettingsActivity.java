/*
 * Lists six settings screens and opens the one for a tapped row through entryIntent, which maps
 * the row position to an activity and its extras. Only the position links a row to its screen, so
 * the string array in onCreate and the cases in entryIntent must stay in the same order.
 */
package com.welvilix.calculatorvault.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welvilix.calculatorvault.ConfigurePasswordActivity;
import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.RecoverySecurityLockActivity;

import app.ads.FaceDownActivity;
import app.ads.util.AppUtils;

/**
 * Settings: one row per settings screen, in the order of entryIntent.
 */
public class SettingsActivity extends FaceDownActivity {
    public ListView settingsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        AppUtils.setupToolbar(this, getString(R.string.settings));
        settingsList = findViewById(R.id.settings_list);
        // Keep this order in step with the switch in entryIntent; a new row needs its own case
        // before default.
        String[] entries = {
                getString(R.string.change_pin),
                getString(R.string.recovery_of_security_locks),
                getString(R.string.title_break_in_alert),
                getString(R.string.title_facedown_lock),
                getString(R.string.uninstall_protection),
                getString(R.string.faq)};
        settingsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        settingsList.setOnItemClickListener((parent, view, position, id) -> startActivity(entryIntent(position)));
    }

    /**
     * The screen opened by the row at this position.
     */
    public Intent entryIntent(int position) {
        Intent intent;
        // The FAQ row at position 5 is reached through default, as any position past the last case
        // would be.
        switch (position) {
            case 0:
                intent = new Intent(this, ConfigurePasswordActivity.class);
                // Only the PIN and recovery rows carry extras; the other screens are started with
                // none.
                intent.putExtra("ACTION", "ACTION_UPDATE_PASSWORD");
                break;
            case 1:
                intent = new Intent(this, RecoverySecurityLockActivity.class);
                intent.putExtra("FromSettings", true);
                break;
            case 2:
                intent = new Intent(this, IntruderSelfieSettingActivity.class);
                break;
            case 3:
                intent = new Intent(this, MobileFaceDownActivity.class);
                break;
            case 4:
                intent = new Intent(this, UninstallProtectionActivity.class);
                break;
            default:
                intent = new Intent(this, AppFaqActivity.class);
                break;
        }
        // FLAG_ACTIVITY_NO_USER_ACTION keeps this launch from counting as the user leaving, so
        // onUserLeaveHint is not called on this activity when a settings screen opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After going back, the home item still falls through to super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
