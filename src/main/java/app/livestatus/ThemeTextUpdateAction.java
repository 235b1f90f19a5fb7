/*
 * Refreshes the theme label on the settings screen. It passes the view's context and the
 * fragment's selectedThemeText to AppUiUtilsKt.setThemeLabel. If the view has no context, the
 * update is skipped; if selectedThemeText is unset, the call throws.
 */
package app.livestatus;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dialogs.AppUiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThemeTextUpdateAction extends Lambda<Unit> implements Function0<Unit> {
    public final View view;
    public final SettingsFragment owner;

    public ThemeTextUpdateAction(View view, SettingsFragment settingsFragment) {
        super(0);
        this.view = view;
        this.owner = settingsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Context context = this.view.getContext();
        // A null context skips the update quietly, without touching selectedThemeText.
        if (context != null) {
            TextView textView = this.owner.selectedThemeText;
            if (textView != null) {
                AppUiUtilsKt.setThemeLabel(context, textView);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selectedThemeText");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
