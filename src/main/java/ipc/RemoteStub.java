package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for remotable calls using {@link Binder}.
 */
public class RemoteStub extends Binder implements IInterface {
    /**
     * Construct the stub and attach it to the interface. Calls that are not
     * handled by {@link Binder} are passed on to
     * {@link #handleTransaction(int, Parcel, Parcel)}.
     */
    public RemoteStub(String interfaceName) {
        // Registers this stub under interfaceName. getInterfaceDescriptor() then returns that
        // name, and same-process queryLocalInterface lookups with it get this object back.
        this.attachInterface(this, interfaceName);
    }

    /**
     * Low-level handling of transaction commands. Codes above the user range
     * go to {@link Binder}; for user codes the interface envelope is enforced
     * first. Anything not handled so far is delegated to
     * {@link #handleTransaction(int, Parcel, Parcel)}.
     *
     * @param code Command to execute
     * @param data Incoming call data
     * @param reply {@link Parcel} to push data back to the caller
     * @return True if command is handled, false otherwise
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above LAST_CALL_TRANSACTION are system transactions, such as interface queries and
        // dumps. Binder answers those itself. User codes never reach super.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // Throws SecurityException when the caller's interface token differs from this
            // descriptor, before any payload is read. A system code that super leaves unhandled
            // skips this check and still reaches handleTransaction.
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        return handleTransaction(code, data, reply);
    }

    /**
     * Handle concrete transaction commands.
     *
     * @param code Command to execute
     * @param data Incoming call data
     * @param reply {@link Parcel} to push data back to the caller
     * @return True if command executed, false otherwise.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        // By default no code is handled, so subclasses override this and return true only for
        // codes they serve.
        return false;
    }

    /**
     * The stub is its own binder.
     */
    @Override
    public final android.os.IBinder asBinder() {
        return this;
    }
}
