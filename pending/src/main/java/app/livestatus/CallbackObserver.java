package app.livestatus;

/**
 * Forwards each value to callback. equals and hashCode depend only on callback, so two wrappers
 * around the same callback count as equal.
 */
public final class CallbackObserver implements androidx.lifecycle.v_2, bc.f {
    public final ac.l_2 callback;

    public CallbackObserver(FontListObserver2 fontListObserver2) {
        this.callback = fontListObserver2;
    }

    @Override
    public final void b(Object obj) {
        this.callback.d(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof androidx.lifecycle.v_2) && (obj instanceof bc.f)) {
            return bc.j_2.a(this.callback, ((bc.f) obj).a());
        }
        return false;
    }

    @Override
    public final ac.l_2 a() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
