/*
 * Checks by reflection, while being constructed, that the socket class declares
 * setUseSessionTickets(boolean) and exposes setHostname(String), getAlpnSelectedProtocol() and
 * setAlpnProtocols(byte[]). A missing method throws NoSuchMethodException, so no instance is
 * created. isSupported reports the shared SocketSupport.supported flag.
 */
package tls;

import config.AdConfig;

import java.lang.reflect.Method;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

import platform.SocketSupport;

public class Platform implements Capability {
    public static final AdConfig logger = new AdConfig();

    public Platform(Class<? super SSLSocket> cls) throws NoSuchMethodException {
        // Throws NoSuchMethodException when the socket class lacks any of the expected methods
        Method declaredMethod = cls.getDeclaredMethod("setUseSessionTickets", Boolean.TYPE);
        Intrinsics.checkNotNullExpressionValue(declaredMethod, "sslSocketClass.getDeclar\u2026:class.javaPrimitiveType)");

        // getMethod, unlike the getDeclaredMethod call above, also finds public methods inherited
        // from superclasses.
        cls.getMethod("setHostname", String.class);
        cls.getMethod("getAlpnSelectedProtocol");
        cls.getMethod("setAlpnProtocols", byte[].class);
    }

    @Override
    public final boolean isSupported() {
        boolean supported = SocketSupport.supported;
        return SocketSupport.supported;
    }
}
