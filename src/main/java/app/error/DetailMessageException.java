package app.error;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

/**
 * An {@link Exception} which indicates a failure that can provide a meaningful error message.
 */
public class DetailMessageException extends Exception {

    /**
     * Initializes a new exception without a detail message.
     */
    @Deprecated
    public DetailMessageException() {}

    /**
     * Initializes a new exception.
     *
     * @param detailMessage detail message.
     */
    public DetailMessageException(@NonNull final String detailMessage) {
        // Java requires the superclass call first, so the message is already stored in the
        // exception before the following call runs.
        super(detailMessage);
        Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty");
    }

}
