/*
 * Takes a Boolean and launches ViewPagerRefreshCoroutine for the recovery main fragment. The
 * coroutine runs on the IO dispatcher, in the scope that Analytics.scopeOf gives for that
 * fragment, and receives the flag unchanged.
 */
package app.livestatus;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import functional.UnaryFunction;
import app.utils.CoroutineUtils;
import parcel.Analytics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WARecoveryMainFragment;

public final class RecoverySetupAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final WARecoveryMainFragment fragment;

    public RecoverySetupAction(WARecoveryMainFragment wARecoveryMainFragment) {
        super(1);
        this.fragment = wARecoveryMainFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        // Unboxing throws NullPointerException if the argument is null.
        boolean booleanValue = (Boolean) obj;
        CoroutineUtils.launch(Analytics.scopeOf(this.fragment), Dispatchers.getIO(), new ViewPagerRefreshCoroutine(this.fragment, booleanValue, null), 2);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
