package app.phenotype;

import android.os.IInterface;

/**
 * The Phenotype service's binder interface, which the library keeps without a public name.
 */
public interface PhenotypeService extends IInterface
{
}
