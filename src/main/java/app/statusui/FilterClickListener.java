/*
 * Click handler for a filter option: it marks one icon checked and another unchecked, then writes
 * the WHATSAPP constant of StatuesAppType into a shared Ref holder, so code holding the same Ref
 * sees the choice after the click.
 */
package app.statusui;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class FilterClickListener implements View.OnClickListener {
    public final ImageView checkedIcon;

    public final ImageView uncheckedIcon;

    /**
     * Shared mutable holder whose element is overwritten on every click.
     */
    public final Ref.ObjectRef selectedFilter;

    public FilterClickListener(ImageView checkIcon, ImageView unCheckIcon, Ref.ObjectRef selectFilter) {
        this.checkedIcon = checkIcon;
        this.uncheckedIcon = unCheckIcon;
        this.selectedFilter = selectFilter;
    }

    @Override
    public final void onClick(View it) {
        ImageView checkedIcon = this.checkedIcon;
        ImageView uncheckedIcon = this.uncheckedIcon;
        Ref.ObjectRef selectedFilter = this.selectedFilter;

        int DEFAULT_INDEX = MainActivityB.DEFAULT_INDEX;
        // A null holder throws NullPointerException here, before either icon changes.
        Intrinsics.checkNotNullParameter(selectedFilter, "$selectedFilter");
        checkedIcon.setImageResource(R.drawable.ic_language_check);
        uncheckedIcon.setImageResource(R.drawable.ic_language_uncheck);
        selectedFilter.element = StatuesAppType.WHATSAPP;
    }
}
