package app.displaydata;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;

import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import db.s_2;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import ob.j_2;

import xa.k_2;
import xa.w_2;
import xa.z_2;

/**
 * Holds either the JSON converters built by the no-argument constructor
 * or the values passed to the other constructor.
 */
public final class CategoryListParser {

    public final Object converter;

    public Object jsonAdapter;

    public final Object integerListType;

    public final Object integerListAdapter;

    public final Object categoryListType;

    public final Object categoryListAdapter;

    /**
     * Builds two independent converters: the Integer list adapter comes from converter, the
     * DisplayCategory list adapter from jsonAdapter.
     */
    public CategoryListParser() {
        w_2.a_2 builder = new w_2.a_2();
        builder.a(new ab.b_2());
        converter = new w_2(builder);

        jsonAdapter = a0.b_2.o(new w_2.a_2());

        // A parameterized type keeps the element type, which a plain List.class would lose.
        integerListType = z_2.e(List.class, Integer.class);
        integerListAdapter = ((w_2) converter).b((ParameterizedType) integerListType);

        categoryListType = z_2.e(List.class, DisplayCategory.class);
        categoryListAdapter = ((w_2) jsonAdapter).b((ParameterizedType) categoryListType);
    }

    /**
     * Arguments go into the same fields whatever their names say, so the field names describe only
     * the no-argument constructor.
     */
    public CategoryListParser(ub.d_2 clazz, jd.a_2 descriptor, nb.a_2 factory, Bundle bundle,
            ViewModelStore viewModelStore, androidx.savedstate.c_2 savedStateSource) {
        j_2.e(clazz, "clazz");
        j_2.e(viewModelStore, "viewModelStore");
        converter = clazz;
        this.jsonAdapter = descriptor;
        this.integerListType = factory;
        this.categoryListType = bundle;
        integerListAdapter = viewModelStore;
        this.categoryListAdapter = savedStateSource;
    }

    public final List parseCategories(String value) {
        j_2.e(value, "value");
        // Works only when categoryListAdapter holds a k_2, as the no-argument constructor sets it.
        List list = (List) ((k_2) categoryListAdapter).a(value);
        // A null parse result is replaced by s_2.q rather than returned.
        return list == null ? s_2.q : list;
    }
}
