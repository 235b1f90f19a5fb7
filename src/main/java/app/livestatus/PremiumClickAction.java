/*
 * Click action in SettingsFragment that opens PremiumActivity, first logging a premium_clicked
 * analytics event tagged with the settings-fragment button.
 */
package app.livestatus;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import parcel.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.PremiumActivity;

public final class PremiumClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final View view;
    public final SettingsFragment fragment;

    public PremiumClickAction(View view, SettingsFragment fragment) {
        super(0);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        Context context;
        if (this.view != null && (context = this.view.getContext()) != null) {
            // The event needs a context, so it is logged only when the view and its context are
            // present.
            Analytics.logEvent(context, "premium_clicked", "premium_btn_setting_fragment");
        }
        // Started through the fragment, so the launch goes through the fragment's host activity.
        this.fragment.startActivity(new Intent(this.view.getContext(), PremiumActivity.class));
        return Unit.INSTANCE;
    }
}
