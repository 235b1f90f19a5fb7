/*
 * TextWatcher for the StylishFontFragment search box. On each change it shows bodyText and
 * attributionText from fragmentBinding when there is text and hides them when the text is empty.
 * It then passes the text, or "Font" for empty input, to the global callbacks
 * AppUiUtilsKt.onEmailSelected and onFeedbackTextChanged when they are set. Only onTextChanged
 * does any work; the other two callbacks are empty.
 */
package app.livestatus;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.view.View;

import app.dialogs.AppUiUtilsKt;
import app.ui.binding.NativeAdBinding;
import functional.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.StylishFontFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final StylishFontFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public SearchTextWatcher(StylishFontFragment stylishFontFragment) {
        this.fragment = stylishFontFragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The input is copied into a String, so later edits to the editable buffer cannot change
        // what the callbacks receive.
        CharSequence text = String.valueOf(charSequence);
        if (text.length() == 0) {
            // fragmentBinding is a lateinit that is read before each view change; when unset it
            // throws UninitializedPropertyAccessException. bodyText and attributionText must be
            // ImageViews or the casts fail.
            NativeAdBinding fragmentBinding = this.fragment.fragmentBinding;
            if (fragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                throw null;
            }
            ((ImageView) fragmentBinding.bodyText).setVisibility(View.GONE);
            NativeAdBinding fragmentBinding2 = this.fragment.fragmentBinding;
            if (fragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                throw null;
            }
            ((ImageView) fragmentBinding2.attributionText).setVisibility(View.GONE);
            // Empty input falls back to the default preview text
            text = "Font";
        } else {
            NativeAdBinding fragmentBinding = this.fragment.fragmentBinding;
            if (fragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                throw null;
            }
            ((ImageView) fragmentBinding.bodyText).setVisibility(View.VISIBLE);
            NativeAdBinding fragmentBinding2 = this.fragment.fragmentBinding;
            if (fragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                throw null;
            }
            ((ImageView) fragmentBinding2.attributionText).setVisibility(View.VISIBLE);
        }
        kotlin.jvm.functions.Function1 onEmailSelected = AppUiUtilsKt.onEmailSelected;
        // Each callback is optional and checked separately, so either one may be unset.
        if (onEmailSelected != null) {
            onEmailSelected.invoke(text);
        }
        kotlin.jvm.functions.Function1 onFeedbackTextChanged = AppUiUtilsKt.onFeedbackTextChanged;
        if (onFeedbackTextChanged != null) {
            onFeedbackTextChanged.invoke(text);
        }
    }
}
