package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for {@link IBinder} IPC calls.
 */
public class RemoteProxy implements IInterface {

    public final int variant;
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor, int variant) {
        this.variant = variant;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Hide the {@link IInterface} binder backing this remote call.
     *
     * @return Backing {@link IBinder}
     */
    @Override
    public final IBinder asBinder() {
        switch (this.variant) {
            case 0:
                return this.remote;
            default:
                return this.remote;
        }
    }

    /**
     * Construct a new {@link Parcel} and apply interface header. Use this
     * method to quickly create a {@link Parcel} ready for sending data.
     *
     * @return New {@link Parcel} with request interface header
     * @see Parcel
     * @see #transactForReply(int, Parcel)
     * @see #transactOneway(int, Parcel)
     */
    public final Parcel createRequestToken() {
        // Parcel comes from the shared pool. Passing it to a transact method here recycles it.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);

        return parcel;
    }

    /**
     * Execute remote call and wait for reply. Same as
     * {@link #transactForReply(int, Parcel)}, but a {@link RemoteException}
     * is rethrown without being declared.
     *
     * @param command Command to send to remote party
     * @param data {@link Parcel} containing data to send
     * @return {@link Parcel} with reply
     */
    public final Parcel transactForReplyUnchecked(int command, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();

            try {
                this.remote.transact(command, data, reply, 0);
                // Must be the first read of the reply. It rethrows an exception written by the
                // remote side before any result is read.
                reply.readException();
            } catch (RuntimeException ex) {
                // The reply is recycled only on failure. On success the caller owns the returned
                // parcel and must recycle it.
                reply.recycle();
                throw ex;
            } finally {
                // The request parcel is always recycled, so callers must not touch it after this
                // call.
                data.recycle();
            }

            return reply;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so a RemoteException escapes even though
            // this method does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Construct a new {@link Parcel} and apply interface header, like
     * {@link #createRequestToken()}.
     *
     * @return New {@link Parcel} with request interface header
     */
    public final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);

        return parcel;
    }

    /**
     * Execute remote call and wait for reply. Use this method if remote
     * called returns a result back to the caller. {@link Parcel}s provided to
     * this method should ideally be created by {@link #createRequestToken()} for
     * correct interface header insertion.
     *
     * @param command Command to send to remote party
     * @param data {@link Parcel} containing data to send
     * @return {@link Parcel} with reply
     * @throws RemoteException
     * @see #createRequestToken()
     * @see #transactOneway(int, Parcel)
     */
    public final Parcel transactForReply(int command, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            // Flags 0 make this a blocking two-way call that waits for the remote reply.
            this.remote.transact(command, data, reply, 0);
            reply.readException();
        } catch (RuntimeException ex) {
            reply.recycle();
            throw ex;
        } finally {
            data.recycle();
        }

        return reply;
    }

    /**
     * Execute remote call, wait for it and discard the reply. Usually used for
     * methods with no return value (e.g. void methods). Exceptions reported by
     * the remote party are rethrown without being declared. {@link Parcel}s
     * provided to this method should ideally be created by
     * {@link #createRequestToken()} for correct interface header insertion.
     *
     * @param command Command to send to remote party
     * @param data {@link Parcel} containing data to send
     * @see #createRequestToken()
     */
    public final void transactOneway(int command, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();

            try {
                // Flags 0, so this call also blocks until the remote side returns. The name does
                // not mean FLAG_ONEWAY.
                this.remote.transact(command, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled on every path. Any remote exception has already been
                // raised by readException.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so nothing is checked at runtime and any throwable passes through. T
        // is inferred as a runtime exception at call sites.
        throw (T) thrown;
    }

}
