package app.di2;

import context.KoinHolder;
import core.Koin;
import ob.Intrinsics;

public interface KoinComponent {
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
}
