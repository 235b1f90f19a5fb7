package app.main;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class HideViewAction extends Lambda implements Function0 {
    public final MainActivityA activity;

    public HideViewAction(MainActivityA mainActivityA) {
        super(0);
        this.activity = mainActivityA;
    }

    @Override
    public final Object invoke() {
        // GONE: the overlay is hidden and also takes no layout space, unlike INVISIBLE.
        activity.getBinding().includedLayout.overlayView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
