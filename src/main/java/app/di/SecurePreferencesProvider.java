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
            String fileName = key.getKey();
            // Keys encrypted with AES256-SIV, values with AES256-GCM; both keysets are wrapped by
            // the keystore master key of MasterKeys.AES256_GCM_SPEC.
            return new AppPreferences(context, EncryptedSharedPreferences.create(fileName, MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM));
            /*
            The body of EncryptedSharedPreferences.create, written out in full; the
            library's public call above does the same.
            String str;
            StringBuilder sb;
            KeyGenParameterSpec keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC;
            // A failed check sets str and falls through to the single throw below. The spec must
            // be AES-256, GCM, encrypt plus decrypt, and no padding.
            if (keyGenParameterSpec.getKeySize() != 256) {
                sb = new StringBuilder("invalid key size, want 256 bits got ");
                sb.append(keyGenParameterSpec.getKeySize());
                sb.append(" bits");
                str = sb.toString();
            } else if (!Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[] { "GCM" })) {
                sb = new StringBuilder("invalid block mode, want GCM got ");
                sb.append(Arrays.toString(keyGenParameterSpec.getBlockModes()));
                str = sb.toString();
            } else if (keyGenParameterSpec.getPurposes() != 3) {
                sb = new StringBuilder("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ");
                sb.append(keyGenParameterSpec.getPurposes());
                str = sb.toString();
            } else if (!Arrays.equals(keyGenParameterSpec.getEncryptionPaddings(), new String[] { "NoPadding" })) {
                sb = new StringBuilder("invalid padding mode, want NoPadding got ");
                sb.append(Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
                str = sb.toString();
            } else {
                // The spec is accepted when it needs no user authentication, or when
                // authentication stays valid for at least one second. Otherwise it is rejected
                // below.
                if (!keyGenParameterSpec.isUserAuthenticationRequired() || keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() >= 1) {
                    String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    // A key is generated only when the alias is absent. Replacing an existing
                    // master key would leave the stored keysets undecryptable.
                    if (!keyStore.containsAlias(keystoreAlias)) {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        keyGenerator.init(keyGenParameterSpec);
                        keyGenerator.generateKey();
                    }
                    KeyGenParameterSpec keyGenParameterSpec2 = MasterKeys.AES256_GCM_SPEC;
                    String keystoreAlias2 = keyGenParameterSpec2.getKeystoreAlias();
                    Context context2 = lc.t_2.b(scope);
                    c1.a_2.d_2 deterministicAeadScheme = c1.a_2.d_2.AES256_SIV;
                    c1.a_2.e_2 aeadScheme = c1.a_2.e_2.AES256_GCM;
                    // Both configs must be registered before the keyset managers request
                    // primitives of these types.
                    DeterministicAeadConfig.register();
                    AeadConfig.register();
                    // The key and value keysets sit under fixed preference names in the same file.
                    // Renaming either name creates a fresh keyset and cuts off access to existing
                    // entries.
                    DeterministicAead primitive = new AndroidKeysetManager.Builder().withKeyTemplate(deterministicAeadScheme.i()).withSharedPref(context2, "__androidx_security_crypto_encrypted_prefs_key_keyset__", fileName).withMasterKeyUri("android-keystore://" + keystoreAlias2).build().getKeysetHandle().getPrimitive(DeterministicAead.class);
                    Aead primitive2 = new AndroidKeysetManager.Builder().withKeyTemplate(aeadScheme.i()).withSharedPref(context2, "__androidx_security_crypto_encrypted_prefs_value_keyset__", fileName).withMasterKeyUri("android-keystore://" + keyGenParameterSpec2.getKeystoreAlias()).build().getKeysetHandle().getPrimitive(Aead.class);
                    // Mode 0 is MODE_PRIVATE.
                    SharedPreferences sharedPreferences = context2.getSharedPreferences(fileName, 0);
                    return new AppPreferences(context, new c1.a_2(fileName, sharedPreferences, primitive2, primitive));
                }
                str = "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)";
            }
            throw new IllegalArgumentException(str);
            */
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
