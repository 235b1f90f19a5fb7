/*
 * Abstract data-binding holder for a list screen with a loading area, an action button, a footer
 * and a refreshable RecyclerView. Besides its seven primary fields, it exposes views under further
 * names that different screens read. Each alias is assigned the same object as one primary field,
 * so one view can carry several names. For example, constraintLayout is also clLoadingLayout,
 * loadingView and progressBar, and actionButton is also emptyText and titleText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListScreenBindingBase extends ViewDataBinding {
  public final Button actionButton;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout constraintLayout;

  public final LinearLayout footerLayout;

  public final Guideline guideline;

  public final RecyclerView itemsList;

  public final SwipeRefreshLayout refreshLayout;

  // The names the status list screen reads these views under.
  public final ConstraintLayout clLoadingLayout;
  /**
   * Holds the root view passed to ViewDataBinding, not one of the inner layouts.
   */
  public final View rootLayout;
  public final ConstraintLayout loadingView;
  // The names the old design's live list reads them under.
  public final View progressBar;
  public final View emptyView;
  public final Button emptyText;
  public final Button titleText;
  public final View noNetworkView;
  public final RecyclerView recyclerView;

  public ListScreenBindingBase(Object _bindingComponent, View _root, ConstraintLayout contentLayout,
      ConstraintLayout constraintLayout, Guideline guideline, Button actionButton,
      LinearLayout footerLayout, RecyclerView itemsList, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.constraintLayout = constraintLayout;
    this.guideline = guideline;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.itemsList = itemsList;
    this.refreshLayout = refreshLayout;
    this.clLoadingLayout = constraintLayout;
    this.rootLayout = _root;
    this.loadingView = constraintLayout;
    // progressBar is typed View but holds the loading ConstraintLayout, so callers reach only View
    // methods, such as setVisibility, through it unless they cast.
    this.progressBar = constraintLayout;
    this.emptyView = contentLayout;
    this.emptyText = actionButton;
    this.titleText = actionButton;
    this.noNetworkView = footerLayout;
    this.recyclerView = itemsList;
  }
}
