/*
 * Wraps a TrustRootIndex so it can be passed where x_2 is expected. Equality and hash code both
 * delegate to the wrapped index, so two wrappers around equal indexes are equal and hash alike.
 */
package trustanchor;

import androidx.fragment.app.x_2;

import kotlin.jvm.internal.Intrinsics;

public final class TrustRootIndexWrapper extends x_2 {
    
    public final TrustRootIndex trustRootIndex;

    public TrustRootIndexWrapper(TrustRootIndex trustRootIndex) {
        Intrinsics.checkNotNullParameter(trustRootIndex, "trustRootIndex");
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ||
                (other instanceof TrustRootIndexWrapper &&
                        
                        Intrinsics.areEqual(
                                ((TrustRootIndexWrapper) other).trustRootIndex,
                                trustRootIndex
                        )
                );
    }

    @Override
    public final int hashCode() {
        return trustRootIndex.hashCode();
    }
}
