/*
 * Wraps an X509TrustManager so that two wrappers are equal exactly when they hold the same trust
 * manager instance. hashCode uses that instance's identity hash, which keeps it consistent with
 * the reference comparison in equals.
 */
package tls;

import android.net.http.X509TrustManagerExtensions;

import androidx.fragment.app.x_2;

import javax.net.ssl.X509TrustManager;

public final class TrustManagerWrapper extends x_2 {
    public final X509TrustManager trustManager;

    public TrustManagerWrapper(X509TrustManager x509TrustManager, X509TrustManagerExtensions x509TrustManagerExtensions) {
        this.trustManager = x509TrustManager;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof TrustManagerWrapper) && ((TrustManagerWrapper) obj).trustManager == this.trustManager;
    }

    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }
}
