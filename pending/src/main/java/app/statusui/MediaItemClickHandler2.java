package app.statusui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialogs.AppUiUtilsKt;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;

/**
 * Tap on a deleted-media item. It deselects a selected item, selects during selectionMode, and
 * otherwise opens the item in VideoViewerActivity.
 */
public final class MediaItemClickHandler2 extends bc.k_2 implements ac.p_2 {
    public final RecoverMediaFragment owner;

    public MediaItemClickHandler2(RecoverMediaFragment recoverMediaFragment) {
        super(2);
        this.owner = recoverMediaFragment;
    }

    @Override
    public final Object h(Object item, Object itemView) {
        MediaEntity mediaEntity = (MediaEntity) item;
        View view = (View) itemView;
        bc.j_2.e(mediaEntity, "videoItem");
        bc.j_2.e(view, "view");
        if (this.owner.selectedItems.contains(mediaEntity)) {
            RecoverMediaFragment.onDeselect(this.owner, mediaEntity, view);
        } else if (this.owner.selectionMode) {
            RecoverMediaFragment.onSelect(this.owner, mediaEntity, view);
        } else {
            // A null context raises an exception instead of skipping the tap, so this must only
            // run while the fragment holds its context.
            Context context = this.owner.context;
            if (context != null) {
                Analytics.logEvent(context, "deleted_media_item_clicked");
                Context intentContext = this.owner.context;
                if (intentContext != null) {
                    Intent intent = new Intent(intentContext, VideoViewerActivity.class);
                    intent.putExtra("path", mediaEntity);
                    // statusType is sent as its toString() text, not as the enum.
                    intent.putExtra("statusType", this.owner.statusType.toString());
                    RecoverMediaFragment recoverMediaFragment = this.owner;
                    recoverMediaFragment.V(intent);
                    Context adContext = recoverMediaFragment.context;
                    if (adContext != null) {
                        // Called after V(intent), with a completion that does nothing.
                        AppUiUtilsKt.showInterstitialForSsCount(adContext, NoOpAction3.INSTANCE);
                    } else {
                        bc.j_2.j("mContext");
                        throw null;
                    }
                } else {
                    bc.j_2.j("mContext");
                    throw null;
                }
            } else {
                bc.j_2.j("mContext");
                throw null;
            }
        }
        return qb.j_2.a;
    }
}
