/*
 * Two-argument callback, taking a list and a list type, that reloads statuses in
 * LiveStatusFragment2. Both arguments are only null-checked, so any non-null pair triggers a full
 * loadStatuses call.
 */
package app.statusui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListLoadedHandler extends Lambda implements Function2 {
    public final LiveStatusFragment2 this$0;

    public ListLoadedHandler(LiveStatusFragment2 fragment) {
        super(2);
        this.this$0 = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ArrayList arrayList = (ArrayList) obj;
        String str = (String) obj2;
        // Null arguments throw before the reload starts.
        Intrinsics.checkNotNullParameter(arrayList, "list");
        Intrinsics.checkNotNullParameter(str, "listType");
        this.this$0.loadStatuses();
        return Unit.INSTANCE;
    }
}
