package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import app.dialogs.AppUiUtilsKt;
import app.ui.binding.VideoViewerBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;

/**
 * Player listener that acts only in T. Every other callback of the interface is left empty.
 */
public final class PlayerStateListener implements e5.e1_2.c_2 {
    public final VideoViewerActivity videoActivity;

    public PlayerStateListener(VideoViewerActivity activity) {
        this.videoActivity = activity;
    }

    @Override
    public final void D(int value) {
    }

    @Override
    public final void E(e5.e1_2.a_2 value) {
    }

    @Override
    public final void F(e5.e1_2.b_2 value) {
    }

    @Override
    public final void G(e5.r0_2 value) {
    }

    @Override
    public final void H(e5.o_2 value) {
    }

    @Override
    public final void K(g6.n0_2 groups, a7.h_2 trackInfo) {
    }

    @Override
    public final void L(int reason, e5.e1_2.d_2 oldPosition, e5.e1_2.d_2 newPosition) {
    }

    @Override
    public final void N(e5.s1 value) {
    }

    @Override
    public final void O(int value) {
    }

    @Override
    public final void P(e5.p_2 value) {
    }

    @Override
    public final void Q(e5.q0_2 value, int code) {
    }

    @Override
    public final void R(boolean flag) {
    }

    @Override
    public final void U(int value, boolean flag) {
    }

    @Override
    public final void W(int value) {
    }

    @Override
    public final void a0(boolean flag) {
    }

    @Override
    public final void b0(int first, int second) {
    }

    @Override
    public final void d(w5.a_2 value) {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void e0(e5.p_2 value) {
    }

    @Override
    public final void h(e7.s_2 size) {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void j0(e5.d1_2 value) {
    }

    @Override
    public final void k(boolean flag) {
    }

    @Override
    public final void m(List tracks) {
    }

    @Override
    public final void m0(int value, boolean flag) {
    }

    @Override
    public final void n0(boolean flag) {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void w(int value) {
    }

    @Override
    public final void T(int status, boolean watchDogKicked) {
        // Status 3 shows the total duration, sizes the progress bar to it and starts the progress
        // task with no delay.
        if (status == 3) {
            e5.d0_2 player = this.videoActivity.player;
            // Without a player the duration is 0, so the text shows a zero length and the bar max
            // becomes 0.
            double duration = player != null ? player.getDuration() : 0.0d;

            TextView textView = this.videoActivity.durationText;
            if (textView != null) {
                // The double is truncated toward zero for both the text and the bar max. For
                // example, 12345.9 becomes 12345.
                textView.setText(AppUiUtilsKt.formatDuration((long) duration));
            }

            ProgressBar progressBar = this.videoActivity.progressBar;
            if (progressBar != null) {
                progressBar.setMax((int) duration);
            }

            VideoViewerActivity activity = this.videoActivity;
            activity.runnable2 = new VideoViewerTask(activity, 2);
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = this.videoActivity.runnable2;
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
            // binding is a lateinit property, so reading it before it is set throws instead of
            // yielding null.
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
            // The drawable id is also stored as the view's tag, so the icon currently shown can be
            // identified by reading the tag.
            binding3.downloadIcon.setTag(Integer.valueOf(R.drawable.ic_play_icon));

            View view = this.videoActivity.overlayView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            this.videoActivity.currentProgress = 0;
        }
    }
}
