/*
 * Handles a tap on a recovered media item in RecoverMediaFragment. It toggles selection through
 * the fragment's static onSelect and onDeselect helpers, or, outside selection mode, logs an
 * analytics event and opens ImageViewerActivity for the item.
 */
package app.statusui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;

public final class MediaItemClickHandler extends Lambda implements Function2 {
    public final RecoverMediaFragment fragment;

    public MediaItemClickHandler(RecoverMediaFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object item, Object view) {
        MediaEntity imageItem = (MediaEntity) item;
        View view2 = (View) view;
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        Intrinsics.checkNotNullParameter(view2, "view");
        // Order matters: a selected item is deselected even in selection mode, so a second tap
        // undoes the first; an unselected item is selected only while selectionMode is set.
        if (fragment.selectedItems.contains(imageItem)) {
            RecoverMediaFragment.onDeselect(fragment, imageItem, view2);
        } else if (fragment.selectionMode) {
            RecoverMediaFragment.onSelect(fragment, imageItem, view2);
        } else {
            // A null mContext throws UninitializedPropertyAccessException instead of opening the
            // viewer.
            Context context = this.fragment.mContext;
            if (context != null) {
                Analytics.logEvent(context, "deleted_media_item_clicked");
                Context context2 = this.fragment.mContext;
                if (context2 != null) {
                    Intent intent = new Intent(context2, ImageViewerActivity.class);
                    // The item itself goes under the "path" extra, and statusType is sent as its
                    // toString text.
                    intent.putExtra("path", imageItem);
                    intent.putExtra("statusType", fragment.statusType.toString());
                    fragment.startActivity(intent);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }

        return Unit.INSTANCE;
    }
}
