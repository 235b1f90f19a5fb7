/*
 * Click handler with two uses fixed by the constructor. For a language row it forwards the click
 * to the LanguageAdapter's listener unless that row is already selected. For a theme option in a
 * bottom sheet it logs an analytics event, closes the sheet and applies the theme for the stored
 * position.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import parcel.Analytics;
import app.dialogs.AppUiUtilsKt;
import app.models.LanguageItem;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener
        implements View.OnClickListener {

    public final Object target;
    public final Object owner;
    public final int position;
    /**
     * Set by the constructor used: 0 for the language-row one, 1 for the activity-and-sheet one;
     * it decides how target and owner are cast.
     */
    public final int kind;

    public OptionClickListener(
            int p,
            LanguageAdapter languageAdapter,
            LanguageItem languageItem
    ) {
        kind = 0;
        position = p;
        target = languageAdapter;
        owner = languageItem;
    }

    public OptionClickListener(
            Activity activity,
            BottomSheetDialog bottomSheetDialog,
            int p
    ) {
        kind = 1;
        target = activity;
        owner = bottomSheetDialog;
        position = p;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int n = position;
                LanguageAdapter languageAdapter = (LanguageAdapter) target;
                LanguageItem languageItem = (LanguageItem) owner;
                Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
                // Compared with selectedIndex at click time, so a row that became selected after
                // it was bound is ignored.
                if (n != languageAdapter.selectedIndex) {
                    languageAdapter.listener.onLanguageSelected(languageItem, n);
                }
                return;
            }
            default: {
                Activity activity = (Activity) target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) owner;
                int n = position;
                Intrinsics.checkNotNullParameter(activity, "$this_selectAppThemeBottomSheetDialog");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                // The logged value is the same literal whatever position this option holds.
                Analytics.logEvent(
                        activity,
                        "theme_selection",
                        "system_default"
                );
                bottomSheetDialog.dismiss();
                // Runs after the sheet is dismissed, with the stored position and 0.
                AppUiUtilsKt.applyThemeChange(activity, n, 0);
                return;
            }
        }
    }
}
