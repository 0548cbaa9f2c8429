/*
 * Presents a remote IBinder as a PhenotypeService; asBinder returns the same binder it was built
 * with.
 */
package app.phenotype;

import android.os.IBinder;
import android.os.IInterface;

public final class PhenotypeProxy implements PhenotypeService, IInterface
{
    public final IBinder binder;

    public PhenotypeProxy(IBinder binder)
    {
        super();
        this.binder = binder;
    }
    @Override
    public final IBinder asBinder()
    {
        return binder;
    }
}
