/*
 * No-argument Kotlin function that sets premiumIcon in StylishFontsActivity's binding to GONE and
 * returns Unit.
 */
package app.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.StylishFontsActivity;

/**
 * Hides the loading view (GONE, not INVISIBLE), so it takes no layout space.
 */
public final class HideFontsViewAction extends Lambda implements Function0 {
    public final StylishFontsActivity activity;

    @Override
    public final Object invoke() {
        // getBinding() is read on each call, so the icon hidden is the one in the binding current
        // at invoke time.
        this.activity.getBinding().premiumIcon.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public HideFontsViewAction(StylishFontsActivity activity) {
        super(0);
        this.activity = activity;
    }
}
