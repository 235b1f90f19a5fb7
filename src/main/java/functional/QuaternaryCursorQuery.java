/*
 * Typed callback that takes four untyped arguments and returns an SQLiteCursor.
 */
package functional;

import android.database.sqlite.SQLiteCursor;

import kotlin.Function;

public interface QuaternaryCursorQuery<P1, P2, P3, P4, R> extends Function<R> {
    SQLiteCursor query(Object p1, Object p2, Object p3, Object p4);
}
