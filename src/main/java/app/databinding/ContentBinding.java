/*
 * Binds the content layout's toolbar to a typed field. The bind method casts the given root to a
 * ConstraintLayout and looks up the toolbar by ID. It returns a binding only when the toolbar is
 * found, and otherwise throws a NullPointerException naming the missing resource.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellaria.habittracker.R;

/**
 * Holds the main screen's content bar, the toolbar that serves as the action bar.
 */
public final class ContentBinding {
   /**
    * The root view for this binding.
    */
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final Toolbar toolbar;
   public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar) {
      this.root = rootView;
      this.toolbar = toolbar;
   }

   @NonNull
   public static ContentBinding bind(@NonNull View rootView) {
      // The cast throws a ClassCastException if the root view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      int id;
      // The labeled block lets a failed lookup jump to the error path with id still set, so the
      // message can name the ID that was missing.
      missingId: {
         id = R.id.toolbar;
         Toolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         return new ContentBinding(root, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
