/*
 * Decodes a JSON string into a list of DisplayCategory objects with Moshi. The no-argument
 * constructor builds two Moshi instances and derives a List<Integer> adapter and a
 * List<DisplayCategory> adapter from them, and parseCategories reads through the category adapter.
 * The six-argument constructor instead keeps its Koin and ViewModel arguments in the same untyped
 * fields.
 */
package app.displaydata;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;

import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds either the JSON converters built by the no-argument constructor
 * or the values passed to the other constructor.
 */
public final class CategoryListParser {

    /**
     * Moshi instance with the Kotlin reflection factory in the first constructor; the KClass
     * argument in the second.
     */
    public final Object converter;

    /**
     * Holds the Moshi built by the helper, or the qualifier from the second constructor.
     */
    public Object jsonAdapter;

    public final Object integerListType;

    public final Object integerListAdapter;

    public final Object categoryListType;

    public final Object categoryListAdapter;

    public CategoryListParser() {
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(new KotlinJsonAdapterFactory());
        converter = builder.build();

        // The helper's result is cast to Moshi when the category adapter is made below, so it must
        // return a Moshi instance or this constructor throws ClassCastException.
        jsonAdapter = util.KotlinUtilsKt.createConverter(new Moshi.Builder());

        integerListType = Types.newParameterizedType(List.class, Integer.class);
        integerListAdapter = ((Moshi) converter).adapter((ParameterizedType) integerListType);

        // The category adapter comes from the helper-built Moshi rather than from converter, so
        // DisplayCategory decoding follows whatever that helper configures.
        categoryListType = Types.newParameterizedType(List.class, DisplayCategory.class);
        categoryListAdapter = ((Moshi) jsonAdapter).adapter((ParameterizedType) categoryListType);
    }

    /**
     * Stores its arguments as they are and builds no adapter; only clazz and viewModelStore are
     * null-checked, so the others may be null.
     */
    public CategoryListParser(kotlin.reflect.KClass clazz, org.koin.core.qualifier.Qualifier descriptor, kotlin.jvm.functions.Function0 factory, Bundle bundle,
            ViewModelStore viewModelStore, androidx.savedstate.SavedStateRegistryOwner savedStateSource) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        converter = clazz;
        this.jsonAdapter = descriptor;
        this.integerListType = factory;
        this.categoryListType = bundle;
        integerListAdapter = viewModelStore;
        this.categoryListAdapter = savedStateSource;
    }

    public final List parseCategories(String value) throws IOException {
        Intrinsics.checkNotNullParameter(value, "value");
        // Works only if categoryListAdapter is a JsonAdapter, as the no-argument constructor makes.
        List list = (List) ((JsonAdapter) categoryListAdapter).fromJson(value);
        // A null parse result is replaced by an empty list rather than returned.
        return list == null ? CollectionsKt.emptyList() : list;
    }
}
