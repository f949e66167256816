/*
 * Reads and holds the habit ID argument of the habit detail screen. fromBundle extracts it from a
 * Bundle, and equals, hashCode and toString depend on that ID alone.
 */
package app.ui.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

public final class HabitViewFragmentArgs implements NavArgs {
  public final long habitId;

  @NonNull
  public static final HabitViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader is set on the bundle before any read, so values in it are unmarshalled with
    // this class's loader.
    bundle.setClassLoader(HabitViewFragmentArgs.class.getClassLoader());
    long habitId;
    // When the key is absent, habitId falls back to -1, matching the no-argument constructor.
    if (bundle.containsKey("habit_id")) {
      habitId = bundle.getLong("habit_id");
    } else {
      habitId = -1L;
    }

    return new HabitViewFragmentArgs(habitId);
  }

  public HabitViewFragmentArgs() {
    this(-1L);
  }

  @NonNull
  @Override
  public String toString() {
    return "HabitViewFragmentArgs(habitId=" + habitId + ")";
  }

  @Override
  public int hashCode() {
    return Long.hashCode(habitId);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (other instanceof HabitViewFragmentArgs) {
        HabitViewFragmentArgs args = (HabitViewFragmentArgs) other;
        if (habitId == args.habitId) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public HabitViewFragmentArgs(long habitId) {
    this.habitId = habitId;
  }
}
