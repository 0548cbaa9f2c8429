package app.di2;

/*
 * Koin's own KoinComponent (extended below) gives getKoin() and the global lookup; the copy of
 * those two is kept here unused.
import context.KoinHolder;
import core.Koin;
import ob.Intrinsics;
 */

public interface KoinComponent extends org.koin.core.component.KoinComponent {
    /**
     * The getKoin() body that implementors (Kotlin ones too) call: Koin's own global
     * lookup, which throws while no KoinApplication is started.
     */
    final class DefaultImpls {
        public static org.koin.core.Koin getKoin(KoinComponent koinComponent) {
            return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(koinComponent);
        }
    }
    /*
    Koin getKoin();

    final class Impl {
        public static Koin getGlobalKoin(KoinComponent koinComponent) {
            Intrinsics.checkNotNullParameter(koinComponent, "this");
            // The global instance is set elsewhere; until then this throws rather than returning
            // null.
            Koin koin = KoinHolder.koin;
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            return koin;
        }
    }
    */
}
