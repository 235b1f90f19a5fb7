/*
 * Builds a Platform by handing only the socket class to the superclass constructor, whose
 * reflection checks can throw NoSuchMethodException.
 */
package tls;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class LegacyPlatform extends Platform {
    public LegacyPlatform(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> cls) throws NoSuchMethodException {
        super(sslSocketClass);
    }
}
