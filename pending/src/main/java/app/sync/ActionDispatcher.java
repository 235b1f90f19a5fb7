/*
 * Gathers several small callbacks into one class holding an int kind and two untyped slots, view
 * and context, whose real types depend on which interface method receives the instance. Each
 * method casts the slots itself, so constructor arguments that do not match the method called end
 * in a ClassCastException. Only runAction reads kind.
 */
package app.sync;

import a5.EventDatabase;
import a7.ItemState;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import android.widget.TextView;
import b5.TaskQueue;
import bc.Intrinsics;
import d7.IdList;
import d7.ResultHolder;
import e5.VideoPlayerClock;
import e5.VideoPlayerConfig;
import e5.VideoPlayerControls;
import f5.MediaViewHolder;
import f5.ViewTypeRegistry;
import ob.RatingBarView;
import q4.Logger;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import t4.SyncItem;

public final class ActionDispatcher implements TaskQueue.Task, EventDatabase.Query, ResultHolder.Callback, ResultHolder.Binder, RatingBarView.RatingListener {
    public final int kind;
    public final Object view;
    public final Object context;

    @Override
    public final void onRatingChanged(float rating) {
        TextView view = (TextView) this.view;
        Activity context = (Activity) this.context;
        Intrinsics.checkNotNullParameter(context, "$this_rateUsBottomSheetDialog");
        // Below 4 the label invites feedback, except exactly 0, which offers to skip; 4 or more
        // asks for a rating, so 3.5 shows feedback and 4.5 shows rate us.
        if (rating < 4.0f) {
            if (rating == 0.0f) {
                view.setText(context.getString(R.string.not_now));
            } else if (rating == 1.0f) {
                view.setText(context.getString(R.string.feedback));
            } else if (rating == 2.0f) {
                view.setText(context.getString(R.string.feedback));
            } else if (rating == 3.0f) {
                view.setText(context.getString(R.string.feedback));
            } else {
                view.setText(context.getString(R.string.feedback));
            }
        } else if (rating >= 4.0f) {
            view.setText(context.getString(R.string.rate_us));
        }
    }

    @Override
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.view;
        SyncItem item = (SyncItem) this.context;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Logger logger = EventDatabase.LOGGER;
        eventDatabase.getClass();
        Long findContextId = EventDatabase.findContextId(sQLiteDatabase, item);
        // Without a context row for the item there can be no events, so the events query is
        // skipped.
        if (findContextId == null) {
            return Boolean.FALSE;
        }
        Cursor rawQuery = eventDatabase.getReadableDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{findContextId.toString()});
        try {
            // moveToNext() is true as soon as one matching row exists, so the result says whether
            // the context has any events; the cursor is closed on both the normal and the
            // exception path.
            Boolean valueOf = Boolean.valueOf(rawQuery.moveToNext());
            rawQuery.close();
            return valueOf;
        } catch (Throwable th) {
            rawQuery.close();
            throw th;
        }
    }

    @Override
    public final void runAction(Object obj) {
        switch (this.kind) {
            case 2:
                VideoPlayerConfig videoPlayerConfig = (VideoPlayerConfig) this.view;
                ItemState itemState = (ItemState) this.context;
                VideoPlayerControls.Listener listener = (VideoPlayerControls.Listener) obj;
                int i = VideoPlayerClock.DEFAULT_MODE;
                listener.onConfigured(videoPlayerConfig.settings, itemState);
                return;
            case 3:
                ((MediaViewHolder) obj).release();
                return;
            default:
                // Any kind other than 2 or 3 lands here, and prepare() is called before start() on
                // the same holder.
                MediaViewHolder mediaViewHolder = (MediaViewHolder) obj;
                mediaViewHolder.prepare();
                mediaViewHolder.start();
                return;
        }
    }

    @Override
    public final void bindItems(Object obj, IdList idList) {
        ViewTypeRegistry viewTypeRegistry = (ViewTypeRegistry) this.view;
        MediaViewHolder mediaViewHolder = (MediaViewHolder) obj;
        SparseArray<MediaViewHolder.Listener> sparseArray = viewTypeRegistry.listeners;
        // Sized to the id count and filled in idList order; SparseArray.append is cheapest when
        // ids come ascending and otherwise behaves like put.
        SparseArray sparseArray2 = new SparseArray(idList.size());
        for (int i = 0; i < idList.size(); i++) {
            int idAt = idList.idAt(i);
            MediaViewHolder.Listener listener = sparseArray.get(idAt);
            // Fails with a NullPointerException when the registry has no listener for an id,
            // instead of storing a null entry.
            listener.getClass();
            sparseArray2.append(idAt, listener);
        }
        mediaViewHolder.onBound(sparseArray2);
    }

    /**
     * Argument order is view, kind, context, not the field order.
     */
    public ActionDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.view = obj;
        this.context = obj2;
    }

    @Override
    public final Object execute() {
        SyncScheduler owner = (SyncScheduler) this.view;
        Iterable items = (Iterable) this.context;
        // execute must return an Object, and deleting items yields no result, so null is returned.
        owner.eventStore.deleteItems(items);
        return null;
    }
}
