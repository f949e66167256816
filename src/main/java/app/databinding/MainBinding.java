/*
 * Binds the main screen layout, made of a bottom navigation view, a fragment host and an included
 * content block bound through ContentBinding. bind requires all three IDs in that order and throws
 * naming the first one that is missing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tellaria.habittracker.R;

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
   /**
    * Receives the root twice, once as rootView and once as root, as well as the fragment host;
    * only rootView, the navigation view and the content binding are stored.
    */
   public MainBinding(@NonNull ConstraintLayout rootView,
                      @NonNull BottomNavigationView bottomNavigation,
                      @NonNull FragmentContainerView hostFragment, @NonNull ConstraintLayout root,
                      @NonNull ContentBinding content) {
      this.root = rootView;
      this.bottomNavigation = bottomNavigation;
      this.content = content;
   }

   @NonNull
   public static MainBinding bind(@NonNull View rootView) {
      ConstraintLayout root = (ConstraintLayout) rootView;

      int id;
      missingId: {
         id = R.id.bottomNavigation;
         BottomNavigationView bottomNavigation = rootView.findViewById(id);
         if (bottomNavigation == null) {
            break missingId;
         }

         id = R.id.hostFragment;
         FragmentContainerView hostFragment = rootView.findViewById(id);
         if (hostFragment == null) {
            break missingId;
         }

         id = R.id.content;
         View content = rootView.findViewById(id);
         if (content == null) {
            break missingId;
         }
         // Called only after the content view has been found, so ContentBinding.bind never
         // receives null here.
         ContentBinding binding_content = ContentBinding.bind(content);
         return new MainBinding(root, bottomNavigation, hostFragment, root, binding_content);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
