/*
 * Immutable value holding four edge insets (left, top, right, bottom) with value equality and
 * conversion to and from the platform Insets. The factory returns a shared all-zero instance
 * whenever every edge is zero.
 */
package h0;

import android.graphics.Insets;

public final class b_2 {
    public static final b_2 e = new b_2(0, 0, 0, 0);

    public final int a;

    public final int b;

    public final int c;
    public final int d;

    public b_2(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    /**
     * All-zero input returns the shared instance e instead of allocating. Equality still compares
     * fields, so callers need not rely on identity.
     */
    public static b_2 a(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return e;
        }
        return new b_2(left, top, right, bottom);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        b_2 other = (b_2) obj;
        return this.d == other.d && this.a == other.a && this.c == other.c && this.b == other.b;
    }

    public final int hashCode() {
        // Example: (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.a * 31) + this.b) * 31) + this.c) * 31) + this.d;
    }

    public final String toString() {
        StringBuilder builder = android.support.v4.media.c_2.i("Insets{left=");
        builder.append(this.a);
        builder.append(", top=");
        builder.append(this.b);
        builder.append(", right=");
        builder.append(this.c);
        builder.append(", bottom=");
        builder.append(this.d);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Goes through a, so platform zero insets map to the shared instance e.
     */
    public static b_2 b(Insets insets) {
        return a(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets c() {
        return a_2.a(this.a, this.b, this.c, this.d);
    }

    /**
     * Holds the only call to the platform Insets.of, used by c.
     */
    public static final class a_2 {
        public static Insets a(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
