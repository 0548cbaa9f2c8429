package app.motivation.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one untyped value whose real type depends on the constructor used. Each method casts it
 * and throws ClassCastException if built another way.
 */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    /*
    public final u6.e_2 parseSettings(JSONObject json) throws JSONException {
        // Only settings_version 3 selects f2.a_2; any other number uses v5.e_2(14). A missing key
        // throws JSONException.
        return (json.getInt("settings_version") != 3 ? new v5.e_2(14) : new f2.a_2()).e((v5.e_2) value, json);
    }
    */

    public ValueHolder() {
        this.value = new HashMap<>();
    }

    public ValueHolder(ViewGroup root) {
        this.value = root.getOverlay();
    }

    public final void removeFromOverlay(View view) {
        ((ViewGroupOverlay) this.value).remove(view);
    }

    public final void putCallable(String key, Callable callable) {
        ((Map) this.value).put(key, callable);
    }

    public ValueHolder(Context context) {
        this.value = context;
    }
}
