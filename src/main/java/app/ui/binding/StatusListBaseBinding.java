/*
 * Abstract holder for the status list layout. It keeps the how-to panel, loading panel, no-media
 * guideline, how-to button, ad row, recycler and swipe-refresh container that the concrete binding
 * passes in. Three of these are also stored under second names, so both names refer to the same
 * view objects.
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

public abstract class StatusListBaseBinding extends ViewDataBinding {

    public final ConstraintLayout howToUseLayout;

    public final ConstraintLayout loadingLayout;

    public final Guideline noMediaGuideline;

    public final Button howToButton;

    public final LinearLayout adViewLayout;

    public final RecyclerView statusesRecycler;

    public final SwipeRefreshLayout refreshLayout;

    // The names the saved list reads them under.
    public final Guideline guideline;
    public final ConstraintLayout progressView;
    public final RecyclerView contentView;

    public StatusListBaseBinding(Object _bindingComponent, View _root,
                                 ConstraintLayout howToUseLayout,
                                 ConstraintLayout loadingLayout,
                                 Guideline noMediaGuideline,
                                 Button howToButton,
                                 LinearLayout adViewLayout,
                                 RecyclerView statusesRecycler,
                                 SwipeRefreshLayout refreshLayout) {

        // 0 observable fields are tracked, because the layout binds no data.
        super(_bindingComponent, _root, 0);
        this.howToUseLayout = howToUseLayout;
        this.loadingLayout = loadingLayout;
        this.noMediaGuideline = noMediaGuideline;
        this.howToButton = howToButton;
        this.adViewLayout = adViewLayout;
        this.statusesRecycler = statusesRecycler;
        this.refreshLayout = refreshLayout;
        // Each alias is assigned the same argument as its primary field, so guideline and
        // noMediaGuideline, progressView and loadingLayout, and contentView and statusesRecycler
        // never differ.
        this.guideline = noMediaGuideline;
        this.progressView = loadingLayout;
        this.contentView = statusesRecycler;
    }

}
