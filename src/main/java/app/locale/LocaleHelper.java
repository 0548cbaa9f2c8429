package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
/*
import androidx.lifecycle.CoroutineLiveData;
*/
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import com.kk.grow.motivation.R;

import com.airbnb.lottie.LottieComposition;
/*

import checks.ArgumentChecks;

import common.FloatValueParser;
import common.Source;

import config.Settings;
import config.SettingsStore;

import coroutines.CoroutineContext;

import defaults.DefaultParsers;

import engine.ScriptContext;
*/

import java.io.IOException;
/*

import factory.DefaultFactory;
import factory.TreeStore;

import functions.Function2;

import helpers.KotlinUtilsKt;
*/

import kotlin.jvm.internal.Intrinsics;
/*
import ob.PointFAdapter;
*/

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import com.airbnb.lottie.parser.moshi.JsonReader;

import kotlinx.coroutines.internal.Symbol;

import com.airbnb.lottie.parser.AnimatableValueParser;
/*
import parser.ValueParser;

import script.AppContainer;
import script.FailedValue;
import script.ScriptArray;
import script.ScriptMethod;
import script.ScriptNumber;
import script.ScriptValue;

import state.AppStates;
import state.StateHolder;
import state.StateProvider;

import util.DisplayUtils;

*/
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
/*
import values.AnimatedPoint;
import values.AnimatedSequence;
import values.AnimatedValue;
*/

public final class LocaleHelper {
    public static final Symbol NO_DECISION = new Symbol("NO_DECISION");
    public static final LocaleHelper INSTANCE = new LocaleHelper();
    /*
    public static final Settings SETTINGS = new Settings();
    public static final SettingsStore SETTINGS_STORE = new SettingsStore();
    */
    public static final LocaleHelper DEFAULT = new LocaleHelper();
    public static final LocaleHelper SHARED = new LocaleHelper();

    /**
     * When isDp is set, keyframe values are multiplied by the display's dp scale; otherwise they
     * are left unscaled (factor 1.0).
     */
    public static AnimatableFloatValue toFloatValue(JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
        return AnimatableValueParser.parseFloat(reader, composition, isDp);
    }

    /**
     * The persisted language is applied only if the "changed" flag was stored. Otherwise null is
     * passed on and the context comes back unchanged.
     */
    public Context wrapContext(Context context) {
        SharedPreferences prefs = context != null ? context.getSharedPreferences("Locale.PREFS", 0) : null;
        return updateContextLocale(context, ((prefs != null ? prefs.getBoolean("Locale.Helper.Selected.Language.Changed", false) : false)) ? getPersistedLanguage(context) : null);
    }

    /*
    @Override
    public Object evaluate() {
        // Reads the state holder before the container value is fetched.
        StateHolder<Long> holder = AppStates.LONG_HOLDER;
        return AppContainer.INSTANCE.get().value();
    }
    */

    /**
     * Appends the simple class name, a '{', then the identity hash in hex. A null value appends
     * just "null".
     */
    public static void appendIdentity(Object value, StringBuilder builder) {
        String identityName;
        if (value == null) {
            identityName = "null";
        } else {
            String className = value.getClass().getSimpleName();
            // Anonymous classes have an empty simple name. The part after the last '.' (char 46)
            // of the full name is used instead.
            if (className.length() <= 0) {
                className = value.getClass().getName();
                int index = className.lastIndexOf(46);
                if (index > 0) {
                    className = className.substring(index + 1);
                }
            }
            builder.append(className);
            builder.append('{');
            identityName = Integer.toHexString(System.identityHashCode(value));
        }
        builder.append(identityName);
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void requireArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static int requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static int requireNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name);
        }
        return value;
    }

    public static Object requireNonNull(Object obj, Object errorMessage) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return obj;
    }

    public static Object requireNonNull(Object reference) {
        Objects.requireNonNull(reference, "Argument must not be null");
        return reference;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * CoroutineLiveData is given a 5000 ms timeout, so the block keeps running that long after the
     * last observer goes away.
     */
    /*
    public static LiveData liveData(CoroutineContext context, Function2 block) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new CoroutineLiveData<>(context, 5000L, block);
    }
    */

    /**
     * An existing hintText is never overwritten. Otherwise the nearest ancestor implementing
     * WithHint supplies it, and the walk stops at the first non-View parent.
     */
    public static InputConnection applyHintText(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return inputConnection;
        }
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof WithHint) {
                editorInfo.hintText = ((WithHint) parent).getHint();
                return inputConnection;
            }
        }
        return inputConnection;
    }

    /*
    public static List toComplexMap(JsonReader definition, Composition qualifier, ValueParser map) throws ReaderException {
        return KeyframeParser.parse(definition, qualifier, 1.0f, map, false);
    }

    public static AnimatedValue toComplexMap(JsonReader definition, Composition qualifier) throws ReaderException {
        return new AnimatedValue(toComplexMap(definition, qualifier, KotlinUtilsKt.PARSER), 0);
    }

    public static AnimatedSequence toComplexList(JsonReader definition, Composition qualifier) throws ReaderException {
        return new AnimatedSequence(toComplexMap(definition, qualifier, DefaultParsers.INSTANCE), 0);
    }
    */

    /**
     * Point values are always scaled by the dp factor, unlike toFloatValue, where scaling is
     * optional.
     */
    /*
    public static AnimatedPoint toAnimationSet(JsonReader definition, Composition qualifier) throws ReaderException {
        return new AnimatedPoint(KeyframeParser.parse(definition, qualifier, DisplayUtils.dpScale(), PointFAdapter.ARRAY_INSTANCE, true), 1);
    }
    */

    public static void setViewModelStoreOwner(View view, ViewModelStoreOwner viewModelStoreOwner) {
        view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner);
    }

    public static void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner savedStateRegistryOwner) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner);
    }

    /**
     * Takes 1 or 2 args: a callback and an optional initial accumulator. Without an initial value,
     * an empty array throws. With one, an empty array returns it untouched.
     */
    /*
    public static ScriptValue reduce(ScriptArray array, ScriptContext iteratorFactory, List<ScriptValue> args, boolean fromStart) {
        ArgumentChecks.requireMinArgs("reduce", 1, args);
        ArgumentChecks.requireMaxArgs("reduce", 2, args);
        ScriptValue callback = iteratorFactory.evaluate(args.get(0));
        if (!(callback instanceof ScriptMethod)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        ScriptValue accumulator = null;
        if (args.size() == 2) {
            accumulator = iteratorFactory.evaluate(args.get(1));
            if ((accumulator instanceof FailedValue)) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else if (array.length() == 0) {
            throw new IllegalStateException("Empty array with no initial value error");
        }
        ScriptMethod method = (ScriptMethod) callback;
        int length = array.length();
        // Walks from one end to the other. For example, reducing right over length 3 gives index
        // 2, last 0 and offset -1.
        int index = fromStart ? 0 : length - 1;
        int last = fromStart ? length - 1 : 0;
        int offset = true == fromStart ? 1 : -1;
        // With no initial value, the first visited element seeds the accumulator and is not passed
        // to the callback. For the reversed length-3 case, a[2] seeds it and the walk starts at 1.
        if (accumulator == null) {
            accumulator = array.get(index);
            index += offset;
        }
        while (true) {
            // The product is negative only once index has passed last in the walk direction, e.g.
            // (0 - (-1)) * -1 = -1. This makes one test work for both directions.
            if ((last - index) * offset < 0) {
                return accumulator;
            }
            // Holes are skipped without calling the callback. Each call receives the accumulator,
            // the element, the index and the array.
            if (array.has(index)) {
                accumulator = method.invoke(iteratorFactory, Arrays.asList(new ScriptValue[]{accumulator, array.get(index), new ScriptNumber((double) index), array}));
                if ((accumulator instanceof FailedValue)) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
            index += offset;
        }
    }
    */

    /**
     * Maps each present element through method into a new array at the same index, so gaps stay
     * gaps.
     */
    /*
    public static ScriptArray release(ScriptArray array, ScriptContext iteratorFactory, ScriptMethod method, Boolean earlyReturnValue, Boolean skipReturnValue) {
        ScriptArray result = new ScriptArray();
        Iterator<Integer> it = array.indexIterator();
        while (it.hasNext()) {
            int index = it.next().intValue();
            if (array.has(index)) {
                ScriptValue value = method.invoke(iteratorFactory, Arrays.asList(new ScriptValue[]{array.get(index), new ScriptNumber((double) index), array}));
                // A result matching earlyReturnValue stops the walk. It returns what was gathered
                // so far, without storing that result.
                if (value.toBoolean().equals(earlyReturnValue)) {
                    return result;
                }
                // A null skipReturnValue keeps every result. Otherwise only results whose boolean
                // form equals it are stored.
                if (skipReturnValue == null || value.toBoolean().equals(skipReturnValue)) {
                    result.set(index, value);
                }
            }
        }
        return result;
    }
    */

    /*
    @Override
    public Object createDefault() {
        return new TreeStore<>();
    }
    */

    public String getPersistedLanguage(Context context) {
        SharedPreferences prefs = context != null ? context.getSharedPreferences("Locale.PREFS", 0) : null;
        // With no preferences available, this falls back to the lang_verifier resource, or to ""
        // if there are no resources.
        if (prefs == null) {
            Resources resources = context != null ? context.getResources() : null;
            if (resources != null) {
                String string = resources.getString(R.string.lang_verifier);
                return string != null ? string : "";
            }
            return "";
        }
        Resources resources = context.getResources();
        return prefs.getString("Locale.Helper.Selected.Language", resources != null ? resources.getString(R.string.lang_verifier) : null);
    }

    public boolean isLanguage(Context context, String language) {
        return Intrinsics.areEqual(getPersistedLanguage(context), language);
    }

    public Context updateContextLocale(Context context, String language) {
        Resources resources;
        if (language != null) {
            Locale locale = new Locale(language);
            // This also changes the process-wide default Locale, not just the returned context.
            Locale.setDefault(locale);
            Configuration configuration = (context == null || (resources = context.getResources()) == null) ? null : resources.getConfiguration();
            if (configuration != null) {
                configuration.setLocale(locale);
            }
            if (configuration != null) {
                configuration.setLayoutDirection(locale);
            }
            // Without a configuration, the original context (possibly null) is returned even
            // though the default Locale was already changed.
            if (configuration == null) {
                return context;
            }
            context = context.createConfigurationContext(configuration);
        }
        return context;
    }
}
