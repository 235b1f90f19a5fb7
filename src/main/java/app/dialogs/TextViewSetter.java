/*
 * One-argument function that writes its argument into the captured TextView and returns
 * Unit.INSTANCE; the argument must be a non-null String, or the cast or the null check throws.
 */
package app.dialogs;

import android.widget.TextView;

import functional.UnaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextViewSetter extends Lambda implements UnaryFunction {
    public TextViewSetter(TextView textView) {
        super(1);
        this.textView = textView;
    }

    @Override
    public final Object invoke(Object it) {
        String result = (String) it;
        Intrinsics.checkNotNullParameter(result, "it");
        this.textView.setText(result);
        return Unit.INSTANCE;
    }

    public final TextView textView;
}
