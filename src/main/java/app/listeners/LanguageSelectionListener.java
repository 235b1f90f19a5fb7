/*
 * Receives a language tap from LanguageAdapter, records it on LanguageActivity as item, index and
 * name, then pushes a fresh option list and the new index back into the adapter and redraws it.
 */
package app.listeners;

import java.util.ArrayList;

import app.adapters.LanguageAdapter;
import app.dialogs.AppUiUtilsKt;
import app.models.LanguageItem;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.LanguageActivity;

public final class LanguageSelectionListener implements LanguageAdapter.LanguageSelectListener {
    public final LanguageActivity languageActivity;

    public LanguageSelectionListener(LanguageActivity languageActivity) {
        this.languageActivity = languageActivity;
    }

    @Override
    public final void onLanguageSelected(LanguageItem languageItem, int index) {
        LanguageActivity languageActivity = this.languageActivity;
        languageActivity.selectedItem = languageItem;
        languageActivity.selectedIndex = index;
        // String.valueOf on a null item gives the text "null" rather than a null name.
        languageActivity.selectedLanguageName = String.valueOf(languageItem != null ? languageItem.name : null);
        ArrayList<LanguageItem> languageOptions = AppUiUtilsKt.getLanguageOptions();
        LanguageActivity languageActivity2 = this.languageActivity;
        LanguageAdapter languageAdapter = languageActivity2.adapter;
        // Without an adapter only the activity's fields change; with one, the whole list is
        // replaced and redrawn through notifyDataSetChanged, not only the rows whose selection
        // changed.
        if (languageAdapter != null) {
            int selectedIndex = languageActivity2.selectedIndex;
            languageAdapter.languages = languageOptions;
            languageAdapter.selectedIndex = selectedIndex;
            languageAdapter.notifyDataSetChanged();
        }
    }
}
