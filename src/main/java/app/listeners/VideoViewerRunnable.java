/*
 * Runnable for the video viewer activity whose kind picks one of two actions. Kind 0 hides the
 * download icon by setting it to GONE, and any other kind finishes the activity. For kind 0 the
 * binding must be set by the time the runnable runs, or the uninitialized-property exception is
 * thrown.
 */
package app.listeners;

import android.view.View;

import app.ui.binding.VideoViewerBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;

public final class VideoViewerRunnable implements Runnable {
    public final int kind;
    public final VideoViewerActivity activity;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                VideoViewerActivity activity = this.activity;
                int defaultIndex = VideoViewerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VideoViewerBaseBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.downloadIcon.setVisibility(View.GONE);
                return;
            }
            default:
                this.activity.finish();
        }
    }

    public VideoViewerRunnable(VideoViewerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
