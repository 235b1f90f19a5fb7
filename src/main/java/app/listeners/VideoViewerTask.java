package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.AppUiUtilsKt;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;

/**
 * kind 0 hides the controls and kind 1 calls setPlayWhenReady(true) on the player. Any other kind
 * refreshes the playback UI and reposts itself.
 */
public final class VideoViewerTask implements Runnable {
    public final int kind;
    public final VideoViewerActivity activity;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                activity.hideControls();
                break;
            }
            case 1: {
                if (this.activity.player != null) {
                    this.activity.player.setPlayWhenReady(true);
                }
                break;
            }
            default: {
                // Refreshes the play state and progress, then schedules the next refresh.
                if (activity.player != null) {
                    boolean playing = activity.player.isPlaying();
                    // Only the playing state sets the pause icon; this branch never sets another
                    // icon.
                    if (playing) {
                        if (activity.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        activity.binding.downloadIcon.setImageResource(R.drawable.ic_pause_icon);
                    }

                    double position;
                    // getCurrentPosition() is held in a double. It is cast back to long for the
                    // time text and to int for the progress bar.
                    if (activity.player != null) {
                        position = activity.player.getCurrentPosition();
                    } else {
                        position = 0.0;
                    }

                    TextView timeView = activity.currentTimeView;
                    if (timeView != null) {
                        timeView.setText(AppUiUtilsKt.formatDuration((long) position));
                    }

                    ProgressBar progressBar = activity.seekBar;
                    if (progressBar != null) {
                        progressBar.setProgress((int) position);
                    }
                }

                // The repost happens even when player is null, so the 200 ms refresh loop keeps
                // running either way until the activity is finishing or destroyed.
                Runnable runnable = activity.hideRunnable;
                if (runnable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("runnable2");
                }
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    new Handler(Looper.getMainLooper()).postDelayed(runnable, 200L);
                }
                break;
            }
        }
    }

    public VideoViewerTask(VideoViewerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
