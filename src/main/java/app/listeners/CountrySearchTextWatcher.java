/*
 * Text watcher that filters DirectMessageActivity's country list as the user types in its search
 * field. On each change it scans countryCodes for matches and shows or hides the no-result view.
 * AppUiUtilsKt.moveSelectedToTop then orders the matches around the selected country, and that
 * list goes to the country adapter with the selection before a full redraw. The field shows a
 * clear icon only while it holds text. Only afterTextChanged does work; the other two callbacks
 * are empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.CountryCodeAdapter;
import app.dialogs.AppUiUtilsKt;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.model.CountryCodeModel;
import kotlin.text.StringsKt;

public final class CountrySearchTextWatcher implements TextWatcher {
    public final DirectMessageActivity activity;
    public final EditText editText;
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public final void afterTextChanged(Editable editable) {
        DirectMessageActivity host = this.activity;
        // String.valueOf turns a null Editable into the text "null" rather than failing.
        String query = String.valueOf(editable);
        View noResultView = this.activity.tvNoResult;
        if (noResultView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvNoResultFound");
            noResultView = null;
        }

        // Keeps the countries whose name, name code or "+" phone code matches the query.
        ArrayList results = new ArrayList<>();
        for (CountryCodeModel model : host.countryCodes) {
            String countryName = model.getCountryName().toLowerCase();
            String lowerQuery = query.toLowerCase();
            // The name and name-code checks are case-insensitive substring tests; an empty query
            // is contained in every string, so every country matches it.
            if (!StringsKt.contains(countryName, lowerQuery, false)) {
                String countryNameCode = model.getCountryNameCode().toLowerCase();
                String lowerQueryForCode = query.toLowerCase();
                // The phone check tests the raw query against "+" plus the code, so a query of
                // "44" or "+4" both match a country whose code is 44.
                if (!StringsKt.contains(countryNameCode, lowerQueryForCode, false) && !StringsKt.contains("+" + model.getCountryPhoneCode(), query, false)) {
                    continue;
                }
            }
            // ArrayList.contains compares with equals, so a country listed twice in countryCodes
            // appears only once in the results.
            if (!results.contains(model)) {
                results.add(model);
            }
        }

        // The "no result" view shows exactly when nothing matched.
        if (results.isEmpty()) {
            noResultView.setVisibility(View.VISIBLE);
        } else {
            noResultView.setVisibility(View.GONE);
        }

        CountryCodeAdapter adapter = host.countryCodeAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countryCodeAdapter");
            adapter = null;
        }

        ArrayList sortedResults = AppUiUtilsKt.moveSelectedToTop(host, results, host.selectedCountry);
        CountryCodeModel selected = host.selectedCountry;
        adapter.countries = sortedResults;
        adapter.selectedCountry = selected;
        adapter.notifyDataSetChanged();

        // A resource id of 0 means no drawable, so the icon is removed once the field is empty.
        int clearIcon = editable != null && editable.length() > 0 ? R.drawable.ic_clear_black_24dp : 0;
        this.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, clearIcon, 0);
    }

    public CountrySearchTextWatcher(DirectMessageActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }
}
