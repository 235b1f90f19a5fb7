/*
 * Text watcher for StylishFontsActivity's input that, on every text change, shows or hides the
 * clear and copy icons and forwards the text to two static callbacks in AppUiUtilsKt,
 * onEmailSelected and onFeedbackTextChanged. Only onTextChanged does work.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlin.jvm.functions.Function1;

import app.dialogs.AppUiUtilsKt;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.StylishFontsActivity;

public final class FontTextWatcher implements TextWatcher {
    public final StylishFontsActivity activity;

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // Empty input hides the input actions and previews the fonts with "Font".
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = String.valueOf(s);
        if (text.length() == 0) {
            this.activity.getBinding().clearIcon.setVisibility(View.GONE);
            this.activity.getBinding().copyIcon.setVisibility(View.GONE);
            // Because of this substitution the callbacks never receive an empty string; a null
            // CharSequence becomes "null" through String.valueOf and counts as text.
            text = "Font";
        } else {
            // The input actions show only while there is text.
            this.activity.getBinding().clearIcon.setVisibility(View.VISIBLE);
            this.activity.getBinding().copyIcon.setVisibility(View.VISIBLE);
        }

        // Each callback runs only when it is set; both get the same string, in this order.
        Function1 listener = AppUiUtilsKt.onEmailSelected;
        if (listener != null) {
            listener.invoke(text);
        }

        listener = AppUiUtilsKt.onFeedbackTextChanged;
        if (listener != null) {
            listener.invoke(text);
        }
    }


    public FontTextWatcher(StylishFontsActivity activity) {
        this.activity = activity;
    }
}
