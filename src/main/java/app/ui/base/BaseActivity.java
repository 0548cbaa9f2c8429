package app.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.insets.InsetsListener;

import cb.Lazy;
import cb.k_2;

import com.kk.grow.motivation.R;
import com.kk.grow.motivation.ui.motivations.BindingInflater;

import j0.d0_2;
import j0.g0_2;
import j0.h0_2;
import j0.x;

import java.util.WeakHashMap;

import k1.ViewBinding;

import nb.Function1;

import ob.Intrinsics;

import ub.KClass;

public abstract class BaseActivity<ViewModelType extends BaseViewModel, B extends ViewBinding> extends d.e_2 {
    public final Function1<LayoutInflater, B> bindingInflater;
    public final k_2<B> binding;
    public final Lazy<ViewModelType> viewModel;
    public static final int INITIAL_VALUE = 0;

    public BaseActivity(KClass clazz) {
        Intrinsics.e(clazz, "clazz");
        this.bindingInflater = (Function1<LayoutInflater, B>) (Function1) BindingInflater.INSTANCE;
        // BindingInflaterFactory holds this activity and inflates on demand. onCreate reads the
        // binding through getBinding() when it sets the content view.
        this.binding = new k_2<>(new BindingInflaterFactory((BaseActivity<BaseViewModel, ViewBinding>) (BaseActivity) this));
        this.viewModel = yc.b_2.b(this, clazz, null, 13);
    }

    public abstract void setupContent(int value);

    public abstract void setupWindow(boolean value);

    @Override
    public void attachBaseContext(Context baseContext) {
        super.attachBaseContext(baseContext);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The stored night-mode setting is read through the view model and handed over before
        // super.onCreate, ahead of any view being created.
        d.g_2.w(getViewModel().getUserRepository().getSettings().getNightMode());
        super.onCreate(savedInstanceState);
        // Install the splash screen before the content is set
        if (Build.VERSION.SDK_INT >= 31) {
            new g0.b_2(this).a();
        } else {
            new g0.c_2(this).a();
        }
        // The content view is set only after the night mode and the splash screen are handled
        // above.
        setContentView(getBinding().getRoot());
        // Let the content draw behind the system bars
        if (Build.VERSION.SDK_INT >= 30) {
            h0_2.a(getWindow(), false);
        } else {
            g0_2.a(getWindow(), false);
        }
        View viewFindViewById = getWindow().getDecorView().findViewById(android.R.id.content);
        // Inset handling goes on the content view only when the inflated layout has a view with
        // the container id.
        if (findViewById(R.id.container) != null) {
            WeakHashMap<View, d0_2> viewAnimators = x.a;
            x.i_2.u(viewFindViewById, new InsetsListener(this, 8));
        }
        // Passes true when the activity is recreated from saved state, and false on a fresh start.
        setupWindow(savedInstanceState != null);
    }

    public final B getBinding() {
        return (B) this.binding.getValue();
    }

    public final ViewModelType getViewModel() {
        return (ViewModelType) this.viewModel.getValue();
    }
}
