/*
 * Binder interface with no methods beyond IInterface's asBinder.
 */
package ads.client;

import android.os.IInterface;

public interface AdEventListener extends IInterface {
}
