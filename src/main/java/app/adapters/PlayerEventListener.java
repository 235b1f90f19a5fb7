/*
 * Listens to an ExoPlayer for a MediaRecoveryAdapter and acts only in onPlayerStateChanged, since
 * every other callback body is empty. While buffering or ready, it sets the current audio row's
 * seek bar maximum to the track duration and starts the adapter's seek bar updates. When playback
 * ends, it zeroes the playing item's stored progress and the seek bar, and shows the total time as
 * mm:ss. It then resets the audio row, releases the player and clears the adapter's player and
 * playing position.
 */
package app.adapters;

import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.video.VideoSize;



public final class PlayerEventListener implements Player.Listener {
        /**
         * The adapter whose player, current audio holder, media list and playing position this
         * listener reads and writes.
         */
        public final MediaRecoveryAdapter owner;

        public PlayerEventListener(MediaRecoveryAdapter owner) {
            this.owner = owner;
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands error) {
        }

        @Override
        public void onEvents(Player player, Player.Events state) {
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSpeed) {
        }

        @Override
        public void onPlayerErrorChanged(PlaybackException playbackParameters) {
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int mediaItemIndex) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            ProgressBar totalTimeProgressBar = null;
            // 2 and 3 are Player.STATE_BUFFERING and STATE_READY, and 4 is STATE_ENDED; STATE_IDLE
            // (1) and anything else fall to default and do nothing.
            switch (playbackState) {
                case 2:
                case 3:
                    MediaRecoveryAdapter mediaRecoveryAdapter = this.owner;
                    MediaRecoveryAdapter.AudioViewHolder audioViewHolder = mediaRecoveryAdapter.currentAudioHolder;
                    if (audioViewHolder != null) {
                        totalTimeProgressBar = audioViewHolder.seekBar;
                    }
                    if (totalTimeProgressBar != null) {
                        Player videoPlayerControls = mediaRecoveryAdapter.player;
                        // getDuration is in milliseconds, narrowed to int here; with no player the
                        // maximum becomes 0.
                        totalTimeProgressBar.setMax(videoPlayerControls != null ? (int) videoPlayerControls.getDuration() : 0);
                    }
                    // Seek bar updates start even when no audio row is currently bound.
                    this.owner.startSeekBarUpdates();
                    return;
                case 4:
                    mediaRecoveryAdapter = this.owner;
                    // Requires playingPosition to be a valid index into mediaDataList, since get
                    // throws IndexOutOfBoundsException otherwise.
                    mediaRecoveryAdapter.mediaDataList.get(mediaRecoveryAdapter.playingPosition).setAudioProgress(0);
                    MediaRecoveryAdapter mediaRecoveryAdapter2 = this.owner;
                    MediaRecoveryAdapter.AudioViewHolder audioViewHolder2 = mediaRecoveryAdapter2.currentAudioHolder;
                    ProgressBar seekBar = audioViewHolder2 != null ? audioViewHolder2.seekBar : null;
                    if (seekBar != null) {
                        seekBar.setProgress(0);
                    }
                    mediaRecoveryAdapter2 = this.owner;
                    // The total time is only rewritten for items that have a path.
                    if (mediaRecoveryAdapter2.mediaDataList.get(mediaRecoveryAdapter2.playingPosition).getPath() != null) {
                        mediaRecoveryAdapter2 = this.owner;
                        audioViewHolder = mediaRecoveryAdapter2.currentAudioHolder;
                        TextView totalTimeView = audioViewHolder != null ? audioViewHolder.totalTimeView : null;
                        if (totalTimeView != null) {
                            Player videoPlayerControls2 = mediaRecoveryAdapter2.player;
                            // The duration must be read here, before the player is released and
                            // nulled below, or it would fall back to 0. For example, 125900 ms
                            // becomes 125 s, giving 2 minutes and 5 seconds and the text "02:05".
                            int duration = (videoPlayerControls2 != null ? (int) videoPlayerControls2.getDuration() : 0) / 1000;
                            int minutes = duration / 60;
                            duration %= 60;
                            String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(duration)}, 2));
                            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                            totalTimeView.setText(format);
                        }
                    }
                    mediaRecoveryAdapter2 = this.owner;
                    MediaRecoveryAdapter.AudioViewHolder audioViewHolder4 = mediaRecoveryAdapter2.currentAudioHolder;
                    if (audioViewHolder4 != null) {
                        // The row is reset while the adapter still references it; the player is
                        // torn down afterwards.
                        mediaRecoveryAdapter2.resetAudioHolder(audioViewHolder4);
                    }
                    Player videoPlayerControls3 = mediaRecoveryAdapter2.player;
                    if (videoPlayerControls3 != null) {
                        // The player is released before the field is cleared, so its resources are
                        // freed rather than only dropped.
                        videoPlayerControls3.release();
                    }
                    mediaRecoveryAdapter2.player = null;
                    // -1 marks that nothing is playing; this branch needs a valid position again
                    // before it can next run.
                    mediaRecoveryAdapter2.playingPosition = -1;
                    return;
                default:
                    return;
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onPositionDiscontinuity(int index) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
        }

        @Override
        public void onMetadata(Metadata trackGroups) {
        }

        @Override
        public void onRenderedFirstFrame() {
        }

        @Override
        public void onPlayerError(PlaybackException playbackParameters) {
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playerError) {
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
        }

        @Override
        public void onCues(List list) {
        }

        @Override
        public void onDeviceVolumeChanged(int repeatMode, boolean shuffleModeEnabled) {
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onAudioSessionIdChanged(int sessionId) {
        }
    }
