package app.ui.navigation;

import android.content.DialogInterface;
import android.widget.Toast;

import app.common.runtime.support.Functions;
import app.viewmodel.SettingsDeleteAllCoroutine;
import app.habits.core.viewmodel.SettingsViewModel;
import com.tellaria.habittracker.R;
import com.tellaria.habittracker.fragments.SettingsFragment;

/**
 * Handles the confirming button of the delete-all dialog.
 */
public final class SettingsDeleteAllListener implements DialogInterface.OnClickListener {
   public final SettingsFragment fragment;

   public SettingsDeleteAllListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SettingsViewModel viewModel = this.fragment.settingsViewModel;
      // Mask 3: default coroutine context and start mode
      Functions.launch(g.h.b.e.A(viewModel), null, null, new SettingsDeleteAllCoroutine(viewModel, null), 3, null);
      // The toast appears as soon as deletion is launched, without waiting for it to finish; a
      // duration of 1 means Toast.LENGTH_LONG.
      Toast.makeText(this.fragment.requireContext(), this.fragment.A(R.string.setting_delete_all_habits_done), 1).show();
   }
}
