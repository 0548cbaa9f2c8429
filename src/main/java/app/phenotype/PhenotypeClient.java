package app.phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class PhenotypeClient extends w3.f_2 {
    public PhenotypeClient(Context context, Looper looper, w3.c_2 connectionCallbacks, t3.d_2.a_2 onConnectedListener, t3.d_2.b_2 onConnectionFailedListener)
    {
        super(context, looper, 51, connectionCallbacks, onConnectedListener, onConnectionFailedListener);
    }

    @Override
    public final int f()
    {
        return 11925000;
    }

    @Override
    public final IInterface r(IBinder binder)
    {
        // A null binder yields null rather than a proxy.
        if (binder == null)
        {
            return null;
        }
        // A binder in the same process hands back its own PhenotypeService; any other binder is
        // wrapped in a PhenotypeProxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        return (iInterface instanceof PhenotypeService) ? (PhenotypeService) iInterface : new PhenotypeProxy(binder);
    }

    /**
     * Must stay identical to the descriptor string passed to queryLocalInterface above.
     */
    @Override
    public final String w()
    {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String x()
    {
        return "com.google.android.gms.phenotype.service.START";
    }
}
