/*
 * Callback that sets the LiveStatusFragment's title from the given text, except on the saved tab.
 */
package app.livestatus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import functional.UnaryFunction;
import kotlin.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class UpdateTitleAction extends Lambda implements UnaryFunction {
    public final LiveStatusFragment owner;

    public UpdateTitleAction(LiveStatusFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        LiveStatusFragment liveStatusFragment = this.owner;
        String statusType = liveStatusFragment.statusType;
        // A null statusType leaves the title untouched. When statusType equals the localized saved
        // string, the how-to-use text replaces the incoming text, and any other type shows the
        // text as passed.
        if (statusType != null) {
            if (Intrinsics.areEqual(statusType, liveStatusFragment.getString(R.string.saved))) {
                liveStatusFragment.getMainStatusBinding().titleText.setText(liveStatusFragment.getString(R.string.how_to_use));
            } else {
                liveStatusFragment.getMainStatusBinding().titleText.setText(text);
            }
        }
        return Unit.INSTANCE;
    }
}
