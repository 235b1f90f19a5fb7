/*
 * Abstract data-binding base for the full-screen status viewer layout. It holds the view pager,
 * the bottom bar with its share, repost and download layouts, icons and download label, plus the
 * back icon, the loading overlay and the root ConstraintLayout. A subclass resolves every view
 * before calling the constructor, and the base never looks anything up itself. No observable
 * fields are tracked, so nothing here rebinds on data change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BaseMainScreenBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView downloadIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView repostIcon;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final LinearLayout repostLayout;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final TextView downloadText;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field order: rootLayout comes second, right after
     * bottomBar, and the three icons come before the three layouts. A subclass must pass its views
     * in exactly this order, or same-typed views such as the three ConstraintLayouts would
     * silently land in the wrong fields.
     */
    public BaseMainScreenBinding(Object _bindingComponent, View _root, ConstraintLayout bottomBar, ConstraintLayout rootLayout, ImageView backIcon, ImageView downloadIcon, ImageView shareIcon, ImageView repostIcon, LinearLayout downloadLayout, LinearLayout shareLayout, LinearLayout repostLayout, ConstraintLayout loadingLayout, TextView downloadText, ViewPager2 viewPager) {
        // Zero observable fields, so the library keeps no change listeners for this binding.
        super(_bindingComponent, _root, 0);
        this.bottomBar = bottomBar;
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.downloadIcon = downloadIcon;
        this.shareIcon = shareIcon;
        this.repostIcon = repostIcon;
        this.downloadLayout = downloadLayout;
        this.shareLayout = shareLayout;
        this.repostLayout = repostLayout;
        this.loadingLayout = loadingLayout;
        this.downloadText = downloadText;
        this.viewPager = viewPager;
    }
}
