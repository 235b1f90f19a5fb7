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

import bc.Intrinsics;

import d7.Assertions;
import d7.Util;

import e5.ExoPlayer;
import e5.MediaItem;
import e5.n1_2;

import g6.ProgressiveMediaSource;

import c7.DefaultDataSourceFactory;
import c7.DefaultLoadErrorHandlingPolicy;

import i5.DrmSessionManager;

import hc.StringsKt;

import rb.FilesKt;

import parcel.Analytics;

import java.io.File;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

/**
 * Pager page that plays one audio status. Playback pauses in onPause and resumes in onResume,
 * which restores the saved position and the playing state.
 */
public final class AudioStatusFragment extends Fragment {
	/**
	 * Position stored by pausePlayback when no player exists.
	 */
	public static final int INITIAL_POSITION;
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
	public n1_2 player;
	/**
	 * Starts true so the first resume starts playback on its own. After that, pausePlayback sets
	 * it to whether the player was playing, so a resume only restarts playback that was running.
	 */
	public boolean isPlaying = true;

	public AudioStatusFragment() {
		super(R.layout.fragment_vp_audio);
	}

	@Override
	public final void onPause() {
		mCalled = true;
		AppUiUtilsKt.logError("onPause");
		pausePlayback();
	}

	@Override
	public final void onResume() {
		mCalled = true;
		AppUiUtilsKt.logError("onResume");
		resumePlayback();
	}

	@Override
	public final void I(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		AppUiUtilsKt.logError("onCreate");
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
		View view2 = fragmentView;
		if (view2 != null) {
			playButton = (ImageView) view2.findViewById(R.id.iv_audio_play);
			seekBar = (SeekBar) view2.findViewById(R.id.sb_seekbar);
			currentTimeText = (TextView) view2.findViewById(R.id.tv_current);
			totalTimeText = (TextView) view2.findViewById(R.id.tv_total);
			ConstraintLayout constraintLayout2 = (ConstraintLayout) view2.findViewById(R.id.ll_showProgressLayout);
			Bundle bundle = this.mArguments;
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
		// A marquee-ellipsized TextView only scrolls while it is selected.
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
					// If the package info cannot be read, the version stays "?". The version and
					// the Android release both go into the user agent given to the data source
					// factory.
					try {
						String packageName = context.getPackageName();
						str = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
					} catch (PackageManager.NameNotFoundException unused) {
					}
					String str2 = Build.VERSION.RELEASE;
					String userAgent = androidx.activity.o_2.f(android.support.v4.media.c_2.e(str2,
							android.support.v4.media.c_2.e(str, 45)), "YourApp", "/", str, " (Linux;Android ").append(str2)
							.append(") ").append("ExoPlayerLib/2.17.0").toString();
					DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
					dataSourceFactory = defaultDataSourceFactory;
					ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
					Assertions.f(!builder.s);
					builder.s = true;
					n1_2 exoPlayer = new n1_2(builder);
					player = exoPlayer;
					String path = whatsappStatusModel2.getPath();
					if (path != null) {
						String extension = FilesKt.B0(new File(path));
						File file = new File(path);
						String str3 = null;
						if (file.isFile()) {
							double length = file.length();
							if (length < 1024.0d) {
								str3 = length + "B";
							} else if (length > 1024.0d && length < 1048576.0d) {
								// Two-decimal rounding, for example 1536 bytes gives 1536 / 1024 =
								// 1.5, times 100 is 150, and 150 / 100 = 1.5, so the label is "1.5
								// KB".
								str3 = Analytics.round(length / 1024 * 100.0d) / 100.0d + " KB";
							} else {
								// For example, 2621440 bytes gives 2621440 / 1048576 = 2.5, so the
								// label is "2.5 MB".
								str3 = Analytics.round(length / 1048576 * 100.0d) / 100.0d + " MB";
							}
						}
						TextView textView3 = tvFileExtension;
						if (textView3 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("tvFileExtension");
							throw null;
						}
						textView3.setText(str3 + " ." + extension);
						MediaItem fromUri = MediaItem.fromUri(Uri.parse(path));
						DefaultDataSourceFactory defaultDataSourceFactory2 = dataSourceFactory;
						if (defaultDataSourceFactory2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("dataSourceFactory");
							throw null;
						}
						j5.f extractorsFactory = new j5.f();
						s0.b_2 extractorFactory = new s0.b_2(6, extractorsFactory);
						Object obj = new Object();
						DefaultLoadErrorHandlingPolicy defaultLoadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
						fromUri.q.getClass();
						Object obj2 = fromUri.q.tag;
						fromUri.q.getClass();
						MediaItem.DrmConfiguration drmConfiguration = fromUri.q.drmConfiguration;
						// DRM sessions are only created when the item has a DRM configuration
						DrmSessionManager drmSessionManager;
						// Below API 18 the default manager is used even when the item has a DRM
						// configuration.
						if (drmConfiguration != null && Util.SDK_INT >= 18) {
							synchronized (obj) {
								i5.b_2 sessionManager;
								if (!Util.areEqual(drmConfiguration, null)) {
									sessionManager = i5.c_2.a(drmConfiguration);
								} else {
									sessionManager = null;
								}
								sessionManager.getClass();
								drmSessionManager = sessionManager;
							}
						} else {
							drmSessionManager = DrmSessionManager.a;
						}
						mediaSource = new ProgressiveMediaSource(fromUri, defaultDataSourceFactory2, extractorFactory, drmSessionManager, defaultLoadErrorHandlingPolicy, 1048576);
					} else {
						String str4;
						String fileName = whatsappStatusModel2.getFileName();
						if (fileName != null) {
							// The suffix is taken only when the index is found and is not the last
							// character. Otherwise the suffix is empty, and a null file name
							// leaves it null.
							int index = StringsKt.K0(fileName, 0, 6);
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
							String str5 = longValue < 1024 ? longValue + "B" : (longValue <= 1024 || longValue >= 1048576) ? Analytics.round((longValue / 1048576) * 100.0d) / 100.0d + " MB" : Analytics.round((longValue / 1024) * 100.0d) / 100.0d + " KB";
							TextView textView4 = tvFileExtension;
							if (textView4 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("tvFileExtension");
								throw null;
							}
							textView4.setText(str5 + " " + str4);
						}
						Uri uri = whatsappStatusModel2.getUri();
						if (uri != null) {
							MediaItem fromUri2 = MediaItem.fromUri(uri);
							DefaultDataSourceFactory defaultDataSourceFactory3 = dataSourceFactory;
							if (defaultDataSourceFactory3 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("dataSourceFactory");
								throw null;
							}
							j5.f extractorsFactory2 = new j5.f();
							s0.b_2 extractorFactory2 = new s0.b_2(6, extractorsFactory2);
							Object obj3 = new Object();
							DefaultLoadErrorHandlingPolicy defaultLoadErrorHandlingPolicy2 = new DefaultLoadErrorHandlingPolicy();
							fromUri2.q.getClass();
							Object obj4 = fromUri2.q.tag;
							fromUri2.q.getClass();
							MediaItem.DrmConfiguration drmConfiguration2 = fromUri2.q.drmConfiguration;
							// DRM sessions are only created when the item has a DRM configuration
							DrmSessionManager drmSessionManager2;
							if (drmConfiguration2 != null && Util.SDK_INT >= 18) {
								synchronized (obj3) {
									i5.b_2 sessionManager2;
									if (!Util.areEqual(drmConfiguration2, null)) {
										sessionManager2 = i5.c_2.a(drmConfiguration2);
									} else {
										sessionManager2 = null;
									}
									sessionManager2.getClass();
									drmSessionManager2 = sessionManager2;
								}
							} else {
								drmSessionManager2 = DrmSessionManager.a;
							}
							mediaSource = new ProgressiveMediaSource(fromUri2, defaultDataSourceFactory3, extractorFactory2, drmSessionManager2, defaultLoadErrorHandlingPolicy2, 1048576);
						}
					}
					// Requires mediaSource to have been set by one of the branches above;
					// otherwise this throws.
					n1_2 exoPlayerImpl = player;
					if (exoPlayerImpl != null) {
						ProgressiveMediaSource progressiveMediaSource = mediaSource;
						if (progressiveMediaSource == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mediaSource");
							throw null;
						}
						exoPlayerImpl.e(progressiveMediaSource);
					}
				}
			}
		}
		// The listener and the play button handler are attached even when no source was built.
		n1_2 exoPlayerImpl2 = player;
		if (exoPlayerImpl2 != null) {
			exoPlayerImpl2.a0(new AudioPlayerListener(this));
		}
		ImageView imageView2 = playButton;
		if (imageView2 != null) {
			imageView2.setOnClickListener(new MultiClickListener(this, 11));
		}
	}

	/**
	 * Records whether the player was playing, stops the visualizer, shows the play icon and saves
	 * the position for resumePlayback.
	 */
	public final void pausePlayback() {
		e5.e_2 basePlayer = player;
		// The playing state is captured first, before the player is touched below.
		boolean z2 = false;
		if (basePlayer != null && basePlayer.t()) {
			z2 = true;
		}
		isPlaying = z2;
		LottieAnimationView lottieAnimationView = audioVisualizerAnimation;
		if (lottieAnimationView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("audioVisualizerAnimation");
			throw null;
		}
		lottieAnimationView.e();
		ImageView playButton2 = playButton;
		if (playButton2 != null) {
			playButton2.setImageResource(R.drawable.ic_play_icon);
		}
		n1_2 exoplayerimpl = player;
		if (exoplayerimpl != null) {
			exoplayerimpl.g(false);
		}
		n1_2 exoplayerimpl2 = player;
		playbackPosition = exoplayerimpl2 != null ? (int) exoplayerimpl2.X() : INITIAL_POSITION;
	}

	/**
	 * Seeks to the saved position and syncs the seek bar on every resume. Animation and playback
	 * restart only when the last pause found the player playing. Any exception is printed and
	 * swallowed, so a resume never propagates an error.
	 */
	public final void resumePlayback() {
		try {
			e5.e_2 basePlayer = player;
			if (basePlayer != null) {
				basePlayer.d0(playbackPosition);
			}
			SeekBar seekBar2 = seekBar;
			if (seekBar2 != null) {
				seekBar2.setProgress(playbackPosition);
			}
			if (isPlaying) {
				// Cleared so a second resume without a pause in between does not restart playback.
				isPlaying = false;
				LottieAnimationView lottieAnimationView = audioVisualizerAnimation;
				if (lottieAnimationView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("audioVisualizerAnimation");
					throw null;
				}
				lottieAnimationView.f();
				n1_2 exoplayerimpl = player;
				if (exoplayerimpl != null) {
					exoplayerimpl.g(true);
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
	public final void z() {
		mCalled = true;
		status = null;
		n1_2 exoPlayerImpl = player;
		if (exoPlayerImpl != null) {
			exoPlayerImpl.a();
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
