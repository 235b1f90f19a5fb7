package app.adapters;

import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import player.DeviceDetails;
import player.MediaDetails;
import player.MediaEntry;
import player.PlaybackSettings;
import player.PlayerError;
import player.TrackInfo;
import player.VideoPlayerControls;

import selection.TrackSelectionList;

import source.TrackGroupList;

import tracks.TrackGroupSet;

import video.VideoDimensions;

/**
 * Listener owned by a MediaRecoveryAdapter; only playback-state changes do anything, and every
 * other callback is left empty.
 */
public final class PlayerEventListener implements VideoPlayerControls.Listener {
        public final MediaRecoveryAdapter owner;

        public PlayerEventListener(MediaRecoveryAdapter owner) {
            this.owner = owner;
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onErrorInfoChanged(VideoPlayerControls.ErrorInfo error) {
        }

        @Override
        public void onStateChanged(VideoPlayerControls.State state) {
        }

        @Override
        public void onMediaDetailsChanged(MediaDetails mediaMetadata) {
        }

        @Override
        public void onDeviceDetailsChanged(DeviceDetails deviceInfo) {
        }

        @Override
        public void onTrackSelectionChanged(TrackGroupList trackGroupArray, TrackSelectionList trackSelectionArray) {
        }

        @Override
        public void onPositionChanged(int reason, VideoPlayerControls.Position oldPosition, VideoPlayerControls.Position newPosition) {
        }

        @Override
        public void onTrackInfoChanged(TrackInfo tracks) {
        }

        @Override
        public void onPlaybackSpeedChanged(int playbackSpeed) {
        }

        @Override
        public void onPlaybackSettingsChanged(PlaybackSettings playbackParameters) {
        }

        @Override
        public void onMediaEntryChanged(MediaEntry mediaItem, int mediaItemIndex) {
        }

        @Override
        public void onShuffleModeChanged(boolean shuffleModeEnabled) {
        }

        /**
         * States 2 and 3 size the seek bar and start progress updates. State 4 resets the item,
         * releases the player and clears the playing position. All other states are ignored.
         */
        @Override
        public void onPlaybackStateChanged(int playbackState, boolean playWhenReady) {
            ProgressBar totalTimeProgressBar = null;
            switch (playbackState) {
                case 2:
                case 3:
                    MediaRecoveryAdapter mediaRecoveryAdapter = this.owner;
                    MediaRecoveryAdapter.AudioViewHolder audioViewHolder = mediaRecoveryAdapter.currentAudioHolder;
                    if (audioViewHolder != null) {
                        totalTimeProgressBar = audioViewHolder.seekBar;
                    }
                    if (totalTimeProgressBar != null) {
                        VideoPlayerControls videoPlayerControls = mediaRecoveryAdapter.player;
                        // Max is the player duration cast to int, or 0 when no player is attached.
                        totalTimeProgressBar.setMax(videoPlayerControls != null ? (int) videoPlayerControls.getDuration() : 0);
                    }
                    // Updates start even when there is no current holder or seek bar.
                    this.owner.startSeekBarUpdates();
                    return;
                case 4:
                    mediaRecoveryAdapter = this.owner;
                    // Reads playingPosition before it is reset to -1 below, so this step and the
                    // path check must stay ahead of that reset.
                    mediaRecoveryAdapter.mediaDataList.get(mediaRecoveryAdapter.playingPosition).setAudioProgress(0);
                    MediaRecoveryAdapter mediaRecoveryAdapter2 = this.owner;
                    MediaRecoveryAdapter.AudioViewHolder audioViewHolder2 = mediaRecoveryAdapter2.currentAudioHolder;
                    ProgressBar seekBar = audioViewHolder2 != null ? audioViewHolder2.seekBar : null;
                    if (seekBar != null) {
                        seekBar.setProgress(0);
                    }
                    mediaRecoveryAdapter2 = this.owner;
                    if (mediaRecoveryAdapter2.mediaDataList.get(mediaRecoveryAdapter2.playingPosition).getPath() != null) {
                        mediaRecoveryAdapter2 = this.owner;
                        audioViewHolder = mediaRecoveryAdapter2.currentAudioHolder;
                        TextView totalTimeView = audioViewHolder != null ? audioViewHolder.totalTimeView : null;
                        if (totalTimeView != null) {
                            VideoPlayerControls videoPlayerControls2 = mediaRecoveryAdapter2.player;
                            // The duration is divided by 1000 to get seconds, e.g. 125000 becomes
                            // 125 and is shown as 02:05.
                            int duration = (videoPlayerControls2 != null ? (int) videoPlayerControls2.getDuration() : 0) / 1000;
                            // Minutes are not capped at 59, so 3725 seconds shows as 62:05.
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
                        // Resets the holder's views before the player is released.
                        mediaRecoveryAdapter2.resetAudioHolder(audioViewHolder4);
                    }
                    VideoPlayerControls videoPlayerControls3 = mediaRecoveryAdapter2.player;
                    if (videoPlayerControls3 != null) {
                        // Release first, then drop the reference and set playingPosition to -1 so
                        // that no item counts as playing.
                        videoPlayerControls3.release();
                    }
                    mediaRecoveryAdapter2.player = null;
                    mediaRecoveryAdapter2.playingPosition = -1;
                    return;
                default:
                    return;
            }
        }

        @Override
        public void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
        }

        @Override
        public void onIndexChanged(int index) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onSizeChanged(int width, int height) {
        }

        @Override
        public void onTrackGroupsChanged(TrackGroupSet trackGroups) {
        }

        @Override
        public void onRenderedFirstFrame() {
        }

        @Override
        public void onPlaybackSettingsUpdated(PlaybackSettings playbackParameters) {
        }

        @Override
        public void onVideoSizeChanged(VideoDimensions videoSize) {
        }

        @Override
        public void onSeekProcessed() {
        }

        @Override
        public void onPlaybackReset() {
        }

        @Override
        public void onPlayerError(PlayerError playerError) {
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
        }

        @Override
        public void onListChanged(List list) {
        }

        @Override
        public void onModesChanged(int repeatMode, boolean shuffleModeEnabled) {
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onIdle() {
        }

        @Override
        public void onSessionIdChanged(int sessionId) {
        }
    }
