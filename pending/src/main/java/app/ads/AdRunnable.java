/*
 * Runnable that defers one of two calls, picked by $r8$classId, and holds its arguments as untyped
 * Objects that run() casts back. Id 0 passes all four to NativeAdPair.loadAdIntoFrameForAdManager;
 * any other id calls J on f$1 with fields a and b of f$0 plus f$2 and f$3.
 */
package app.ads;

import android.widget.FrameLayout;

import com.ads.all.adsmanagers.NativeAdPair;
import com.facebook.shimmer.ShimmerFrameLayout;

import g6.o_2;
import g6.r_2;
import g6.x_2;

public final /* synthetic */ class AdRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;

    /**
     * Arguments are stored in order as f$0 to f$3, with the id last; each slot must hold the type
     * its case casts to, or run() throws ClassCastException.
     */
    public /* synthetic */ AdRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                NativeAdPair.loadAdIntoFrameForAdManager((FrameLayout) this.f$0, (NativeAdPair) this.f$1, (r7.d_2) this.f$2, (ShimmerFrameLayout) this.f$3);
                return;
            default:
                x_2.a_2 dispatcher = (x_2.a_2) this.f$0;
                x_2 listener = (x_2) this.f$1;
                o_2 loadEventInfo = (o_2) this.f$2;
                r_2 mediaLoadData = (r_2) this.f$3;
                listener.J(dispatcher.a, dispatcher.b, loadEventInfo, mediaLoadData);
                return;
        }
    }
}
