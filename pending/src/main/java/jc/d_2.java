/*
 * One-argument function (arity 1 passed to k_2) that, when d is called, removes the runnable r
 * from q.r through removeCallbacks and returns j_2.a.
 */
package jc;

import functional.l_2;

import bc.k_2;

import qb.j_2;

public final class d_2 extends k_2 implements l_2 {
    public final e_2 q;
    public final Runnable r;

    public d_2(e_2 dispatcher, c_2 resumeRunnable) {
        super(1);
        this.q = dispatcher;
        this.r = resumeRunnable;
    }

    @Override
    public final Object d(Object obj) {
        Throwable cause = (Throwable) obj;
        q.r.removeCallbacks(r);
        return j_2.a;
    }
}
