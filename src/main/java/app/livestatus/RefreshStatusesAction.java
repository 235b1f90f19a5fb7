/*
 * Function0 that, when invoked, asks the given WhatsappStatusMainFragment to refresh its statuses
 * and returns Unit.
 */
package app.livestatus;

import app.ui.binding.TabsContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment;

public final class RefreshStatusesAction extends Lambda<Unit> implements Function0<Unit> {
    public final WhatsappStatusMainFragment fragment;

    public RefreshStatusesAction(WhatsappStatusMainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        WhatsappStatusMainFragment fragment = this.fragment;
        TabsContainer binding = WhatsappStatusMainFragment.binding;
        // Runs on whatever thread invokes this action; nothing here switches threads.
        fragment.refreshStatuses();
        return Unit.INSTANCE;
    }
}
