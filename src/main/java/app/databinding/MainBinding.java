package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of the main screen; the root, bottom navigation and nested content binding are
 * the only ones kept as fields.
 */
public final class MainBinding {
   /**
    * The root view for this binding.
    */
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final BottomNavigationView bottomNavigation;
   @NonNull
   public final ContentBinding content;
   public MainBinding(@NonNull ConstraintLayout rootView,
                      @NonNull BottomNavigationView bottomNavigation,
                      @NonNull FragmentContainerView hostFragment, @NonNull ConstraintLayout root,
                      @NonNull ContentBinding content) {
      // Only the first root parameter is stored; hostFragment and the second root argument are
      // accepted but dropped.
      this.root = rootView;
      this.bottomNavigation = bottomNavigation;
      this.content = content;
   }
}
