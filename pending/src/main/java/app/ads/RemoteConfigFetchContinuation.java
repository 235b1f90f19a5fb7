/*
 * Continuation that runs after an installation ID task and an installation token task, and either
 * reports which one failed or fetches with both values and the captured Date. The ID task is
 * checked first, so when both failed only the ID error is reported. A fetch response with nonzero
 * a is returned through n8.k_2.e; with zero a, its b goes to fetchHandler.e.c and the follow-up
 * with CallbackAdapter(6, response) runs on fetchHandler.c.
 */
package app.ads;

import java.util.Date;

import app.sync.CallbackAdapter;

public final /* synthetic */ class RemoteConfigFetchContinuation implements r7.b_2.c_2, n8.a_2 {
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;

    public /* synthetic */ RemoteConfigFetchContinuation(Object obj, Object obj2, Object obj3, Object obj4) {
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
    }

    @Override // n8.a_2
    public final Object h(n8.h_2 task) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.f$0;
        n8.h_2 installationIdTask = (n8.h_2) this.f$1;
        n8.h_2 installationTokenTask = (n8.h_2) this.f$2;
        Date date = (Date) this.f$3;
        int[] backoffDurations = com.google.firebase.remoteconfig.internal.a_2.j;
        n8.h_2 result;

        // Each failure carries the failed task's h() as the cause, together with a message naming
        // which value could not be obtained.
        if (!installationIdTask.l()) {
            result = n8.k_2.d(new ib.c_2(
                "Firebase Installations failed to get installation ID for fetch.", 
                installationIdTask.h()
            ));
        } else if (!installationTokenTask.l()) {
            result = n8.k_2.d(new ib.c_2(
                "Firebase Installations failed to get installation auth token for fetch.", 
                installationTokenTask.h()
            ));
        } else {
            String installationId = (String) installationIdTask.i();
            // The token string comes from a() on the token task's result, not from the result
            // itself.
            String installationToken = ((cb.i_2) installationTokenTask.i()).a();
            try {
                com.google.firebase.remoteconfig.internal.a_2.a_3 response = fetchHandler.a(
                    installationId, 
                    installationToken, 
                    date
                );
                result = response.a != 0
                    ? n8.k_2.e(response)
                    : fetchHandler.e.c(response.b).m(fetchHandler.c, new CallbackAdapter(6, response));
            } catch (ib.d_2 e) {
                // An ib.d_2 thrown by the fetch becomes the result instead of propagating out of
                // h.
                result = n8.k_2.d(e);
            }
        }
        return result;
    }
}
