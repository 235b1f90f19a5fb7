/*
 * Reads the fragment's player, seek bar and text views again on every callback, since the fragment
 * may clear them; each one is null-checked. The player drives two paths: state changes set the
 * length or reset the page at the end, and isPlaying changes start or stop a main-thread task that
 * repeats every 500 ms. User drags on the seek bar go back to the player. The listener must be
 * registered on the fragment's player to receive these calls.
 */
package app.statusviewer;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import java.util.Locale;

import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * Player listener of an AudioStatusFragment. When the audio is ready the seek bar takes its length
 * and the current time follows playback every half second; the seek bar also seeks. At the end the
 * page goes back to the start, paused, with the play icon.
 */
public final class AudioPlayerListener implements Player.Listener {
	public final AudioStatusFragment fragment;
	/**
	 * Bound to the main looper so the progress task updates views on the UI thread.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final Runnable progressTask = new Runnable() {
		@Override
		public void run() {
			ExoPlayer player = fragment.player;
			// A page whose view is gone or whose player is cleared stops the chain here without
			// reposting.
			if (player == null || fragment.getView() == null) {
				return;
			}
			// The position is in milliseconds, the same unit setMax gets below, so the bar and the
			// player agree.
			int position = (int) player.getCurrentPosition();
			if (fragment.seekBar != null) {
				fragment.seekBar.setProgress(position);
			}
			if (fragment.currentTimeText != null) {
				fragment.currentTimeText.setText(format(position));
			}
			// Reposting only while playing ends the chain on pause; onIsPlayingChanged starts a
			// new one.
			if (player.isPlaying()) {
				handler.postDelayed(this, 500L);
			}
		}
	};

	public AudioPlayerListener(AudioStatusFragment fragment) {
		this.fragment = fragment;
		SeekBar seekBar = fragment.seekBar;
		if (seekBar != null) {
			seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
					ExoPlayer player = AudioPlayerListener.this.fragment.player;
					// Only user drags seek; progress set by the progress task arrives with
					// fromUser false, so it does not seek the player back to the position it just
					// read.
					if (fromUser && player != null) {
						player.seekTo(progress);
					}
				}

				@Override
				public void onStartTrackingTouch(SeekBar bar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar bar) {
				}
			});
		}
	}

	/** For example 65000 ms gives "01:05". */
	static String format(long millis) {
		// Integer division drops the remainder, so 65999 ms gives 65 s. Minutes are not capped, so
		// 3700000 ms gives 61:40.
		long seconds = millis / 1000;
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	public void onPlaybackStateChanged(int playbackState) {
		ExoPlayer player = fragment.player;
		if (player == null) {
			return;
		}
		if (playbackState == Player.STATE_READY) {
			// The duration can be negative while it is still unknown; it is clamped to 0 so the
			// bar never gets a negative maximum.
			int duration = (int) Math.max(player.getDuration(), 0L);
			if (fragment.seekBar != null) {
				fragment.seekBar.setMax(duration);
			}
			if (fragment.totalTimeText != null) {
				fragment.totalTimeText.setText(format(duration));
			}
		} else if (playbackState == Player.STATE_ENDED) {
			// Any pending tick is dropped first so it cannot write a late position after the reset
			// below.
			handler.removeCallbacks(progressTask);
			player.setPlayWhenReady(false);
			player.seekTo(0L);
			// The fragment's stored position goes back to its start value too, so it matches the
			// rewound player.
			fragment.playbackPosition = AudioStatusFragment.INITIAL_POSITION;
			if (fragment.seekBar != null) {
				fragment.seekBar.setProgress(0);
			}
			if (fragment.currentTimeText != null) {
				fragment.currentTimeText.setText(format(0L));
			}
			if (fragment.audioVisualizerAnimation != null) {
				fragment.audioVisualizerAnimation.pauseAnimation();
			}
			ImageView playButton = fragment.playButton;
			if (playButton != null) {
				playButton.setImageResource(R.drawable.ic_play_icon);
			}
		}
	}

	@Override
	public void onIsPlayingChanged(boolean isPlaying) {
		// Removing first keeps at most one chain queued, even if isPlaying reports true twice.
		handler.removeCallbacks(progressTask);
		if (isPlaying) {
			handler.post(progressTask);
		}
	}
}
