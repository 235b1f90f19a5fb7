/*
 * Gesture listener that runs the given callback on a confirmed single tap, one not followed by a
 * second tap, and returns true to mark the event as handled.
 */
package app.dialogs;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TapListener extends
        GestureDetector.SimpleOnGestureListener {
    public TapListener(Function0<Unit> onTap) {
        super();
        this.onTap = onTap;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.onTap.invoke();
        return true;
    }

    public final Function0<Unit> onTap;
}
