/*
 * Shows the app's settings screen. The activity sets up its toolbar and hosts a preference
 * fragment that lists the theme, language and app version. The fragment loads its preferences from
 * XML, fills each list's summary and selection from the index kept in AppPreferences, and then
 * attaches change listeners. A theme change stores the new index and switches the night mode. A
 * language change stores its index, applies the locale and recreates the activity, so the screen
 * is built again from the stored values.
 */
package com.velrito.startupideas.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.velrito.startupideas.R;

import unnamed.AppPreferences;
import unnamed.AppSettingsBinding;
import unnamed.BaseActivity;
import unnamed.UiUtils;

public class AppSettingsActivity extends BaseActivity {

    private AppSettingsBinding binding;

    /**
     * The preference fields are filled by loadSummaries and used by the listeners, so they stay
     * null until onCreatePreferences has run.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        PreferenceScreen screen;
        Preference appVersionPref;
        ListPreference themePref, languagePref;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The XML must be added first, because loadSummaries looks up these preferences by key
            // and would find nothing before this.
            addPreferencesFromResource(R.xml.settings_preference);
            loadSummaries();
            setPreferenceListeners();
        }

        /**
         * Both listeners return false, so the ListPreference does not store the chosen value
         * itself. The choice is kept only in AppPreferences.
         */
        private void setPreferenceListeners() {
            themePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // newValue is the entry value string of the picked item, such as "1", which is
                    // stored as an int index.
                    int theme = Integer.parseInt(String.valueOf(newValue));
                    AppPreferences.getInstance(getActivity()).putInt(getActivity().getResources().getString(R.string.pref_theme), theme);
                    // The chosen entry sets the mode: 0 is the light theme, 1 the dark one.
                    if (theme == 0) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    }
                    return false;
                }
            });

            languagePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    AppPreferences.getInstance(getActivity()).putInt(getActivity().getResources().getString(R.string.pref_language), Integer.parseInt(String.valueOf(newValue)));
                    UiUtils.applyLocale(getActivity());
                    // Recreating rebuilds the activity, which puts a new fragment in place. Its
                    // loadSummaries reads the index just stored, so the summaries come back in the
                    // new language.
                    getActivity().recreate();
                    return false;
                }
            });
        }

        private void loadSummaries() {
            screen = getPreferenceScreen();
            appVersionPref = getPreferenceManager().findPreference(getString(R.string.pref_app_version));
            themePref = getPreferenceManager().findPreference(getString(R.string.pref_theme));
            languagePref = getPreferenceManager().findPreference(getString(R.string.pref_language));

            // The stored index picks the label from the entries array, so it must be a valid
            // position there. For example, a stored theme of 1 shows entry 1 as the summary and
            // sets the value "1", which marks that row as selected.
            int appThemeIndex = AppPreferences.getInstance(getActivity()).getInt(getActivity().getResources().getString(R.string.pref_theme));
            String appThemeValue = getResources().getStringArray(R.array.app_theme_entries)[appThemeIndex];
            themePref.setSummary(appThemeValue);
            themePref.setValue(String.valueOf(appThemeIndex));

            int appLangIndex = AppPreferences.getInstance(getActivity()).getInt(getActivity().getResources().getString(R.string.pref_language));
            String appLangValue = getResources().getStringArray(R.array.app_locality_entries)[appLangIndex];
            languagePref.setSummary(appLangValue);
            languagePref.setValue(String.valueOf(appLangIndex));
            appVersionPref.setSummary("v" + "7.2");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_settings_layout);
        setupToolbar(binding.toolbarBinding.toolbar, binding.toolbarBinding.appBarLayout, getString(R.string.toolbar_settings));
        getSupportFragmentManager().beginTransaction().replace(R.id.preference_settings, new SettingsFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                super.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
