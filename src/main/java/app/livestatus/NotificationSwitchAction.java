/*
 * Reacts to the new state of the notification switch in settings. Switching it off does nothing
 * here. Switching it on from API 33 hands off to the fragment's permission request, because
 * POST_NOTIFICATIONS is a runtime permission from that level. Below 33, it sets the notification
 * default once on first use, asks StatusActions to start the status service, and resyncs both
 * settings switches from the stored preferences.
 */
package app.livestatus;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Switch;

import app.ads.PreferencesWrapper;
import app.dialogs.StatusActions;
import kotlin.Unit;
import functional.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationSwitchAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final View view;
    public final SettingsFragment owner;

    public NotificationSwitchAction(View view, SettingsFragment settingsFragment) {
        super(1);
        this.owner = settingsFragment;
        this.view = view;
    }

    @Override // functional.UnaryFunction
    public final Unit invoke(Object obj) {
        // When the value is false, no branch runs and the call returns Unit at once.
        if (((Boolean) obj).booleanValue()) {
            // API 33 is the level where POST_NOTIFICATIONS became a runtime permission.
            if (Build.VERSION.SDK_INT >= 33) {
                SettingsFragment settingsFragment = this.owner;
                Context context = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                SettingsFragment.requestNotificationPermission(settingsFragment, context, 0, false, false, 14);
            } else {
                Context context2 = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "view.context");
                // The "isFirst" flag makes this a one-time default. On the first call,
                // "notification" is set true and "isFirst" is marked; later calls leave the stored
                // choice alone.
                if (!PreferencesWrapper.Companion.getInstance(context2).prefs.getBoolean("isFirst", false)) {
                    Context context3 = this.view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "view.context");
                    PreferencesWrapper.Companion.getInstance(context3).putBoolean("notification", true);
                    Context context4 = this.view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "view.context");
                    PreferencesWrapper.Companion.getInstance(context4).putBoolean("isFirst", true);
                }
                Context context5 = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "view.context");
                StatusActions.startStatusServiceIfEnabled(context5);
                // Both switches are re-read from preferences, defaulting to false, so they show
                // the stored values rather than the raw tap.
                Switch notifySwitch = this.owner.notifySwitch;
                if (notifySwitch != null) {
                    Context context6 = this.view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context6, "view.context");
                    notifySwitch.setChecked(PreferencesWrapper.Companion.getInstance(context6).prefs.getBoolean("notification", false));
                }
                Switch autoSaveSwitch = this.owner.autoSaveSwitch;
                if (autoSaveSwitch != null) {
                    Context context7 = this.view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context7, "view.context");
                    autoSaveSwitch.setChecked(PreferencesWrapper.Companion.getInstance(context7).prefs.getBoolean("auto_save", false));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
