/*
 * Contract for reading and changing rows of the recovered-media table. Every method except
 * getDeletedMedia takes a Continuation and returns Object, the Java form of a Kotlin suspend
 * function, so callers suspend until the database work finishes. getDeletedMedia returns its list
 * directly. The default methods at the end only forward to the abstract ones under other names.
 */
package app.recover;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public interface MediaRecoverDao {
    Object countByPath(String path, Continuation<? super Integer> continuation);

    Object delete(MediaEntity entity, Continuation<? super Unit> continuation);

    /**
     * Completes with the number of rows removed.
     */
    Object deleteByNames(List<String> names, String statusType, Continuation<? super Integer> continuation);

    /**
     * Blocking call: the list is built before the method returns.
     */
    ArrayList getDeletedMedia(StatuesAppType statuesAppType);

    Object insert(MediaEntity entity, Continuation<? super Unit> continuation);

    Object markDeleted(String name, String statusType, Continuation<? super Unit> continuation);

    Object markSaved(String name, String statusType, Continuation<? super Unit> continuation);

    Object updatePublicPath(String publicPath, String name, String statusType, Continuation<? super Unit> continuation);

    // The names below are the ones the callers use for the methods above.
    default Object countDuplicatePaths(String path, Continuation<? super Integer> continuation) {
        return countByPath(path, continuation);
    }

    default Object checkMediaSaved(String name, String statusType, Continuation<? super Unit> continuation) {
        // Forwards to markSaved, which writes isSaved = 1 on matching rows rather than reading it.
        return markSaved(name, statusType, continuation);
    }

    default Object updateMediaPath(String publicPath, String name, String statusType, Continuation<? super Unit> continuation) {
        return updatePublicPath(publicPath, name, statusType, continuation);
    }

    default Object deleteMedia(MediaEntity entity, Continuation<? super Unit> continuation) {
        return delete(entity, continuation);
    }
}
