/*
 * Declares no members, so subclasses such as CollectionsKt get exactly what CoroutineUtils
 * provides.
 */
package app.generator;

import common.CoroutineUtils;

public class IterableBase extends CoroutineUtils {
}
