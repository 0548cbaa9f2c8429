/*
 * Supplies the lazy value behind BaseActivity's binding. When invoked, it passes the activity's
 * layout inflater to the activity's bindingInflater and returns the binding produced.
 */
package app.ui.base;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingInflaterFactory extends Lambda implements Function0 {
    public final BaseActivity<BaseViewModel, ViewBinding> activity;

    public BindingInflaterFactory(BaseActivity<BaseViewModel, ViewBinding> baseActivity) {
        // Arity zero, matching Function0, since the lazy calls it with no arguments.
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        BaseActivity<BaseViewModel, ViewBinding> baseActivity = this.activity;
        // The inflater function is read from the activity at invoke time, so it must already be
        // assigned when the binding is first requested.
        Function1<LayoutInflater, ViewBinding> acquire = baseActivity.bindingInflater;
        LayoutInflater layoutInflaterFrom = baseActivity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflaterFrom, "layoutInflater");
        return (ViewBinding) acquire.invoke(layoutInflaterFrom);
    }
}
