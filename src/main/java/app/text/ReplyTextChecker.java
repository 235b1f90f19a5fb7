/*
 * Reports whether text contains any of the keywords, ignoring case by lowering the text first;
 * null or empty text returns false without searching.
 */
package app.text;

import android.text.TextUtils;

public final class ReplyTextChecker {
    public static final String[] KEYWORDS = {"reply", "android.intent.extra.text"};

    public static boolean containsReplyKeyword(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        String lowerCaseText = text.toLowerCase();
        for (String keyword : KEYWORDS) {
            if (lowerCaseText.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
