/*
 * Holds the habit ID argument of the task management screen, taken from a Bundle in fromBundle or
 * given to a constructor. That ID is the only state and drives equals, hashCode and toString.
 */
package app.ui.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

public final class TaskManagementFragmentArgs implements NavArgs {
  public final long habitId;

  @NonNull
  public static final TaskManagementFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(TaskManagementFragmentArgs.class.getClassLoader());
    long habitId;
    // Without "habit_id", habitId becomes -1L, the no-argument default; a bundle with habit_id 5
    // gives args equal to new TaskManagementFragmentArgs(5), printed as
    // TaskManagementFragmentArgs(habitId=5).
    if (bundle.containsKey("habit_id")) {
      habitId = bundle.getLong("habit_id");
    } else {
      habitId = -1L;
    }

    return new TaskManagementFragmentArgs(habitId);
  }

  public TaskManagementFragmentArgs() {
    this(-1L);
  }

  @NonNull
  @Override
  public String toString() {
    return "TaskManagementFragmentArgs(habitId=" + habitId + ")";
  }

  @Override
  public int hashCode() {
    return Long.hashCode(habitId);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (other instanceof TaskManagementFragmentArgs) {
        TaskManagementFragmentArgs args = (TaskManagementFragmentArgs) other;
        if (habitId == args.habitId) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public TaskManagementFragmentArgs(long habitId) {
    this.habitId = habitId;
  }
}
