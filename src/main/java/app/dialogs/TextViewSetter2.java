/*
 * One-argument Kotlin function that puts a String into the captured TextView and returns Unit.
 */
package app.dialogs;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TextViewSetter2 extends Lambda implements Function1 {
    public final TextView textView;

    @Override
    public final Object invoke(Object text) {
        // Any non-String argument throws ClassCastException here, and a null one fails the
        // following check with NullPointerException.
        String it = (String) text;
        Intrinsics.checkNotNullParameter(it, "it");
        this.textView.setText(it);
        return Unit.INSTANCE;
    }

    public TextViewSetter2(TextView textView) {
        super(1);
        this.textView = textView;
    }
}
