/*
 * Handles a tap on the light-theme option of a bottom-sheet dialog: it logs theme_selection with
 * light_theme, dismisses the sheet, and calls AppUiUtilsKt.applyThemeChange with the stored theme
 * index and the mode value 1, mirroring DarkThemeClickListener, which passes 2.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import parcel.Analytics;

public final class LightThemeClickListener implements View.OnClickListener {
    public final Activity activity;
    public final BottomSheetDialog bottomSheetDialog;
    public final int themeIndex;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
        int themeIndex = this.themeIndex;
        // These checks fail before logging, so a null activity or dialog leaves no analytics event
        // and no theme change.
        Intrinsics.checkNotNullParameter(activity, "$this_selectAppThemeBottomSheetDialog");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        Analytics.logEvent(activity, "theme_selection", "light_theme");
        bottomSheetDialog.dismiss();
        AppUiUtilsKt.applyThemeChange(activity, themeIndex,
                1);
    }

    public LightThemeClickListener(Activity activity, BottomSheetDialog bottomSheetDialog, int themeIndex) {
        this.activity = activity;
        this.bottomSheetDialog = bottomSheetDialog;
        this.themeIndex = themeIndex;
    }
}
