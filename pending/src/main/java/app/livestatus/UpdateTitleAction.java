package app.livestatus;

import bc.Intrinsics;
import bc.Lambda;
import functional.UnaryFunction;
import qb.Unit;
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
        // Nothing changes until statusType is set. For the saved type, the title is always the
        // how_to_use string and the emitted text is ignored. Other types show the emitted text,
        // which may be null.
        if (statusType != null) {
            if (Intrinsics.areEqual(statusType, liveStatusFragment.o(R.string.saved))) {
                liveStatusFragment.getMainStatusBinding().titleText.setText(liveStatusFragment.o(R.string.how_to_use));
            } else {
                liveStatusFragment.getMainStatusBinding().titleText.setText(text);
            }
        }
        return Unit.INSTANCE;
    }
}
