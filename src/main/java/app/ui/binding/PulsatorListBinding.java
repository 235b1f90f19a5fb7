/*
 * Plain holder for a layout with a pulsing avatar area above a list. It keeps the avatar image, an
 * icon image, the PulsatorLayout and the RecyclerView exactly as passed in. Nothing here looks
 * views up, so the caller must supply them already found.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class PulsatorListBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final PulsatorLayout pulsatorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * All four references are stored as given; the caller is expected to pass non-null views, as
     * the annotations say.
     */
    public PulsatorListBinding(ConstraintLayout layout, ImageView avatarImage, ImageView iconImage, PulsatorLayout pulsatorLayout, RecyclerView recyclerView) {
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.pulsatorLayout = pulsatorLayout;
        this.recyclerView = recyclerView;
    }
}
