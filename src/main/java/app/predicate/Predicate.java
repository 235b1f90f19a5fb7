/*
 * A single-method boolean test whose argument is Object, not T.
 */
package app.predicate;

public interface Predicate<T> {
    boolean test(Object value);
}
