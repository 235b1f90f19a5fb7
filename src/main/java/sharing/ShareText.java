/*
 * Builds the fixed share message from a short caption and the store link.
 */
package sharing;

/**
 * The text sent when the user shares the app: a short invitation with the app's store link.
 */
public final class ShareText {
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=statussaver.statusdownloader.videodownloader.wastatus";

    private ShareText() {
    }

    public static String getMessage() {
        // The newline puts the link on its own line, after the caption.
        return "Save and share WhatsApp statuses and recover deleted messages with this app:\n" + STORE_LINK;
    }
}
