/*
 * Builds the settings screen from the preferences XML and adds behavior to two entries: a switch
 * that starts or stops the notification service, and a delete-all entry that asks for confirmation
 * first. Each listener is attached only if its preference is found by its key string, and a
 * missing preference is skipped silently.
 */
package com.tellaria.habittracker.fragments

import android.content.Intent
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.ui.navigation.SettingsDeleteAllListener
import app.viewmodel.SettingsViewModel
import com.tellaria.habittracker.R
import com.tellaria.habittracker.services.NotificationService

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Exposed as a plain Java field and created in onCreatePreferences; it stays null until then.
     */
    @JvmField var settingsViewModel : SettingsViewModel? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)

        settingsViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        findPreference<SwitchPreferenceCompat>(
            requireContext().getString(R.string.setting_notification_enable_key)
        )?.let {
            it.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
                    // The switch passes its new state. Turning it on starts the service, and
                    // turning it off stops it.
                    if (newValue as Boolean) {
                        val intent = Intent(requireContext(), NotificationService::class.java)
                        // On API 26 and later the service is started with startForegroundService,
                        // which requires it to call startForeground soon after; older versions use
                        // startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            requireContext().startForegroundService(intent)
                        } else {
                            requireContext().startService(intent)
                        }
                    } else {
                        requireContext().stopService(
                            Intent(requireContext(), NotificationService::class.java))
                    }
                    // Returning true lets the switch store the new value.
                    return true
                }
            }
        }

        findPreference<Preference>(
            requireContext().getString(R.string.setting_delete_all_habits_key)
        )?.let {
            it.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // The positive button hands this fragment to SettingsDeleteAllListener. Cancel
                    // has no listener, so it only closes the dialog.
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.setting_delete_all_habits_title)
                        .setMessage(R.string.setting_delete_all_habits_confirmation)
                        .setPositiveButton(
                            R.string.delete,
                            SettingsDeleteAllListener(this)
                        ).setNegativeButton(R.string.cancel, null)
                        .show()
                    // Marks the click as handled.
                    true
                }
        }
    }


}
