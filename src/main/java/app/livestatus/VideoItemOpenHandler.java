/*
 * Handles a tap on a video item in the recover-media list. A selected item is deselected, and an
 * unselected item is selected when the fragment is in selection mode. Otherwise it starts
 * VideoViewerActivity with the item and the status type as text, then makes the
 * showInterstitialForSsCount call with a do-nothing follow-up. On this open path the fragment's
 * mContext must be set, or the call throws.
 */
package app.livestatus;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialogs.AppUiUtilsKt;
import kotlin.Unit;
import functional.BinaryFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;

public final class VideoItemOpenHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final RecoverMediaFragment owner;

    public VideoItemOpenHandler(RecoverMediaFragment recoverMediaFragment) {
        super(2);
        this.owner = recoverMediaFragment;
    }

    @Override // functional.BinaryFunction
    public final Unit invoke(Object obj, Object obj2) {
        MediaEntity mediaEntity = (MediaEntity) obj;
        View view = (View) obj2;
        Intrinsics.checkNotNullParameter(mediaEntity, "videoItem");
        Intrinsics.checkNotNullParameter(view, "view");
        // Deselection is checked first, so a selected item is never opened, whatever the mode.
        if (this.owner.selectedItems.contains(mediaEntity)) {
            RecoverMediaFragment.deselectItem(this.owner, mediaEntity, view);
        } else {
            RecoverMediaFragment recoverMediaFragment = this.owner;
            if (recoverMediaFragment.selectionMode) {
                RecoverMediaFragment.selectItem(recoverMediaFragment, mediaEntity, view);
            } else {
                Context context = recoverMediaFragment.mContext;
                if (context != null) {
                    Intent intent = new Intent(context, VideoViewerActivity.class);
                    // Despite the "path" key, the extra holds the MediaEntity itself, not a path
                    // string.
                    intent.putExtra("path", mediaEntity);
                    // statusType is sent as its toString text, so the viewer receives a String
                    // rather than the original object.
                    intent.putExtra("statusType", this.owner.statusType.toString());
                    // The viewer is started before the interstitial call.
                    this.owner.startActivity(intent);
                    Context context2 = this.owner.mContext;
                    if (context2 != null) {
                        // NoOpUnitAction.INSTANCE is the shared do-nothing callback, so nothing
                        // else runs as the follow-up.
                        AppUiUtilsKt.showInterstitialForSsCount(context2, NoOpUnitAction.INSTANCE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
