/*
 * Updates VideoViewerActivity's playback UI when ExoPlayer reports a change of playback state.
 * When the player becomes ready, it shows the total duration, sizes the progress bar to it and
 * posts a new hideRunnable (a VideoViewerTask in mode 2) to the main looper. When playback ends,
 * it shows the play icon and the controls and sets savedPosition back to 0. The listener holds no
 * state of its own, and every read and write goes through the activity's fields.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import app.dialogs.AppUiUtilsKt;
import app.ui.binding.VideoViewerBaseBinding;
import com.google.android.exoplayer2.Player;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;

/**
 * Player listener that acts only in onPlayerStateChanged. Every other callback of the interface
 * is left empty.
 */
public final class PlayerStateListener implements Player.Listener {
    /**
     * Holds the player, views, binding and position fields that onPlayerStateChanged reads and
     * writes.
     */
    public final VideoViewerActivity videoActivity;

    public PlayerStateListener(VideoViewerActivity activity) {
        this.videoActivity = activity;
    }

    @Override
    public final void onRepeatModeChanged(int value) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands value) {
    }

    @Override
    public final void onEvents(Player player, Player.Events value) {
    }

    @Override
    public final void onMediaMetadataChanged(com.google.android.exoplayer2.MediaMetadata value) {
    }

    @Override
    public final void onDeviceInfoChanged(com.google.android.exoplayer2.DeviceInfo value) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onTracksChanged(com.google.android.exoplayer2.Tracks value) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {
    }

    @Override
    public final void onPlayerErrorChanged(com.google.android.exoplayer2.PlaybackException value) {
    }

    @Override
    public final void onMediaItemTransition(com.google.android.exoplayer2.MediaItem value, int code) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean flag) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean flag, int value) {
    }

    @Override
    public final void onPositionDiscontinuity(int value) {
    }

    @Override
    public final void onLoadingChanged(boolean flag) {
    }

    @Override
    public final void onSurfaceSizeChanged(int first, int second) {
    }

    @Override
    public final void onMetadata(com.google.android.exoplayer2.metadata.Metadata value) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onPlayerError(com.google.android.exoplayer2.PlaybackException value) {
    }

    @Override
    public final void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize size) {
    }

    @Override
    public final void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters value) {
    }

    @Override
    public final void onIsPlayingChanged(boolean flag) {
    }

    @Override
    public final void onCues(List tracks) {
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean flag) {
    }

    @Override
    public final void onIsLoadingChanged(boolean flag) {
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int status) {
        // 3 is Player.STATE_READY, which is reported each time the player becomes ready again, for
        // example after buffering, so this block can run many times for one video.
        if (status == 3) {
            Player player = this.videoActivity.player;
            // getDuration is in milliseconds. For example, 65000 is formatted for the total-time
            // label and also becomes the bar's max, so bar progress is in milliseconds too. With
            // no player, both get 0.
            double duration = player != null ? player.getDuration() : 0.0d;

            TextView textView = this.videoActivity.totalTimeView;
            if (textView != null) {
                textView.setText(AppUiUtilsKt.formatDuration((long) duration));
            }

            ProgressBar progressBar = this.videoActivity.seekBar;
            if (progressBar != null) {
                // The cast from double saturates, so a duration above Integer.MAX_VALUE ms becomes
                // Integer.MAX_VALUE.
                progressBar.setMax((int) duration);
            }

            VideoViewerActivity activity = this.videoActivity;
            // A new runnable replaces the previous one on every ready event. It is posted with no
            // delay, so it runs on a later main-loop turn rather than inside this callback.
            activity.hideRunnable = new VideoViewerTask(activity, 2);
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = this.videoActivity.hideRunnable;
            if (runnable != null) {
                handler.postDelayed(runnable, 0L);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("runnable2");
                throw null;
            }
        } else if (status == 4) {
            VideoViewerBaseBinding binding = this.videoActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.downloadIcon.setImageResource(R.drawable.ic_play_icon);

            VideoViewerBaseBinding binding2 = this.videoActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.downloadIcon.setVisibility(View.VISIBLE);

            VideoViewerBaseBinding binding3 = this.videoActivity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The tag keeps the drawable id on the view, next to the image it shows.
            binding3.downloadIcon.setTag(Integer.valueOf(R.drawable.ic_play_icon));

            View view = this.videoActivity.controlsLayout;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            // VideoSeekListener also writes savedPosition when the user drags the bar; here it
            // goes back to 0 once playback has ended.
            this.videoActivity.savedPosition = 0;
        }
    }
}
