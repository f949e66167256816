/*
 * Carries the habit ID navigation argument of the habit form screen, read from a Bundle by
 * fromBundle or given directly to a constructor. Equality, hashing and toString depend only on
 * that ID.
 */
package app.ui.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

public final class HabitFormFragmentArgs implements NavArgs {
   public final long habitId;

   @NonNull
   public static final HabitFormFragmentArgs fromBundle(@NonNull Bundle bundle) {
      bundle.setClassLoader(HabitFormFragmentArgs.class.getClassLoader());
      long habitId;
      // A bundle without "habit_id" yields -1, the same value the no-argument constructor uses, so
      // an empty bundle gives args equal to new HabitFormFragmentArgs().
      if (bundle.containsKey("habit_id")) {
         habitId = bundle.getLong("habit_id");
      } else {
         habitId = -1L;
      }

      return new HabitFormFragmentArgs(habitId);
   }

   public HabitFormFragmentArgs() {
      this(-1L);
   }

   @NonNull
   public String toString() {
      return "HabitFormFragmentArgs(habitId=" + this.habitId + ")";
   }

   public int hashCode() {
      return Long.hashCode(this.habitId);
   }

   /**
    * Equal when both refer to the same object, or when both are HabitFormFragmentArgs with the
    * same habitId, which matches hashCode.
    */
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof HabitFormFragmentArgs) {
            HabitFormFragmentArgs args = (HabitFormFragmentArgs)other;
            if (this.habitId == args.habitId) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public HabitFormFragmentArgs(long habitId) {
      this.habitId = habitId;
   }
}
