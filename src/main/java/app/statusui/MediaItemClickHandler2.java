/*
 * Handles a tap on a media item in RecoverMediaFragment. A selected item is deselected, and while
 * selectionMode is on an unselected item is selected. Otherwise the tap is logged,
 * VideoViewerActivity opens with the entity under "path" and the status type as a string under
 * "statusType", and then showInterstitialForSsCount is called with a completion that does nothing.
 * mContext must be set for the opening path.
 */
package app.statusui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialogs.AppUiUtilsKt;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaItemClickHandler2 extends Lambda implements Function2 {
    public final RecoverMediaFragment owner;

    public MediaItemClickHandler2(RecoverMediaFragment recoverMediaFragment) {
        super(2);
        this.owner = recoverMediaFragment;
    }

    @Override
    public final Object invoke(Object item, Object itemView) {
        MediaEntity mediaEntity = (MediaEntity) item;
        View view = (View) itemView;
        Intrinsics.checkNotNullParameter(mediaEntity, "videoItem");
        Intrinsics.checkNotNullParameter(view, "view");
        // The deselect check comes first, so a selected item is always deselected, even when
        // selectionMode is on.
        if (this.owner.selectedItems.contains(mediaEntity)) {
            RecoverMediaFragment.onDeselect(this.owner, mediaEntity, view);
        } else if (this.owner.selectionMode) {
            RecoverMediaFragment.onSelect(this.owner, mediaEntity, view);
        } else {
            // mContext is read three times and each read is null-checked. A null at any point
            // throws an UninitializedPropertyAccessException naming mContext, and any steps before
            // it have already run.
            Context context = this.owner.mContext;
            if (context != null) {
                Analytics.logEvent(context, "deleted_media_item_clicked");
                Context intentContext = this.owner.mContext;
                if (intentContext != null) {
                    Intent intent = new Intent(intentContext, VideoViewerActivity.class);
                    intent.putExtra("path", mediaEntity);
                    // The status type is sent as its toString() text, so the receiver gets a
                    // String, not the type itself.
                    intent.putExtra("statusType", this.owner.statusType.toString());
                    RecoverMediaFragment recoverMediaFragment = this.owner;
                    recoverMediaFragment.startActivity(intent);
                    Context adContext = recoverMediaFragment.mContext;
                    if (adContext != null) {
                        // Called after startActivity(intent), with a completion that does nothing.
                        AppUiUtilsKt.showInterstitialForSsCount(adContext, NoOpAction3.INSTANCE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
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
