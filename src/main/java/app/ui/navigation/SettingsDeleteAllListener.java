/*
 * Responds to a dialog click on the settings screen by launching SettingsDeleteAllCoroutine in the
 * settings view model's scope, then showing a long toast with a completion message. The coroutine
 * is tied to the view model's lifetime and is cancelled if that view model is cleared before it
 * ends.
 */
package app.ui.navigation;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.viewmodel.SettingsDeleteAllCoroutine;
import app.viewmodel.SettingsViewModel;
import com.tellaria.habittracker.R;
import com.tellaria.habittracker.fragments.SettingsFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsDeleteAllListener implements DialogInterface.OnClickListener {
   public final SettingsFragment fragment;

   public SettingsDeleteAllListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The view model is read from the fragment field at click time, not when the listener is
      // built.
      SettingsViewModel viewModel = this.fragment.settingsViewModel;
      // Default coroutine context and start mode
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsDeleteAllCoroutine(viewModel));
      // The toast appears as soon as deletion is launched, without waiting for it to finish.
      Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.setting_delete_all_habits_done), Toast.LENGTH_LONG).show();
   }
}
