/*
 * Boolean observer that turns on the SwipeRefreshLayout spinner of LiveStatusFragment2 when the
 * value is true.
 */
package app.statusui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshingObserver extends Lambda implements Function1 {
    public final LiveStatusFragment2 this$0;

    public RefreshingObserver(LiveStatusFragment2 fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A false value is ignored, so this observer never stops the spinner. A null swipeRefresh
        // is skipped without error, while a null value throws when unboxed.
        if (((Boolean) obj).booleanValue()) {
            SwipeRefreshLayout swipeRefreshLayout = this.this$0.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
        return Unit.INSTANCE;
    }
}
