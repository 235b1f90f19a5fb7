/*
 * Returns the Random that randomStorage.get() yields, checking it is non-null before the cast.
 */
package app.random;

import internal.Intrinsics;

import java.util.Random;

public final class PerThreadRandom extends RandomProvider {

    public final RandomThreadLocal randomStorage = new RandomThreadLocal();

    @Override
    public final Random getRandom() {
        Object value = randomStorage.get();
        // A null from storage throws here with this label, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(value, "implStorage.get()");
        return (Random) value;
    }

}
