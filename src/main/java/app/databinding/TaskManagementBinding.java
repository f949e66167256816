package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the task management screen. The header layout, divider, content layout and empty text are
 * passed in but not kept as fields.
 */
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
    * Twelve parameters are taken in layout order, and only eight of them are stored.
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
}
