/*
 * Click handler for the direct message screen, chosen by the action id. Id 0 reads the message and
 * phone number from the activity's input fields, prefixes the selected country code, builds a send
 * link and, if validatePhone accepts the number, passes the link to showSendDialog. Any other id
 * leads to the premium offer. It relies on the activity's binding and selectedCountry being set
 * before a click arrives.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import parcel.Analytics;
import app.ui.binding.LayoutViewHolder;
import app.dialogs.AppUiUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.PremiumActivity;

public final class DirectMessageClickListener implements View.OnClickListener {
    /**
     * 0 means send, and every other value means the premium action.
     */
    public final int actionId;
    public final DirectMessageActivity activity;

    public DirectMessageClickListener(DirectMessageActivity directMessageActivity, int i) {
        this.actionId = i;
        this.activity = directMessageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                DirectMessageActivity directMessageActivity = this.activity;
                int mode = DirectMessageActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(directMessageActivity, "this$0");
                // Closes the soft keyboard before the dialog opens, so it does not cover the
                // dialog.
                AppUiUtilsKt.hideKeyboard(directMessageActivity, directMessageActivity);
                LayoutViewHolder messageBinding = directMessageActivity.binding;
                if (messageBinding != null) {
                    // Both inputs are read as entered. No trimming happens, so leading or trailing
                    // spaces stay part of the message and the number.
                    String message = messageBinding.messageInput.getText().toString();
                    String countryPhoneCode = directMessageActivity.selectedCountry.getCountryPhoneCode();
                    LayoutViewHolder phoneBinding = directMessageActivity.binding;
                    if (phoneBinding != null) {
                        String phone = phoneBinding.searchInput.getText().toString();
                        // The country code and number are joined with no separator: code "91" and
                        // number "98765" give phone=9198765. The message follows "&text=",
                        // URL-encoded.
                        String url = "http://api.whatsapp.com/send?phone=" + countryPhoneCode + phone + "&text=" + Uri.encode(message);
                        // The link is built first but only used if the number passes; a rejected
                        // number ends the click without showing the dialog.
                        if (directMessageActivity.validatePhone(phone)) {
                            String string = directMessageActivity.getString(R.string.whatsapp);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.whatsapp)");
                            directMessageActivity.showSendDialog(1, directMessageActivity, string, url);
                        }
                        return;
                    }
                    // A missing binding throws an exception that names the property
                    // fragmentBinding.
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                throw null;
            }
            default: {
                DirectMessageActivity directMessageActivity = this.activity;
                int mode = DirectMessageActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(directMessageActivity, "this$0");
                // With Analytics.isNewVariant (the old design) set, PremiumActivity opens directly. Otherwise the
                // premium dialog is shown and PremiumDialogAction runs from it.
                if (Analytics.isNewVariant) {
                    directMessageActivity.startActivity(new Intent(directMessageActivity, PremiumActivity.class));
                    return;
                } else {
                    AppUiUtilsKt.showPremiumDialog(directMessageActivity, new PremiumDialogAction(directMessageActivity)).show();
                    return;
                }
            }
        }
    }
}
