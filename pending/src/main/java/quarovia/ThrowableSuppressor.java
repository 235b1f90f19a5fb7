/*
 * Attaches one throwable to another as a suppressed exception when the Android SDK level allows
 * it, and otherwise hands both to the inherited a. The nested SdkVersion reads
 * android.os.Build$VERSION.SDK_INT once by reflection when it is first initialized, so every later
 * call of a sees the same cached value, which is null off Android or when the lookup fails.
 */
package quarovia;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor extends wb.a_2 {
    
    @Override
    public final void a(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer num = SdkVersion.sdkInt;
        // addSuppressed is used unless the Android SDK level is known to be below 19
        boolean suppressionSupported = true;
        if (num != null) {
            suppressionSupported = num.intValue() >= 19;
        }
        if (suppressionSupported) {
            cause.addSuppressed(exception);
        } else {
            super.a(cause, exception);
        }
    }

    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer num = null;
            try {
                Class<?> klass = Class.forName("android.os.Build$VERSION");
                Object obj = klass.getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                }
            } catch (Throwable e) {
                num = null;
            }
            // Zero or negative levels are also stored as null, so a treats them like an unknown
            // level and uses addSuppressed.
            sdkInt = (num == null || num.intValue() <= 0) ? null : num;
        }
        
    }
}
