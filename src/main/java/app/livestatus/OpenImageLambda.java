/*
 * Click callback for image items in the recovery media list. A selected item is deselected;
 * otherwise the item is selected while the fragment is in selection mode, and outside selection
 * mode the image opens in ImageViewerActivity.
 */
package app.livestatus;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;

public final class OpenImageLambda extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final RecoverMediaFragment fragment;

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        MediaEntity imageItem = (MediaEntity) obj;
        View view = (View) obj2;
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        Intrinsics.checkNotNullParameter(view, "view");
        // The deselect check comes first, so a selected item is never opened, even outside
        // selection mode.
        if (this.fragment.selectedItems.contains(imageItem)) {
            RecoverMediaFragment.deselectItem(this.fragment, imageItem, view);
        } else {
            RecoverMediaFragment recoverMediaFragment = this.fragment;
            if (recoverMediaFragment.selectionMode) {
                RecoverMediaFragment.selectItem(recoverMediaFragment, imageItem, view);
            } else {
                // mContext must be set by now; a null value throws rather than skipping the
                // launch.
                Context context = this.fragment.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Intent intent = new Intent(context, ImageViewerActivity.class);
                // The whole MediaEntity goes in the "path" extra, and the status type goes under
                // "statusType" as its string form.
                intent.putExtra("path", imageItem);
                intent.putExtra("statusType", this.fragment.statusType.toString());
                this.fragment.startActivity(intent);
            }
        }
        return Unit.INSTANCE;
    }

    public OpenImageLambda(RecoverMediaFragment recoverMediaFragment) {
        super(2);
        this.fragment = recoverMediaFragment;
    }
}
