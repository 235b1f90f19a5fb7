package app.listeners;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both callbacks only check that their arguments are non-null. A null argument throws; otherwise
 * nothing happens.
 */
public final class DrawableLoadListener implements h4.e_2<Drawable> {

    @Override
    public final void a(Object resource, Object model, i4.g_2 target, p3.a_2 dataSource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
    }

    @Override
    public final void b(Object model, i4.g_2 target) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
    }
}
