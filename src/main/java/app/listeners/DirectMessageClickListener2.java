/*
 * Click listener for DirectMessageActivity. caseIndex 0 builds a send-message link from the chosen
 * country code, the typed number and the message, then offers it through the activity's send
 * dialog; any other index only closes the country dialog. The phone part of the link depends on
 * selectedCountry being set before the click.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import app.dialogs.AppUiUtilsKt;
import app.ui.binding.LayoutViewHolder;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DirectMessageClickListener2 implements View.OnClickListener {
    public final int caseIndex;
    public final DirectMessageActivity directMessageActivity;

    public DirectMessageClickListener2(DirectMessageActivity directMessageActivity, int caseIndex) {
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
                // The keyboard is hidden before validation, so it stays hidden even when the
                // number is rejected.
                AppUiUtilsKt.hideKeyboard(directMessageActivity, directMessageActivity);
                LayoutViewHolder layoutViewHolder = directMessageActivity.binding;
                if (layoutViewHolder != null) {
                    String message = layoutViewHolder.messageInput.getText().toString();
                    String countryPhoneCode = directMessageActivity.selectedCountry.getCountryPhoneCode();
                    LayoutViewHolder layoutViewHolder2 = directMessageActivity.binding;
                    if (layoutViewHolder2 != null) {
                        String phoneNumber = layoutViewHolder2.searchInput.getText().toString();
                        // Country code and number are joined with no separator, and the message is
                        // percent-encoded by Uri.encode. Worked: code "91", number "9876543210"
                        // and text "hi there" give phone=919876543210 and text=hi%20there.
                        String url = "http://api.whatsapp.com/send?phone=" + countryPhoneCode + phoneNumber + "&text=" + Uri.encode(message);
                        // Only a number accepted by validatePhone opens the dialog; otherwise the
                        // click ends silently here.
                        if (directMessageActivity.validatePhone(phoneNumber)) {
                            String string = directMessageActivity.getString(R.string.gb_whatsapp);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.gb_whatsapp)");
                            directMessageActivity.showSendDialog(3, directMessageActivity, string, url);
                            return;
                        }
                        return;
                    }
                    // Both binding reads throw under the same name, "fragmentBinding", when
                    // binding is unset.
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                throw null;
            default:
                DirectMessageActivity directMessageActivity2 = this.directMessageActivity;
                int modeNone2 = DirectMessageActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(directMessageActivity2, "this$0");
                // With no dialog created yet, this click does nothing.
                androidx.appcompat.app.AppCompatDialog countryDialog = directMessageActivity2.countryDialog;
                if (countryDialog != null) {
                    countryDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
