/*
 * The lifecycle drives the state. onViewCreated finds the views, builds a player for the status
 * and wires the listeners; onPause records whether playback should continue and where; onResume
 * calls startPlayback when it should; onDestroyView releases the player. autoPlay and
 * savedPosition carry the state between these calls, and progressTask, posted on the main handler
 * while playing, moves the seek bar and the time label every 500 ms.
 */
package app.statusviewer;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import app.listeners.ActionClickListener;
import app.listeners.GestureTouchListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

/**
 * Pager page that plays one video status, the video counterpart of AudioStatusFragment. A tap on
 * the video shows or hides the progress bar; the play button pauses and resumes. Playback pauses in
 * onPause and, if it was running, continues from the same position in onResume.
 */
public final class VideoPlayerFragment extends Fragment {
	/**
	 * Position a page starts from.
	 */
	public static final int DEFAULT_START_POSITION = 0;
	public WhatsappStatusModel statusModel;
	public ExoPlayer player;
	public PlayerView playerView;
	public ImageView playButton;
	public View controlsLayout;
	public SeekBar seekBar;
	public TextView currentTimeText;
	public TextView totalTimeText;
	/**
	 * Starts true so the page plays when it is first shown.
	 */
	public boolean autoPlay = true;
	/**
	 * In milliseconds; written by onPause and at playback end, read by startPlayback.
	 */
	public int savedPosition = DEFAULT_START_POSITION;
	public final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Lazy because requireContext only works once the fragment is attached. onDown returns true so
	 * the detector keeps following the touch and can report the tap.
	 */
	public final Lazy<GestureDetector> gestureDetector = LazyKt.lazy(() -> new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// The confirmed single tap fires after the double-tap window, so one tap toggles the
			// controls once.
			if (controlsLayout != null) {
				controlsLayout.setVisibility(controlsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
			return true;
		}
	}));
	public final Runnable progressTask = new Runnable() {
		@Override
		public void run() {
			// After onDestroyView the player is null, so a stray tick stops here.
			if (player == null) {
				return;
			}
			int position = (int) player.getCurrentPosition();
			if (seekBar != null) {
				seekBar.setProgress(position);
			}
			if (currentTimeText != null) {
				currentTimeText.setText(AudioPlayerListener.format(position));
			}
			if (player.isPlaying()) {
				handler.postDelayed(this, 500L);
			}
		}
	};

	public VideoPlayerFragment() {
		// Passing the layout id lets the default onCreateView inflate the page.
		super(R.layout.fragment_vp_video);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Without arguments or without that key, statusModel stays null: the player is built
			// but gets no media.
			statusModel = bundle.getParcelable("status_item");
		}
		playerView = view.findViewById(R.id.player_view);
		playButton = view.findViewById(R.id.iv_video_play);
		controlsLayout = view.findViewById(R.id.ll_showProgressLayout);
		seekBar = view.findViewById(R.id.sb_seekbar);
		currentTimeText = view.findViewById(R.id.tv_current);
		totalTimeText = view.findViewById(R.id.tv_total);

		// One player per view, released in onDestroyView, so each view creation pairs with one
		// release.
		player = new ExoPlayer.Builder(requireContext()).build();
		playerView.setPlayer(player);
		// The built-in controller is off; the layout's own button and seek bar control playback.
		playerView.setUseController(false);
		WhatsappStatusModel model = statusModel;
		if (model != null) {
			// Files listed from a folder have a path, documents from the picked tree a content URI.
			Uri uri = model.getPath() != null ? Uri.parse(model.getPath()) : model.getUri();
			if (uri != null) {
				player.setMediaItem(MediaItem.fromUri(uri));
				player.prepare();
			}
		}
		player.addListener(new Player.Listener() {
			@Override
			public void onPlaybackStateChanged(int playbackState) {
				if (playbackState == Player.STATE_READY) {
					int duration = (int) Math.max(player.getDuration(), 0L);
					seekBar.setMax(duration);
					totalTimeText.setText(AudioPlayerListener.format(duration));
				} else if (playbackState == Player.STATE_ENDED) {
					// Rewinds to the start and clears savedPosition, so the next startPlayback
					// begins at 0; progressTask stops through onIsPlayingChanged.
					player.setPlayWhenReady(false);
					player.seekTo(DEFAULT_START_POSITION);
					savedPosition = DEFAULT_START_POSITION;
					playButton.setImageResource(R.drawable.ic_play_icon);
				}
			}

			@Override
			public void onIsPlayingChanged(boolean isPlaying) {
				// Removing first keeps at most one progress chain queued.
				handler.removeCallbacks(progressTask);
				if (isPlaying) {
					handler.post(progressTask);
				}
			}
		});
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				// Progress set by progressTask has fromUser false, so only user drags seek.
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
		playButton.setOnClickListener(new ActionClickListener(9, this));
		playerView.setOnTouchListener(new GestureTouchListener(1, this));
	}

	/**
	 * Plays from savedPosition and shows the pause icon.
	 */
	public final void startPlayback() {
		if (player == null) {
			return;
		}
		// Seeking before play starts playback at the stored spot; after onPause that is where
		// playback stopped.
		player.seekTo(savedPosition);
		player.setPlayWhenReady(true);
		if (playButton != null) {
			playButton.setImageResource(R.drawable.ic_pause_icon);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (player != null) {
			// Also true when play was requested but the player is still buffering, so a page about
			// to play resumes playing, while a paused page stays paused.
			autoPlay = player.isPlaying() || player.getPlayWhenReady();
			player.setPlayWhenReady(false);
			// Read after pausing, so onResume continues from this point.
			savedPosition = (int) player.getCurrentPosition();
		}
		if (playButton != null) {
			playButton.setImageResource(R.drawable.ic_play_icon);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// On the first resume autoPlay is true and savedPosition is 0, so the page plays from the
		// start.
		if (autoPlay) {
			startPlayback();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops any pending tick before the player goes away.
		handler.removeCallbacks(progressTask);
		if (player != null) {
			player.release();
			// Nulling lets startPlayback, progressTask and onPause see that the player is gone.
			player = null;
		}
	}
}
