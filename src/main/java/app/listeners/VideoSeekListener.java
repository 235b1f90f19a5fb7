/*
 * Seek bar listener for the video viewer. It moves the player only when the user drags and keeps
 * the same value in savedPosition; touch start and stop only check their argument for null.
 */
package app.listeners;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;

public final class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoViewerActivity videoActivity;

    public VideoSeekListener(VideoViewerActivity activity) {
        this.videoActivity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");

        // Progress set from code arrives with fromUser false and is ignored, so updating the bar
        // during playback never causes a seek.
        if (fromUser) {
            com.google.android.exoplayer2.Player videoPlayer = this.videoActivity.player;
            if (videoPlayer != null) {
                // progress is passed to seekTo as milliseconds, which matches the max taken from
                // the duration in PlayerStateListener.
                videoPlayer.seekTo(progress);
            }
            // The position is stored even when there is no player, so it is kept while the player
            // is null.
            this.videoActivity.savedPosition = progress;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
