/*
 * Builds the holder for one font row. inflate creates the row from font_item under the given
 * parent and passes it to bind. bind finds the favourite icon and then the preview text, and
 * returns the holder only when both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * View holder for font_item: the preview text and the favourite icon.
 */
public final class FontItemBinding {
  public final ConstraintLayout root;

  public final ImageView favoriteIcon;

  public final TextView previewText;

  public FontItemBinding(ConstraintLayout root, ImageView favoriteIcon, TextView previewText) {
    this.root = root;
    this.favoriteIcon = favoriteIcon;
    this.previewText = previewText;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /** Inflates font_item with parent's layout parameters, without attaching it. */
  public static FontItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.font_item, parent, false);
    return bind(view);
  }

  public static FontItemBinding bind(View view) {
    // id always holds the id looked up last, so the exception below names the first view that was
    // absent: if favoriteIcon is found but previewText is missing, it reports previewText.
    int id = R.id.favoriteIcon;
    ImageView favoriteIcon = view.findViewById(id);
    if (favoriteIcon != null) {
      id = R.id.previewText;
      TextView previewText = view.findViewById(id);
      if (previewText != null) {
        // Only reached when both views exist; the row's root must be a ConstraintLayout or the
        // cast throws.
        return new FontItemBinding((ConstraintLayout) view, favoriteIcon, previewText);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
