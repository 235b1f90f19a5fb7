/*
 * Callback for choosing an app type in LiveStatusFragment: it stores the chosen StatuesAppType in
 * the fragment's appType field and makes the fragment's progress bar visible.
 */
package app.livestatus;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class OnAppTypeSelected extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LiveStatusFragment owner;

    public OnAppTypeSelected(LiveStatusFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object p1) {
        StatuesAppType type = (StatuesAppType)p1;
        // A null selection throws here, before the fragment's state is touched.
        Intrinsics.checkNotNullExpressionValue(type, "it");
        this.owner.appType = type;
        this.owner.getMainStatusBinding().progressBar.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
