/*
 * Holds a notification's reply action, together with its app's package, and sends a typed message
 * through it.
 */
package app.reply;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

/**
 * Replies to a messenger notification through its reply action: the text goes into every remote
 * input of the action, and the action's intent is fired with it.
 */
public final class ReplyAction {
    public final NotificationCompat.Action action;
    public final String packageName;

    public ReplyAction(NotificationCompat.Action action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    /**
     * Throws PendingIntent.CanceledException when the action's intent has been cancelled.
     */
    public final void send(Context context, String message) throws PendingIntent.CanceledException {
        RemoteInput[] inputs = this.action.getRemoteInputs();
        Intent intent = new Intent();
        Bundle results = new Bundle();
        // When the action has no remote inputs, the intent goes out without results.
        if (inputs != null) {
            for (RemoteInput input : inputs) {
                results.putCharSequence(input.getResultKey(), message);
            }
            RemoteInput.addResultsToIntent(inputs, intent, results);
        }
        PendingIntent pendingIntent = this.action.getActionIntent();
        // When there is no action intent, nothing is sent and no error is raised.
        if (pendingIntent != null) {
            // The bundle-carrying intent fills in the pending intent's own intent, which is how
            // the typed text reaches the messenger.
            pendingIntent.send(context, 0, intent);
        }
    }
}
