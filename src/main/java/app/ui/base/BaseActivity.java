/*
 * Base activity that builds its view binding and a Koin-supplied view model on demand. In onCreate
 * it applies the user's saved night mode and installs the splash screen. It then sets the binding
 * root as content, draws behind the system bars, and hands control to the subclass through
 * setupWindow. The view model is first read before super.onCreate, so the theme mode is already in
 * place when AppCompat's own creation runs.
 */
package app.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.insets.InsetsListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.kk.grow.motivation.R;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.WeakHashMap;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public abstract class BaseActivity<ViewModelType extends BaseViewModel, B extends ViewBinding> extends AppCompatActivity {
    public final Function1<LayoutInflater, B> bindingInflater;
    private final Lazy<B> binding;
    private final Lazy<ViewModelType> viewModel;
    public static final int INITIAL_VALUE = 0;

    public BaseActivity(KClass clazz, Function1<LayoutInflater, B> bindingInflater) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.bindingInflater = bindingInflater;
        // The binding is inflated on the first getBinding call, which onCreate makes at
        // setContentView, using the inflater function passed to this constructor.
        this.binding = LazyKt.lazy(new BindingInflaterFactory((BaseActivity<BaseViewModel, ViewBinding>) (BaseActivity) this));
        // Resolved on first access through a Koin-backed factory for clazz. The first access is in
        // onCreate, before super.onCreate, so the factory works from the activity before its own
        // creation completes.
        this.viewModel = LazyKt.lazy(() -> (ViewModelType) new ViewModelProvider(this, GetViewModelFactoryKt.getViewModelFactory(this, clazz, null, null, null, AndroidKoinScopeExtKt.getKoinScope(this))).get(JvmClassMappingKt.getJavaClass(clazz)));
    }

    public abstract void setupContent(int value);

    /**
     * Called at the end of onCreate. It receives true when the activity is being recreated from
     * saved state and false on a fresh start.
     */
    public abstract void setupWindow(boolean value);

    @Override
    public void attachBaseContext(Context baseContext) {
        super.attachBaseContext(baseContext);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setDefaultNightMode(getViewModel().getUserRepository().getAppTheme().toNightMode());
        super.onCreate(savedInstanceState);
        // Install the splash screen before the content is set
        SplashScreen.installSplashScreen(this);
        setContentView(getBinding().getRoot());
        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View viewFindViewById = getWindow().getDecorView().findViewById(android.R.id.content);
        // The insets listener is attached to the content view only when the inflated layout
        // contains a view with the container id. Otherwise that view gets no insets handling here.
        if (findViewById(R.id.container) != null) {
            ViewCompat.setOnApplyWindowInsetsListener(viewFindViewById, new InsetsListener(this, 8));
        }
        setupWindow(savedInstanceState != null);
    }

    public final B getBinding() {
        return (B) this.binding.getValue();
    }

    public final ViewModelType getViewModel() {
        return (ViewModelType) this.viewModel.getValue();
    }
}
