/*
 * Abstract type with no members of its own, combining i1_2 and h0_2.
 */
package jc;

import ic.h0_2;
import ic.i1_2;

public abstract class f extends i1_2 implements h0_2 {
}
