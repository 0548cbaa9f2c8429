/*
 * Connects to the Play services phenotype service through GmsClient, which binds and checks the
 * service using the start action and descriptor below. When a binder arrives,
 * createServiceInterface reuses a same-process PhenotypeService if the binder offers one.
 * Otherwise it wraps the binder in a PhenotypeProxy.
 */
package app.phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class PhenotypeClient extends GmsClient {
    public PhenotypeClient(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener)
    {
        super(context, looper, 51, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final int getMinApkVersion()
    {
        return 11925000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder)
    {
        // With no binder there is no interface, so null is returned.
        if (binder == null)
        {
            return null;
        }
        // For a binder from another process this returns null, so that binder is wrapped in a
        // PhenotypeProxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        return (iInterface instanceof PhenotypeService) ? (PhenotypeService) iInterface : new PhenotypeProxy(binder);
    }

    @Override
    public final String getServiceDescriptor()
    {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String getStartServiceAction()
    {
        return "com.google.android.gms.phenotype.service.START";
    }
}
