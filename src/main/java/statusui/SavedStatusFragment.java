/*
 * Subclass of SavedStatusesFragment that adds only a DEFAULT_INDEX constant of 0.
 */
package statusui;

import app.statusui.SavedStatusesFragment;

/**
 * The saved tab of the WhatsApp Business status page: the saved-statuses list of the new design,
 * given its app type through the "status_type" argument.
 */
public class SavedStatusFragment extends SavedStatusesFragment {
    public static final int DEFAULT_INDEX = 0;
}
