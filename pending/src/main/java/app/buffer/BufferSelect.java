/*
 * Matches the leading bytes of a segmented buffer against a set of options encoded as a flat int
 * trie, without consuming any bytes. The buffer's segments form a ring that starts at head, so the
 * walk follows next links and treats a return to head as the end of data. Each trie node opens
 * with two ints: a scan-or-select count, then the index of the option that ends at that node, or
 * -1. Its entries lead either to a final option index or, when negated, to the trie position of
 * the next node.
 */
package app.buffer;

import charsets.Charsets;
import intrinsics.Intrinsics;
import iobuffer.Buffer;
import iobuffer.Options;
import iobuffer.Segment;

public final class BufferSelect {

    static {
        Intrinsics.checkNotNullExpressionValue("0123456789abcdef".getBytes(Charsets.UTF_8), "this as java.lang.String).getBytes(charset)");
    }

    /**
     * Walks the options trie against the buffered bytes and returns the index of the
     * matched option, -1 if none matches, or -2 if the buffer ran out while
     * {@code selectTruncated} is set.
     */
    public static final int selectPrefix(Buffer buffer, Options options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        Intrinsics.checkNotNullParameter(options, "options");
        Segment head = buffer.head;
        // An empty buffer matches nothing, so it is reported as truncated or as no match.
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        byte[] data = head.data;
        int pos = head.pos;
        int limit = head.limit;
        int[] trie = options.trie;
        Segment segment = head;
        int triePos = 0;
        int prefixIndex = -1;
        navigate:
        while (true) {
            int afterScanOrSelect = triePos + 1;
            int scanOrSelect = trie[triePos];
            int nodeStart = afterScanOrSelect + 1;
            int possiblePrefixIndex = trie[afterScanOrSelect];
            // Keeps the deepest option that ends on the path walked so far; it is returned when a
            // later byte fails to match.
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // Set to null once the previous step used the last buffered byte; the walk then stops
            // with whatever prefix it has found.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan node: a run of bytes that must all match in order.
                int scanEnd = scanOrSelect * -1 + nodeStart;
                while (true) {
                    nextPos = pos + 1;
                    int value = data[pos] & 0xff;
                    int nextTriePos = nodeStart + 1;
                    if (value != trie[nodeStart]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == scanEnd;
                    if (nextPos == limit) {
                        Intrinsics.checkNotNull(segment);
                        segment = segment.next;
                        Intrinsics.checkNotNull(segment);
                        nextPos = segment.pos;
                        data = segment.data;
                        limit = segment.limit;
                        // Coming back to head means the buffer is used up; if bytes of the run
                        // remain, the match is cut short.
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    nodeStart = nextTriePos;
                }
            } else {
                // Select node: pick the branch whose byte equals the current one.
                nextPos = pos + 1;
                int value = data[pos] & 0xff;
                // For count 2 at nodeStart 5, the candidate bytes are trie[5] and trie[6]; a match
                // at 6 reads its next step from trie[8].
                int selectEnd = nodeStart + scanOrSelect;
                while (true) {
                    if (nodeStart == selectEnd) {
                        return prefixIndex;
                    }
                    if (value == trie[nodeStart]) {
                        nextStep = trie[nodeStart + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    nodeStart++;
                }
            }
            // A non-negative step is the index of a fully matched option; a negative one is the
            // negated trie position of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached only when the data ran out before a final option; with selectTruncated set, -2
        // wins over any shorter prefix already matched.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
