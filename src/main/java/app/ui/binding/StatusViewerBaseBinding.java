/*
 * Abstract holder for the status viewer layout. It keeps the root, the back and download icons,
 * the share, download and repost rows, the gesture image view, two texts and the view stored as
 * snackBar, exactly as the concrete binding passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;

public abstract class StatusViewerBaseBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block below; the constructor passes its own literal 0 as the count of
     * observable fields.
     */
    public static final int NO_FLAGS;

    public final ConstraintLayout rootLayout;

    public final ImageView backButton;

    public final ImageView downloadIcon;

    public final LinearLayout shareLayout;

    public final LinearLayout downloadLayout;

    public final LinearLayout repostLayout;

    /**
     * GestureImageView is the gestures library's image view that handles zoom and pan touch
     * gestures on its image.
     */
    public final GestureImageView pagerImageView;

    public final TextView downloadText;

    public final TextView titleText;

    /**
     * Typed as plain View, so any view class in the layout fits this slot.
     */
    public final View snackBar;

    static {
        NO_FLAGS = 0;
    }

    public StatusViewerBaseBinding(Object _bindingComponent, View _root,
                                   ConstraintLayout rootLayout,
                                   ImageView backButton,
                                   ImageView downloadIcon,
                                   LinearLayout shareLayout,
                                   LinearLayout downloadLayout,
                                   LinearLayout repostLayout,
                                   GestureImageView pagerImageView,
                                   TextView downloadText,
                                   TextView titleText,
                                   View snackBar) {

        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.downloadIcon = downloadIcon;
        this.shareLayout = shareLayout;
        this.downloadLayout = downloadLayout;
        this.repostLayout = repostLayout;
        this.pagerImageView = pagerImageView;
        this.downloadText = downloadText;
        this.titleText = titleText;
        this.snackBar = snackBar;
    }

}
