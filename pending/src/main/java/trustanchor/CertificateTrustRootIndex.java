/*
 * Indexes a fixed set of CA certificates by subject principal, keeping for each subject the
 * certificates that carry it in insertion order. The map is built once in the constructor, and
 * equality and hashing both go straight to it, so two indexes built from the same certificates
 * compare equal.
 */
package trustanchor;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * {@link TrustRootIndex} implementation based on a list of given root certificates.
 */
public final class CertificateTrustRootIndex implements TrustRootIndex {
    
    public final LinkedHashMap certificatesByPrincipal;

    public CertificateTrustRootIndex(X509Certificate... caCerts) {
        super();
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap map = new LinkedHashMap();
        for (X509Certificate x509Certificate : caCerts) {
            X500Principal x500Principal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(x500Principal, "caCert.subjectX500Principal");
            // Certificates sharing a subject land in one LinkedHashSet, and a certificate given
            // twice is stored once because the set drops equal entries. An empty argument list
            // leaves the map empty.
            Object obj = map.get(x500Principal);
            if (obj == null) {
                obj = new LinkedHashSet();
                map.put(x500Principal, obj);
            }
            ((Set)obj).add(x509Certificate);
        }
        this.certificatesByPrincipal = map;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = other == this;
        if (!equal) {
            equal = other instanceof CertificateTrustRootIndex;
            if (equal) {
                equal = Intrinsics.areEqual(
                        ((CertificateTrustRootIndex) other).certificatesByPrincipal,
                        this.certificatesByPrincipal
                );
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.certificatesByPrincipal.hashCode();
    }

    
}
