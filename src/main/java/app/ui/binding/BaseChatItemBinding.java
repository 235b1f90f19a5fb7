/*
 * Abstract data-binding base for one chat list row. It keeps final references to the row's
 * background, avatar, selection icon, user name, time, last message and unread count views. A
 * subclass finds these views in the inflated layout and passes them to the constructor. It tracks
 * no data objects, so a subclass only manages its own dirty state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseChatItemBinding extends ViewDataBinding {

    /**
     * Set to zero in the static block below, the same as in the other status binding bases.
     */
    public static final int defaultValue;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView lastMessageText;

    @NonNull
    public final TextView unreadCountText;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final View backgroundView;

    static {
        defaultValue = 0;
    }

    public BaseChatItemBinding(Object _bindingComponent, View _root, ImageView selectedIcon, ImageView avatarImage, TextView lastMessageText, TextView unreadCountText, TextView timeText, TextView userNameText, View backgroundView) {
        // The zero is the library's count of observable fields, so no data object is watched for
        // changes.
        super(_bindingComponent, _root, 0);
        this.selectedIcon = selectedIcon;
        this.avatarImage = avatarImage;
        this.lastMessageText = lastMessageText;
        this.unreadCountText = unreadCountText;
        this.timeText = timeText;
        this.userNameText = userNameText;
        this.backgroundView = backgroundView;
    }
}
