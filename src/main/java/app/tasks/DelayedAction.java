/*
 * Holds the fragment and the items chosen when the action was posted; when it runs later, it reads
 * the fragment's binding as it is at that moment.
 */
package app.tasks;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import app.statusui.RecoverMediaFragment;
import tasks.RefreshMediaRunnable;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

/**
 * Posted one second after the share action of the new design's recovered-media tab
 * (ClearDeletedMediaAction): ends the loading it started and offers the snapshot of selected files
 * to a share chooser. The kind is the merged lambda's selector of the minified build; kind 8 is
 * this share.
 */
public final class DelayedAction implements Runnable {
    public final RecoverMediaFragment fragment;
    public final int kind;
    public final ArrayList<MediaEntity> items;

    public DelayedAction(RecoverMediaFragment fragment, int kind, ArrayList<MediaEntity> items) {
        this.fragment = fragment;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void run() {
        // Any other kind returns at once with no effect.
        if (this.kind != 8) {
            return;
        }
        // The loading view is hidden and its animation stopped before the share chooser opens.
        this.fragment.binding.loadingLayout.setVisibility(View.GONE);
        ((LottieAnimationView) this.fragment.binding.progressBar).cancelAnimation();
        // items is the list given at construction, not a fresh read of the current selection.
        RefreshMediaRunnable.share(this.fragment.getContext(), this.items);
    }
}
