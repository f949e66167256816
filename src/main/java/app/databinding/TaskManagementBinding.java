/*
 * Binds the task management layout: add and filter buttons, a title, an icon, a subtitle, a
 * loading bar and a list. bind finds every child by ID in a fixed order and throws with the
 * resource name of the first ID that is missing. Besides the views kept in fields, the header
 * layout, divider, content layout and empty text must also exist. bind looks them up and fails
 * without them, although the constructor does not keep them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.tellaria.habittracker.R;

public final class TaskManagementBinding {
   /**
    * The root view for this binding.
    */
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatImageButton addButton;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final AppCompatImageView icon;
   @NonNull
   public final AppCompatTextView subtitleText;
   @NonNull
   public final ContentLoadingProgressBar loadingBar;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final AppCompatImageButton filterButton;
   /**
    * Parameters follow the lookup order in bind; only the root and the views with matching fields
    * are assigned.
    */
   public TaskManagementBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AppCompatImageButton addButton,
                                @NonNull ConstraintLayout headerLayout,
                                @NonNull AppCompatTextView titleText, @NonNull View divider,
                                @NonNull AppCompatImageView icon,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull AppCompatTextView subtitleText,
                                @NonNull ContentLoadingProgressBar loadingBar,
                                @NonNull RecyclerView recyclerView,
                                @NonNull AppCompatImageButton filterButton,
                                @NonNull AppCompatTextView emptyText) {
      this.root = rootView;
      this.addButton = addButton;
      this.titleText = titleText;
      this.icon = icon;
      this.subtitleText = subtitleText;
      this.loadingBar = loadingBar;
      this.recyclerView = recyclerView;
      this.filterButton = filterButton;
   }

   @NonNull
   public static TaskManagementBinding bind(@NonNull View rootView) {
      // The cast is the first step, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Kept outside the block so that, after a break, it names the lookup that failed.
      int id;
      // Lookups run top to bottom and break on the first null, so an absent header layout is
      // reported even if later views are missing too.
      missingId: {
         id = R.id.addButton;
         AppCompatImageButton addButton = rootView.findViewById(id);
         if (addButton == null) {
            break missingId;
         }

         id = R.id.headerLayout;
         ConstraintLayout headerLayout = rootView.findViewById(id);
         if (headerLayout == null) {
            break missingId;
         }

         id = R.id.titleText;
         AppCompatTextView titleText = rootView.findViewById(id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.divider;
         // The divider is looked up as a plain View, so any view type carrying this ID passes the
         // check.
         View divider = rootView.findViewById(id);
         if (divider == null) {
            break missingId;
         }

         id = R.id.icon;
         AppCompatImageView icon = rootView.findViewById(id);
         if (icon == null) {
            break missingId;
         }

         id = R.id.contentLayout;
         ConstraintLayout contentLayout = rootView.findViewById(id);
         if (contentLayout == null) {
            break missingId;
         }

         id = R.id.subtitleText;
         AppCompatTextView subtitleText = rootView.findViewById(id);
         if (subtitleText == null) {
            break missingId;
         }

         id = R.id.loadingBar;
         ContentLoadingProgressBar loadingBar = rootView.findViewById(id);
         if (loadingBar == null) {
            break missingId;
         }

         id = R.id.recyclerView;
         RecyclerView recyclerView = rootView.findViewById(id);
         if (recyclerView == null) {
            break missingId;
         }

         id = R.id.filterButton;
         AppCompatImageButton filterButton = rootView.findViewById(id);
         if (filterButton == null) {
            break missingId;
         }

         id = R.id.emptyText;
         AppCompatTextView emptyText = rootView.findViewById(id);
         if (emptyText == null) {
            break missingId;
         }
         // Reached only when all eleven lookups succeeded.
         return new TaskManagementBinding(root, addButton, headerLayout, titleText, divider, icon, contentLayout, subtitleText, loadingBar, recyclerView, filterButton, emptyText);
      }
      // Turns the numeric ID into its resource name so the message identifies the view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
