/*
 * Plays one video, described by a MediaEntity passed as the path extra, in an ExoPlayer whose
 * built-in controller is off; a custom overlay of play button, seek bar and times takes its place.
 * onCreate sets up the layout, the delete or download action, the click handlers and the player,
 * and touches on the player view go through GestureTouchListener. onPause stores whether playback
 * was running and the position. onResume shows the overlay, schedules hiding it after three
 * seconds and calls updateProgress to seek back and restart play. onDestroy releases the player.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.ads2.BaseAdActivity;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.TapListener;
import app.listeners.ActionClickListener;
import app.listeners.GestureTouchListener;
import app.listeners.MultiClickListener;
import app.listeners.PlayerStateListener;
import app.listeners.RepostAction;
import app.listeners.ShareMediaAction;
import app.listeners.SwitchClickListener;
import app.listeners.VideoSeekListener;
import app.listeners.VideoViewerRunnable;
import app.listeners.VideoViewerTask;
import app.ui.binding.VideoViewerBaseBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.io.File;
import java.util.Collections;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class VideoViewerActivity extends BaseAdActivity {
   
   public static final int DEFAULT_INDEX = 0;
   /**
    * The Koin lookup runs on the first getValue call, and its result is reused for the rest of the
    * activity's life.
    */
   public final Lazy mediaService = LazyKt.lazy(new MediaServiceLazy(this));
   public VideoViewerBaseBinding binding;
   public String statusType = "";
   public ExoPlayer player;
   /**
    * Starts true so the first onResume after onCreate goes through the restart branch of
    * updateProgress; onPause then overwrites it with the real playing state.
    */
   public boolean wasPlayingBeforePause = true;
   /**
    * Holds the position from getCurrentPosition(), narrowed from long to int. The same number seeks the player and
    * sets the seek bar progress, so both must use one unit. Values above 2147483647 wrap around.
    */
   public int savedPosition;
   /**
    * Created during construction, so it is bound to the looper of the thread constructing the
    * activity; it carries hideControlsTask.
    */
   public final Handler handler = new Handler();
   public final VideoViewerTask hideControlsTask = new VideoViewerTask(this, 0);
   /**
    * Built on first read, which happens after construction, with a TapListener that wraps a
    * ControlsVisibilityAction for this activity.
    */
   public final Lazy gestureDetector;
   public ConstraintLayout controlsLayout;
   public SeekBar seekBar;
   public TextView currentTimeView;
   public TextView totalTimeView;
   public MediaEntity mediaEntity;
   /**
    * False until showControls runs; onResume uses it to decide whether to show the overlay and
    * schedule hiding.
    */
   public boolean controlsVisible;
   public Runnable hideRunnable;
   
   public VideoViewerActivity() {
      super();
      final class GestureDetectorProvider extends Lambda implements Function0 {
         
         @Override public Object invoke() {
            TapListener gestureListener = new TapListener(new ControlsVisibilityAction(VideoViewerActivity.this));
            return new GestureDetector(VideoViewerActivity.this, gestureListener);
         }
         
         public GestureDetectorProvider() {
            super(0);
         }
      }
      
      GestureDetectorProvider detectorProvider = new GestureDetectorProvider();
      gestureDetector = LazyKt.lazy(detectorProvider);
   }
   
   @Override public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      AppUiUtilsKt.enableFullscreenLight(this);
      AppUiUtilsKt.setTransparentStatusBar(this);
      
      LayoutInflater layoutInflater = getLayoutInflater();
      int defaultState = VideoViewerBaseBinding.defaultState;
   
      // Inflated with no parent, then installed with setContentView of its root, so the
      // findViewById calls below search this layout.
      VideoViewerBaseBinding videoViewerBaseBinding = (VideoViewerBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_video_view, null, false, null);
      Intrinsics.checkNotNullExpressionValue(videoViewerBaseBinding, "inflate(layoutInflater)");
      
      binding = videoViewerBaseBinding;
      setContentView(videoViewerBaseBinding.getRoot());
      
      // Null when the extra is missing. Every use below checks for that, and without an entity the
      // player is built but given no media.
      mediaEntity = getIntent().getParcelableExtra("path");
      // String.valueOf turns a missing extra into the text null rather than a null reference.
      statusType = String.valueOf(getIntent().getStringExtra("statusType"));
      // These lookups return null if an id is absent from the layout, which is why each of these
      // fields is null-checked before use.
      seekBar = (SeekBar) findViewById(R.id.sb_seekbar);
      currentTimeView = (TextView) findViewById(R.id.tv_current);
      totalTimeView = (TextView) findViewById(R.id.tv_total);
      controlsLayout = (ConstraintLayout) findViewById(R.id.ll_showProgressLayout);
      
      MediaEntity entity = mediaEntity;
      if (entity != null) {
         String name = entity.getName();
         if (name != null) {
            // media already in the deleted-media folder offers deletion, otherwise a download
            File file = new File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia", name);
            // The existence check happens once here, so the label does not change if the file is
            // created or removed while the screen is open.
            if (file.exists()) {
               VideoViewerBaseBinding b1 = binding;
               // In onCreate this guard and the matching ones cannot fire, since binding was
               // assigned above.
               if (b1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               b1.ivActionIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_delete_icon));
               
               VideoViewerBaseBinding b2 = binding;
               if (b2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               b2.tvActionLabel.setText(getString(R.string.delete_status));
            } else {
               VideoViewerBaseBinding b1 = binding;
               if (b1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               b1.ivActionIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.deleted_media_download_icon));
               
               VideoViewerBaseBinding b2 = binding;
               if (b2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               b2.tvActionLabel.setText(getString(R.string.download));
            }
         }
      }
      
      VideoViewerBaseBinding b3 = binding;
      if (b3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      b3.ivBack.setOnClickListener(new SwitchClickListener(this, 3));
      
      VideoViewerBaseBinding b4 = binding;
      if (b4 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      b4.llActionLayout.setOnClickListener(new ActionClickListener(2, this));
      
      VideoViewerBaseBinding b5 = binding;
      if (b5 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      LinearLayout linearLayout1 = b5.llImgRePostLayout;
      Intrinsics.checkNotNullExpressionValue(linearLayout1, "binding.llImgRePostLayout");
      AppUiUtilsKt.setClickAction(linearLayout1, new RepostAction(this));
      
      VideoViewerBaseBinding b6 = binding;
      if (b6 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      LinearLayout linearLayout2 = b6.llImgBtnShareLayout;
      Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llImgBtnShareLayout");
      AppUiUtilsKt.setClickAction(linearLayout2, new ShareMediaAction(this));
      
      VideoViewerBaseBinding b7 = binding;
      if (b7 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ImageView downloadView = b7.ivPlayPause;
      if (downloadView != null) {
         downloadView.setOnClickListener(new MultiClickListener(this, 6));
      }
      
      VideoViewerRunnable videoViewerRunnable = new VideoViewerRunnable(this, 0);
      Handler handler = new Handler(Looper.getMainLooper());
      // This delayed task uses its own main-looper Handler, not the handler field, so it is queued
      // separately from hideControlsTask.
      handler.postDelayed(videoViewerRunnable, 3000L);
      
      VideoViewerBaseBinding b8 = binding;
      if (b8 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      TextView tvTotal = b8.tvFileName;
      MediaEntity titleEntity = mediaEntity;
      // With no entity the text is set to null, which TextView shows as empty.
      tvTotal.setText(titleEntity != null ? titleEntity.getName() : null);
      
      ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
      // build() marks the builder as used, so this builder can produce only one player.
      ExoPlayer clock = builder.build();
      player = clock;
      VideoViewerBaseBinding b9 = binding;
      if (b9 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      
      PlayerView playerView = b9.playerView;
      if (playerView != null) {
         playerView.setPlayer(clock);
      }
      
      MediaEntity videoEntity = mediaEntity;
      // Media is attached only when a path exists: the single item is set, prepare() starts
      // loading, and playWhenReady begins playback once enough is buffered.
      if (videoEntity != null && videoEntity.getPath() != null) {
         Uri parsedUri = Uri.parse(videoEntity.getPath());
         MediaItem mediaItem = MediaItem.fromUri(parsedUri);
         
         Player videoPlayer = player;
         if (videoPlayer != null)
            videoPlayer.setMediaItems(Collections.singletonList(mediaItem));
         
         ExoPlayer videoPlayerClock = player;
         if (videoPlayerClock != null) videoPlayerClock.prepare();
         
         ExoPlayer videoPlayerClock2 = player;
         if (videoPlayerClock2 != null) videoPlayerClock2.setPlayWhenReady(true);
         
         VideoViewerBaseBinding b11 = binding;
         if (b11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         
         PlayerView playerView3 = b11.playerView;
         if (playerView3 != null) {
            // The player view's own controller is turned off so that only the custom overlay
            // controls playback.
            playerView3.setUseController(false);
         }
      }
      
      SeekBar seekBarView = seekBar;
      if (seekBarView != null) {
         // Seek bar drags go to VideoSeekListener, and player state changes go to
         // PlayerStateListener.
         seekBarView.setOnSeekBarChangeListener(new VideoSeekListener(this));
      }
      
      ExoPlayer clock2 = player;
      if (clock2 != null) {
         clock2.addListener(new PlayerStateListener(this));
      }
      
      VideoViewerBaseBinding b1 = binding;
      if (b1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      
      View playerViewTouch = b1.playerView;
      if (playerViewTouch != null) {
         playerViewTouch.setOnTouchListener(new GestureTouchListener(0, this));
      }
   }
   
   /**
    * Releasing frees the player's resources; setting the field to null makes the null checks
    * elsewhere skip the released player.
    */
   @Override public void onDestroy() {
      super.onDestroy();
      
      ExoPlayer clock = player;
      if (clock != null) {
         clock.release();
      }
      
      player = null;
   }
   
   @Override public void onPause() {
      super.onPause();
      
      Player videoPlayer = player;
      // Captured before the pause below; otherwise isPlaying would already be false and playback
      // would never restart on resume.
      wasPlayingBeforePause = videoPlayer != null && videoPlayer.isPlaying();
      
      Player controlsPlayer = player;
      if (controlsPlayer != null)
         controlsPlayer.setPlayWhenReady(false);
      
      ExoPlayer playerClock = player;
      // Example: at 65000 ms the field becomes 65000; with no player it becomes 0, so a later
      // resume seeks to the start.
      savedPosition = (int) ((playerClock != null) ? playerClock.getCurrentPosition() : 0L);
   }
   
   @Override public void onResume() {
      super.onResume();
      
      // The hide task is scheduled only when the overlay was hidden, so a resume with the overlay
      // already shown adds no second timer.
      if (!controlsVisible) {
         showControls();
         handler.postDelayed(hideControlsTask, 3000L);
      }
      updateProgress();
   }
   
   /**
    * hideControls and showControls toggle the play button and the progress overlay together and
    * keep controlsVisible in step with them.
    */
   public final void hideControls() {
      VideoViewerBaseBinding b1 = binding;
      if (b1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ImageView downloadImageView = b1.ivPlayPause;
      if (downloadImageView != null) {
         downloadImageView.setVisibility(View.GONE);
      }
      
      View controls = controlsLayout;
      if (controls != null) {
         controls.setVisibility(View.GONE);
      }
      controlsVisible = false;
   }
   
   public final void showControls() {
      VideoViewerBaseBinding b1 = binding;
      if (b1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      
      ImageView imageViewDownloads = b1.ivPlayPause;
      if (imageViewDownloads != null) {
         imageViewDownloads.setVisibility(View.VISIBLE);
      }
      
      View controls = controlsLayout;
      if (controls != null) {
         controls.setVisibility(View.VISIBLE);
      }
      controlsVisible = true;
   }
   
   /**
    * Example: paused at 65000 ms while playing, the player seeks to 65000 and the seek bar shows
    * 65000. The flag is then reset to false, a VideoViewerTask is posted 100 ms later and the
    * button switches to the pause icon. Any exception is printed and swallowed, leaving whatever
    * steps already ran in place.
    */
   public final void updateProgress() {
      try {
         Player videoPlayer = player;
         if (videoPlayer != null) {
            videoPlayer.seekTo(savedPosition);
         }
         
         ProgressBar progressBar = seekBar;
         if (progressBar != null) {
            progressBar.setProgress(savedPosition);
         }
         
         if (wasPlayingBeforePause) {
            wasPlayingBeforePause = false;
            // A new Handler is created on each call, bound to the calling thread's looper.
            Handler handlerView = new Handler();
            handlerView.postDelayed(new VideoViewerTask(this, 1), 100L);
            
            VideoViewerBaseBinding b1 = binding;
            if (b1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            
            ImageView ivPlay = b1.ivPlayPause;
            if (ivPlay != null) {
               ivPlay.setImageResource(R.drawable.ic_pause_icon);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
