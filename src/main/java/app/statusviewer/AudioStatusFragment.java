/*
 * Plays one audio status inside the viewer pager with ExoPlayer and shows its name and size.
 * onViewCreated reads the "status_item" argument and fills the title and size labels. It then
 * builds a progressive media source from the file path or, when there is no path, from the status
 * URI, and prepares the player. onPause and onResume work as a pair through playbackPosition and
 * isPlaying: pausePlayback stores the position and whether audio was running, and resumePlayback
 * seeks back and restarts only in that case. onDestroyView releases the player, and
 * ShareStatusAction reads the public status field to share the current page.
 */
package app.statusviewer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

import app.dialogs.AppUiUtilsKt;
import app.listeners.MultiClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;


import kotlin.text.StringsKt;

import kotlin.io.FilesKt;

import parcel.Analytics;

import java.io.File;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class AudioStatusFragment extends Fragment {
	/**
	 * Value stored in playbackPosition when no player exists at pause time; the static block sets
	 * it to 0.
	 */
	public static final int INITIAL_POSITION;
	/**
	 * Milliseconds at the last pause, narrowed from ExoPlayer's long position to int;
	 * resumePlayback seeks both the player and the seek bar to it.
	 */
	public int playbackPosition;
	public View fragmentView;
	public WhatsappStatusModel status;
	public LottieAnimationView audioVisualizerAnimation;
	public ImageView playButton;
	public SeekBar seekBar;
	public TextView currentTimeText;
	public TextView totalTimeText;
	public TextView tvFileTitle;
	public TextView tvFileExtension;
	public ProgressiveMediaSource mediaSource;
	public DefaultDataSourceFactory dataSourceFactory;
	public ExoPlayer player;
	/**
	 * Means "start playback on the next resume", not the live state. It starts true, so the first
	 * onResume after onViewCreated begins playing. resumePlayback clears it once playback starts,
	 * and pausePlayback sets it back to true only if the player was actually playing, so a status
	 * the user paused stays paused when the app returns.
	 */
	public boolean isPlaying = true;

	/**
	 * Passing the layout id lets Fragment inflate fragment_vp_audio itself, so onViewCreated only
	 * has to look up views.
	 */
	public AudioStatusFragment() {
		super(R.layout.fragment_vp_audio);
	}

	@Override
	public final void onPause() {
		super.onPause();
		AppUiUtilsKt.logError("onPause");
		// Stops sound and saves the position whenever this page leaves the screen or the app goes
		// to the background.
		pausePlayback();
	}

	@Override
	public final void onResume() {
		super.onResume();
		AppUiUtilsKt.logError("onResume");
		resumePlayback();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		AppUiUtilsKt.logError("onCreate");
		// Kept in a field because the second block of lookups and the player setup read the view
		// through it.
		fragmentView = view;
		View findViewById = view.findViewById(R.id.la_audio_visualizer);
		Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.la_audio_visualizer)");
		audioVisualizerAnimation = (LottieAnimationView) findViewById;
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_audio_play);
		View findViewById2 = view.findViewById(R.id.g_controls);
		Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.g_controls)");
		Group group = (Group) findViewById2;
		ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.rootView);
		View findViewById3 = view.findViewById(R.id.tv_file_name);
		Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_file_name)");
		tvFileTitle = (TextView) findViewById3;
		View findViewById4 = view.findViewById(R.id.tv_file_extention);
		Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tv_file_extention)");
		tvFileExtension = (TextView) findViewById4;
		// fragmentView was just set from the non-null view, so this branch always runs. The status
		// is taken from the arguments only when both the bundle and the parcelable exist;
		// otherwise status stays null and no player is built.
		View view2 = fragmentView;
		if (view2 != null) {
			playButton = (ImageView) view2.findViewById(R.id.iv_audio_play);
			seekBar = (SeekBar) view2.findViewById(R.id.sb_seekbar);
			currentTimeText = (TextView) view2.findViewById(R.id.tv_current);
			totalTimeText = (TextView) view2.findViewById(R.id.tv_total);
			ConstraintLayout constraintLayout2 = (ConstraintLayout) view2.findViewById(R.id.ll_showProgressLayout);
			Bundle bundle = getArguments();
			if (bundle != null) {
				WhatsappStatusModel whatsappStatusModel = (WhatsappStatusModel) bundle.getParcelable("status_item");
				if (whatsappStatusModel != null) {
					status = whatsappStatusModel;
				}
			}
		}
		TextView textView = tvFileTitle;
		if (textView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("tvFileTitle");
			throw null;
		}
		// Selecting the TextView lets a marquee ellipsize scroll long file names.
		textView.setSelected(true);
		WhatsappStatusModel whatsappStatusModel2 = status;
		if (whatsappStatusModel2 != null) {
			TextView textView2 = tvFileTitle;
			if (textView2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("tvFileTitle");
				throw null;
			}
			textView2.setText(whatsappStatusModel2.getFileName());
			View view3 = fragmentView;
			if (view3 != null) {
				Context context = view3.getContext();
				if (context != null) {
					int i2 = Util.SDK_INT;
					String str = "?";
					try {
						String packageName = context.getPackageName();
						str = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
					} catch (PackageManager.NameNotFoundException unused) {
					}
					String str2 = Build.VERSION.RELEASE;
					// Builds the user agent for the data source factory from the app's version
					// name ("?" if the package lookup fails) and the Android release; the builder
					// is sized up front from both lengths plus a fixed margin.
					String userAgent = new StringBuilder(str2.length() + str.length() + 45).append("YourApp").append("/")
							.append(str).append(" (Linux;Android ").append(str2)
							.append(") ").append("ExoPlayerLib/2.17.0").toString();
					DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
					dataSourceFactory = defaultDataSourceFactory;
					ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
					ExoPlayer exoPlayer = builder.build();
					player = exoPlayer;
					// A local file path takes priority; the URI branch below runs only when the
					// status has no path.
					String path = whatsappStatusModel2.getPath();
					if (path != null) {
						String extension = FilesKt.getExtension(new File(path));
						File file = new File(path);
						String str3 = null;
						// The size is computed only for an existing regular file. Below 1024 bytes
						// the raw count is shown, e.g. 500 becomes "500.0B" because length is a
						// double. Larger sizes are divided by 1024 or 1048576, multiplied by 100,
						// passed to Analytics.round and divided by 100.
						if (file.isFile()) {
							double length = file.length();
							if (length < 1024.0d) {
								str3 = length + "B";
							} else if (length > 1024.0d && length < 1048576.0d) {
								str3 = Analytics.round(length / 1024 * 100.0d) / 100.0d + " KB";
							} else {
								str3 = Analytics.round(length / 1048576 * 100.0d) / 100.0d + " MB";
							}
						}
						TextView textView3 = tvFileExtension;
						if (textView3 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("tvFileExtension");
							throw null;
						}
						// The label puts the size before a dot and the extension, so for
						// "song.mp3" it ends in " .mp3".
						textView3.setText(str3 + " ." + extension);
						MediaItem fromUri = MediaItem.fromUri(Uri.parse(path));
						DefaultDataSourceFactory defaultDataSourceFactory2 = dataSourceFactory;
						if (defaultDataSourceFactory2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("dataSourceFactory");
							throw null;
						}
						DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
						// A ProgressiveMediaSource plays a single plain file; the extractors
						// factory picks the container parser from the data itself.
						mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory2, extractorsFactory).createMediaSource(fromUri);
					} else {
						String str4;
						String fileName = whatsappStatusModel2.getFileName();
						if (fileName != null) {
							// The extension keeps its dot and needs at least one character after
							// it: "clip.mp3" gives ".mp3", while "clip." or "clip" give an empty
							// string.
							int index = fileName.lastIndexOf('.');
							if (index >= 0 && index < fileName.length() - 1) {
								str4 = fileName.substring(index);
								Intrinsics.checkNotNullExpressionValue(str4, "this as java.lang.String).substring(startIndex)");
							} else {
								str4 = "";
							}
						} else {
							str4 = null;
						}
						Number fileSize = whatsappStatusModel2.getFileSize();
						if (fileSize != null) {
							long longValue = fileSize.longValue();
							// Uses the same byte, KB and MB thresholds as the file branch, but on
							// the size stored in the status. These divisions are on a long and so
							// are whole-number divisions before the multiply by 100: 3000 bytes
							// gives 3000 / 1024 = 2.
							String str5 = longValue < 1024 ? longValue + "B" : (longValue <= 1024 || longValue >= 1048576) ? Analytics.round((longValue / 1048576) * 100.0d) / 100.0d + " MB" : Analytics.round((longValue / 1024) * 100.0d) / 100.0d + " KB";
							TextView textView4 = tvFileExtension;
							if (textView4 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("tvFileExtension");
								throw null;
							}
							textView4.setText(str5 + " " + str4);
						}
						// Covers statuses that have no file path; when the URI is also null, no
						// source is created here.
						Uri uri = whatsappStatusModel2.getUri();
						if (uri != null) {
							MediaItem fromUri2 = MediaItem.fromUri(uri);
							DefaultDataSourceFactory defaultDataSourceFactory3 = dataSourceFactory;
							if (defaultDataSourceFactory3 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("dataSourceFactory");
								throw null;
							}
							DefaultExtractorsFactory extractorsFactory2 = new DefaultExtractorsFactory();
							mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory3, extractorsFactory2).createMediaSource(fromUri2);
						}
					}
					ExoPlayer exoPlayerImpl = player;
					if (exoPlayerImpl != null) {
						ProgressiveMediaSource progressiveMediaSource = mediaSource;
						if (progressiveMediaSource == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mediaSource");
							throw null;
						}
						// prepare starts loading and buffering but does not play; playback begins
						// only when resumePlayback sets playWhenReady.
						exoPlayerImpl.setMediaSource(progressiveMediaSource);
						exoPlayerImpl.prepare();
					}
				}
			}
		}
		ExoPlayer exoPlayerImpl2 = player;
		if (exoPlayerImpl2 != null) {
			// The listener is added only when a player was built, and it receives this fragment.
			exoPlayerImpl2.addListener(new AudioPlayerListener(this));
		}
		ImageView imageView2 = playButton;
		if (imageView2 != null) {
			// The play button's click handler is a MultiClickListener built with this fragment and
			// the value 11.
			imageView2.setOnClickListener(new MultiClickListener(this, 11));
		}
	}

	/**
	 * Records whether audio was running before it stops it, so resumePlayback can decide whether
	 * to restart; the animation pauses and the icon switches to play even when no player exists.
	 */
	public final void pausePlayback() {
		ExoPlayer basePlayer = player;
		boolean z2 = false;
		if (basePlayer != null && basePlayer.isPlaying()) {
			z2 = true;
		}
		isPlaying = z2;
		LottieAnimationView lottieAnimationView = audioVisualizerAnimation;
		if (lottieAnimationView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("audioVisualizerAnimation");
			throw null;
		}
		lottieAnimationView.pauseAnimation();
		ImageView playButton2 = playButton;
		if (playButton2 != null) {
			playButton2.setImageResource(R.drawable.ic_play_icon);
		}
		ExoPlayer exoplayerimpl = player;
		if (exoplayerimpl != null) {
			exoplayerimpl.setPlayWhenReady(false);
		}
		ExoPlayer exoplayerimpl2 = player;
		// Read after setPlayWhenReady(false), so the saved value is the position where playback
		// halted.
		playbackPosition = exoplayerimpl2 != null ? (int) exoplayerimpl2.getCurrentPosition() : INITIAL_POSITION;
	}

	/**
	 * Any exception during the seek or the UI updates is caught and printed, so a failed resume
	 * does not escape into the fragment lifecycle.
	 */
	public final void resumePlayback() {
		try {
			ExoPlayer basePlayer = player;
			if (basePlayer != null) {
				basePlayer.seekTo(playbackPosition);
			}
			SeekBar seekBar2 = seekBar;
			if (seekBar2 != null) {
				seekBar2.setProgress(playbackPosition);
			}
			// Example: the page opens with isPlaying true, so it plays and clears the flag. The
			// app is then backgrounded while playing, and pausePlayback sets the flag and stores,
			// say, 12000 ms. On return the player seeks to 12000 and plays again.
			if (isPlaying) {
				isPlaying = false;
				LottieAnimationView lottieAnimationView = audioVisualizerAnimation;
				if (lottieAnimationView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("audioVisualizerAnimation");
					throw null;
				}
				lottieAnimationView.playAnimation();
				ExoPlayer exoplayerimpl = player;
				if (exoplayerimpl != null) {
					exoplayerimpl.setPlayWhenReady(true);
				}
				ImageView imageView = playButton;
				if (imageView != null) {
					imageView.setImageResource(R.drawable.ic_pause_icon);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// After this, ShareStatusAction finds no status on this page's fragment and uses the
		// activity's list instead.
		status = null;
		ExoPlayer exoPlayerImpl = player;
		if (exoPlayerImpl != null) {
			// Frees the player's resources; the player field still refers to the released
			// instance.
			exoPlayerImpl.release();
		}
		ImageView imageView = playButton;
		if (imageView != null) {
			imageView.setImageResource(R.drawable.ic_play_icon);
		}
	}

	@Override
	public final void onAttach(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
	}

	static {
		INITIAL_POSITION = 0;
	}
}
