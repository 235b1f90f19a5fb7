/*
 * Runnable that holds three untyped arguments and, when run, does one of five things chosen by
 * $r8$classId: binds an ad into a FrameLayout, makes two paired calls on a field b, calls l0 on
 * f$1, or runs a Callable and chains its result to a completion object. The casts in run() depend
 * on the constructor having been given the argument types its id expects.
 */
package app.ads;

import android.widget.FrameLayout;

import d7.c0;

import e5.l0_2;

import g5.l_2;

import g6.r_2;
import g6.x_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import la.k0_2;

import app.sync.CallbackAdapter;

public final /* synthetic */ class DispatchRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;

    public /* synthetic */ DispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                FrameLayout adFrame = (FrameLayout) this.f$0;
                r7.b_2 ad = (r7.b_2) this.f$1;
                r7.d_2 adLayout = (r7.d_2) this.f$2;
                // The frame is emptied before the bound layout is added, so it holds only this ad;
                // binding comes before addView so the layout is filled when it becomes visible (0
                // is View.VISIBLE).
                adFrame.removeAllViews();
                NativeAdBinder.bind(ad, adLayout);
                adFrame.addView(adLayout);
                adFrame.setVisibility(0);
                return;
            case 1:
                l_2.a_2 h = (l_2.a_2) this.f$0;
                l0_2 ad2 = (l0_2) this.f$1;
                h5.i_2 evaluation = (h5.i_2) this.f$2;
                l_2 audioListener = h.b;
                int sdkInt = c0.a;
                // a() runs before c(ad2, evaluation) on the same h.b object; case 3 keeps the same
                // two-step order with w() and then A.
                audioListener.a();
                h.b.c(ad2, evaluation);
                return;
            case 2:
                x_2.a_2 sourceDispatcher = (x_2.a_2) this.f$0;
                x_2 sourceListener = (x_2) this.f$1;
                r_2 mediaLoadData = (r_2) this.f$2;
                sourceListener.l0(sourceDispatcher.a, sourceDispatcher.b, mediaLoadData);
                return;
            case 3:
                e7.r_2.a_2 videoDispatcher = (e7.r_2.a_2) this.f$0;
                l0_2 ad3 = (l0_2) this.f$1;
                h5.i_2 h2 = (h5.i_2) this.f$2;
                e7.r_2 videoListener = videoDispatcher.b;
                int sdkInt2 = c0.a;
                videoListener.w();
                videoDispatcher.b.A(ad3, h2);
                return;
            // Reached by id 4 and by any id outside 0 to 3.
            default:
                Callable<n8.h_2> callable = (Callable) this.f$0;
                Executor executor = (Executor) this.f$1;
                n8.i_2 taskCompletionSource = (n8.i_2) this.f$2;
                ExecutorService executorService = k0_2.a;
                try {
                    // If call() throws, or e() throws while chaining, the exception is handed to o
                    // on taskCompletionSource.a instead of escaping run().
                    callable.call().e(executor, new CallbackAdapter(5, taskCompletionSource));
                    return;
                } catch (Exception e) {
                    taskCompletionSource.a.o(e);
                    return;
                }
        }
    }
}
