/*
 * Shows or hides the clear icon of the direct message screen as its text field changes: any
 * non-empty text makes the icon visible, and empty text sets it to GONE. Only onTextChanged acts,
 * and a null sequence leaves the icon as it is. The binding must be set before typing starts, or
 * the uninitialized-property exception is thrown.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.binding.LayoutViewHolder;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity;

public final class DirectMessageWatcher implements TextWatcher {
    public final DirectMessageActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (sequence != null) {
            DirectMessageActivity messageActivity = this.activity;
            // The length is read on every change, so pasting text and deleting the last character
            // both update the icon at once.
            if ((sequence.length() > 0 ? 1 : 0) != 0) {
                LayoutViewHolder binding = messageActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                    throw null;
                }
                // An empty field hides the icon
                // and frees its space.
                binding.clearIcon.setVisibility(View.VISIBLE);
            } else {
                LayoutViewHolder binding = messageActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                    throw null;
                }
                binding.clearIcon.setVisibility(View.GONE);
            }
        }
    }

    public DirectMessageWatcher(DirectMessageActivity activity) {
        this.activity = activity;
    }
}
