/*
 * Abstract data-binding holder for a list layout with an empty-state container. rootLayout and
 * audioIcon are assigned the same ConstraintLayout argument, so both names reach one view;
 * recyclerView holds the list itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  // The empty-list view (clNoFavorite), under the name the favourites observer reads it.
  public final ConstraintLayout audioIcon;

  public RecyclerLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.audioIcon = rootLayout;
  }
}
