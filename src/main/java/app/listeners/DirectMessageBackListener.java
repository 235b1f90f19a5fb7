/*
 * Two buttons of DirectMessageActivity share this listener, picked by caseIndex: 0 leaves the
 * screen, and any other value cancels the country picker by restoring the default country and
 * refreshing the title label. Both paths act directly on the activity's fields.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.binding.LayoutViewHolder;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DirectMessageBackListener implements View.OnClickListener {
    public final int caseIndex;
    public final DirectMessageActivity directMessageActivity;

    public DirectMessageBackListener(DirectMessageActivity directMessageActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.directMessageActivity = directMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                DirectMessageActivity directMessageActivity = this.directMessageActivity;
                int modeNone = DirectMessageActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(directMessageActivity, "this$0");
                // onBackPressed runs first so the activity's own back handling happens, then
                // finish closes the activity whatever that handling did.
                directMessageActivity.onBackPressed();
                directMessageActivity.finish();
                return;
            default:
                DirectMessageActivity directMessageActivity2 = this.directMessageActivity;
                int modeNone2 = DirectMessageActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(directMessageActivity2, "this$0");
                // The default country is restored before any null check, so the reset sticks even
                // if a later check throws.
                directMessageActivity2.selectedCountry = directMessageActivity2.defaultCountry;
                androidx.appcompat.app.AppCompatDialog countryDialog = directMessageActivity2.countryDialog;
                if (countryDialog != null) {
                    countryDialog.dismiss();
                }
                EditText editText = directMessageActivity2.etSearchCountry;
                if (editText != null) {
                    editText.getText().clear();
                    LayoutViewHolder layoutViewHolder = directMessageActivity2.binding;
                    if (layoutViewHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                        throw null;
                    }
                    TextView textView = layoutViewHolder.titleText;
                    // Worked: a country with name code "us" and phone code "1" gives the label "US
                    // +1". toUpperCase() without arguments uses the default locale.
                    String upperCase = directMessageActivity2.selectedCountry.getCountryNameCode().toUpperCase();
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                    textView.setText(upperCase + " +" + directMessageActivity2.selectedCountry.getCountryPhoneCode());
                    return;
                }
                // Reached when etSearchCountry was never set; the country reset and dialog
                // dismissal above have already happened.
                Intrinsics.throwUninitializedPropertyAccessException("etSearchCountry");
                throw null;
        }
    }
}
