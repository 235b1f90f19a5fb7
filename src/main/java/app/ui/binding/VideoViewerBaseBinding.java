/*
 * Holds the views of the video viewer screen for VideoViewerBinding: loading and root layouts, the
 * player view, back, download and play icons, download, share and repost rows, two labels and the
 * view stored as snackView. The constructor stores most arguments under a descriptive field and
 * again under an id-style alias, so each alias and its partner hold the same object. Zero
 * observable fields are registered with the runtime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoViewerBaseBinding extends ViewDataBinding {

    public static final int defaultState = 0;
    // views
    // imageView
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final ImageView playIcon;

    // view
    @NonNull
    public final View snackView;

    // constraintLayout
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    // linearLayout
    @NonNull
    public final LinearLayout downloadLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final LinearLayout rePostLayout;

    // textView
    @NonNull
    public final TextView downloadText;
    @NonNull
    public final TextView titleText;

    // exoPlayerView
    @NonNull
    public final PlayerView playerView;

    // The names callers read these views under.
    public final ImageView ivActionIcon;
    public final TextView tvActionLabel;
    public final ImageView ivBack;
    public final LinearLayout llActionLayout;
    public final LinearLayout llImgRePostLayout;
    public final LinearLayout llImgBtnShareLayout;
    public final ImageView ivPlayPause;
    public final TextView tvFileName;

    /**
     * The argument order differs from the field order: the loading layout comes first and the play
     * icon last, and VideoViewerBinding's casts must follow this list.
     */
    public VideoViewerBaseBinding(Object bindingComponent, View view, ConstraintLayout loadingLayout,
                                     PlayerView playerView, ConstraintLayout rootLayout,
                                     ImageView backIcon, ImageView downloadIcon,
                                     LinearLayout downloadLayout, LinearLayout shareLayout,
                                     LinearLayout rePostLayout, TextView downloadText,
                                     TextView titleText,
                                     View snackView, ImageView playIcon) {
        super(bindingComponent, view, 0);

        // views
        this.loadingLayout = loadingLayout;
        this.playerView = playerView;
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.downloadIcon = downloadIcon;
        this.downloadLayout = downloadLayout;
        this.shareLayout = shareLayout;
        this.rePostLayout = rePostLayout;
        this.downloadText = downloadText;
        this.titleText = titleText;
        this.snackView = snackView;
        this.playIcon = playIcon;
        // The aliases reuse the same arguments. ivActionIcon and tvActionLabel are the download
        // icon and text, llActionLayout is the download row, ivPlayPause is the play icon and
        // tvFileName is the title label. Moving an argument changes both names, and no extra view
        // lookup happens for an alias.
        this.ivActionIcon = downloadIcon;
        this.tvActionLabel = downloadText;
        this.ivBack = backIcon;
        this.llActionLayout = downloadLayout;
        this.llImgRePostLayout = rePostLayout;
        this.llImgBtnShareLayout = shareLayout;
        this.ivPlayPause = playIcon;
        this.tvFileName = titleText;
    }
}
