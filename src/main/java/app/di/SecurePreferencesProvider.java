package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import preferences.AppPrefs;
import preferences.AppPreferences;

import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

/**
 * Creates AppPreferences over a preferences file plus Tink AEAD and deterministic AEAD primitives.
 * Their keysets are wrapped by an Android keystore master key.
 */
public final class SecurePreferencesProvider extends Lambda implements Function2 {
    public static final SecurePreferencesProvider INSTANCE = new SecurePreferencesProvider();

    public SecurePreferencesProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        try {
            Scope scope = (Scope) scopeObject;
            ParametersHolder definitionParameters = (ParametersHolder) parametersObject;
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(definitionParameters, "it");
            Context context = ModuleExtKt.androidContext(scope);
            AppPrefs.PreferenceKey key = AppPrefs.PreferenceKey.AppName;
            // This one name serves as both the keyset preference file and the data file. Changing
            // it leaves every stored value behind in the old file.
            String encodedKeyset = key.getKey();
            // Keys encrypted with AES256-SIV, values with AES256-GCM; both keysets are wrapped by
            // the keystore master key of MasterKeys.AES256_GCM_SPEC.
            return new AppPreferences(context, EncryptedSharedPreferences.create(encodedKeyset, MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM));
        } catch (Throwable throwable) {
            // Checked keystore and crypto exceptions pass through unwrapped, as does the
            // IllegalArgumentException MasterKeys throws for a spec it rejects.
            throw rethrow(throwable);
        }
    }

    // Lets checked exceptions pass without being declared, as the Kotlin caller expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
