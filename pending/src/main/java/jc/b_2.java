/*
 * Exception handler that, on API 26 and 27, passes an exception to the Thread pre-handler found
 * through reflection, using the current thread. The Method is looked up on first use and cached in
 * _preHandler. Other API levels return before any lookup.
 */
package jc;

import android.os.Build;

import ic.y_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import tb.a_2;
import tb.f;

public final class b_2 extends a_2 implements y_2 {
    /**
     * Holds this as a marker until the lookup runs, then the found Method, or null when the lookup
     * failed.
     */
    private volatile Object _preHandler = this;
    public b_2() {
        super(y_2.a_2.p);
    }
    @Override
    public void O(f context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        // The pre-handler is only looked up on API 26 and 27.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Object preHandler = _preHandler;
        Method method;
        if (preHandler != this) {
            method = (Method) preHandler;
        } else {
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                // Only a public static method is usable, because it is invoked with a null
                // receiver.
                if (!(Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers()))) {
                    method = null;
                }
            } catch (Throwable unused) {
                method = null;
            }
            // Null is cached too, so later calls skip reflection and simply do nothing.
            _preHandler = method;
        }
        Object invoke = method != null ? method.invoke(null) : null;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
