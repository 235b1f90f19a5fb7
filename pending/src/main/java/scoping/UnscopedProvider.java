/*
 * Provider with no caching: each get call goes straight to create, so no two callers share an
 * instance through it.
 */
package scoping;

import definitions.Definition;
import errors.CreationException;
import resolution.ResolutionContext;

public final class UnscopedProvider<T> extends BaseProvider<T> {
    public UnscopedProvider(Definition<T> definition) {
        super(definition);
    }

    @Override
    public final T get(ResolutionContext context) throws CreationException {
        return create(context);
    }
}
