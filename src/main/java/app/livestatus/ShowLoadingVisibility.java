/*
 * Function1 that drives LiveStatusFragment's progress bar from a Boolean loading flag, showing it
 * while loading and hiding it otherwise.
 */
package app.livestatus;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadingVisibility extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LiveStatusFragment owner;

    public ShowLoadingVisibility(LiveStatusFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object p1) {
        Boolean loading = (Boolean)p1;
        // A null flag throws here, leaving the bar's visibility unchanged.
        Intrinsics.checkNotNullExpressionValue(loading, "it");
        // true shows the bar; false makes it GONE, so it takes no
        // layout space.
        if (loading.booleanValue()) {
            this.owner.getMainStatusBinding().progressBar.setVisibility(View.VISIBLE);
        } else {
            this.owner.getMainStatusBinding().progressBar.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
