/*
 * Reads an HTTP header block line by line from a buffered source until an empty line and collects
 * each line into okhttp Headers. One length budget, held in remaining, is shared across all lines
 * read by this reader. Once a line cannot fit in what is left, readUtf8LineStrict throws, so an
 * oversized header block fails instead of growing without bound.
 */
package app.net.headers;

import okhttp3.Headers;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSource;

import okhttp3.internal.Internal;


public final class HeaderReader {
    public final BufferedSource source;
    public long remaining;

    public HeaderReader(BufferedSource source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.source = source;
        // Upper bound on the total number of header bytes read.
        this.remaining = 262144L;
    }

    public Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String line = this.source.readUtf8LineStrict(this.remaining);
            // Because the budget is a field, a second readHeaders call on the same reader
            // continues from what the first one left.
            this.remaining -= line.length();
            if (line.length() == 0) {
                break;
            }
            // The search starts at index 1 so that a leading colon is not taken as the separator.
            // For example, ":authority: x" splits at index 10 into the name ":authority" and the
            // value " x".
            int index = line.indexOf(':', 1);
            if (index != -1) {
                String name = line.substring(0, index);
                String value = line.substring(index + 1);
                Internal.addHeaderLenient(builder, name, value);
            } else if (line.charAt(0) == ':') {
                String value = line.substring(1);
                Internal.addHeaderLenient(builder, "", value);
            } else {
                // With no colon at all, the whole line becomes the value of a header with an empty
                // name.
                Internal.addHeaderLenient(builder, "", line);
            }
        }
        return builder.build();
    }
}
