/*
 * Touch listener for a text field whose clear icon is its right compound drawable; it empties the
 * field on a matching touch and otherwise lets the touch pass on.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextTouchListener implements View.OnTouchListener {

    public final EditText editText;

    // Clears the text when a touch ends over the right compound padding (the clear icon).
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        EditText input = editText;
        Intrinsics.checkNotNullParameter(input, "$this_apply");
        boolean handled = true;
        // Action 1 is MotionEvent.ACTION_UP; with getRight() 500 and right compound padding 60,
        // for example, a release at raw x 440 or more clears the text.
        if (event.getAction() == 1 && event.getRawX() >= (float) (input.getRight() - input.getCompoundPaddingRight())) {
            input.setText("");
        } else {
            handled = false;
        }

        // Returning true consumes the release; false leaves the event to the field's own handling.
        return handled;
    }

    public ClearTextTouchListener(EditText editText) {
        this.editText = editText;
    }
}
