/*
 * Keeps one instance per provider. get builds it on the first call while holding the provider's
 * lock, then returns that same object to every later caller. create returns the cached instance if
 * there is one and otherwise passes the call to the base class.
 */
package scoping;

import core.Unit;
import definitions.Definition;
import errors.CreationException;
import resolution.ResolutionContext;
import runtime.Intrinsics;

public final class SingletonProvider<T> extends BaseProvider<T> {

    /**
     * Null until get stores the first value that create returns.
     */
    public T instance;

    public SingletonProvider(Definition<T> definition) {
        super(definition);
    }

    @Override
    public final T get(ResolutionContext context) throws CreationException {
        synchronized (this) {
            if (this.instance == null) {
                this.instance = create(context);
            }
            Unit unit = Unit.INSTANCE;
        }
        // Read after the lock is released. A null here means creation produced null, and that is
        // reported as an IllegalStateException.
        T value = this.instance;
        if (value == null) {
            throw new IllegalStateException("Single instance created couldn't return value".toString());
        }
        return value;
    }

    @Override
    public final T create(ResolutionContext context) throws CreationException {
        Intrinsics.checkNotNullParameter(context, "context");
        T value = this.instance;
        if (value != null) {
            if (value == null) {
                throw new IllegalStateException("Single instance created couldn't return value".toString());
            }
            return value;
        }
        return super.create(context);
    }
}
