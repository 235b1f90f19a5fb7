/*
 * Gives priorities an integer value with a shared default; Fixed ignores its constructor argument
 * and reports fallback's value, so zero and every Fixed answer identically.
 */
package app.random;

import java.io.Serializable;

public abstract class Priority {

    public abstract int value();

    public static final Fixed zero = new Fixed(0);

    // Platform-provided default instance
    public static final Priority fallback = wb.b_2.a.b();

    /**
     * Serializable instance that delegates to {@link #fallback}.
     */
    public static final class Fixed extends Priority implements Serializable {

        @Override
        public final int value() {
            return Priority.fallback.value();
        }

        public Fixed(int i) {}
    }
}
