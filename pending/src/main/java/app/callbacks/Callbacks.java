/*
 * Value holder for an onClose function whose equals, hashCode and toString depend only on that
 * field; both constructors leave it null, so hashCode returns 0 and equals hands the field
 * comparison to bc.j_2.a.
 */
package app.callbacks;

import functional.l_2;

import android.support.v4.media.c_2;

import qb.j_2;

public final class Callbacks<T> {
    public final l_2<T, j_2> onClose;

    public Callbacks() {
        this(null);
    }

    /**
     * The argument is ignored; onClose is set to null whatever is passed.
     */
    public Callbacks(Object obj) {
        onClose = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Callbacks)) {
            return false;
        }
        Callbacks callbacks = (Callbacks) obj;
        return bc.j_2.a(onClose, callbacks.onClose);
    }

    public int hashCode() {
        l_2<T, j_2> function = onClose;
        return function == null ? 0 : function.hashCode();
    }

    public String toString() {
        StringBuilder builder = c_2.i("Callbacks(onClose=");
        builder.append(onClose);
        builder.append(')');
        return builder.toString();
    }
}
