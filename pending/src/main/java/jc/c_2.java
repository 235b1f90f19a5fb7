/*
 * Runnable that, when run, calls i on the stored continuation p, passing the dispatcher q and
 * j_2.a.
 */
package jc;

import ic.h_2;
import ic.i_2;

import qb.j_2;

public final class c_2 implements Runnable {
    public final h_2 p;
    public final e_2 q;

    public c_2(i_2 continuation, e_2 dispatcher) {
        this.p = continuation;
        this.q = dispatcher;
    }

    @Override
    public final void run() {
        p.i(q, j_2.a);
    }
}
