package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class MessageTouchListener implements View.OnTouchListener {

    // Keeps the parent from stealing touches while the message field is touched, until the finger is lifted.
    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        int messageId = R.id.message;
        if (v != null && v.getId() == messageId) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            Integer action = null;
            if (e != null) {
                action = e.getAction();
            }

            // Action 1 is MotionEvent.ACTION_UP. Only then is the parent allowed to intercept
            // again.
            if (action != null && action == 1) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }

        }

        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
