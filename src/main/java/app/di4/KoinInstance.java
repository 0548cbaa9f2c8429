package app.di4;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
/*
 * The instance part below copies Koin's ScopeRegistry, which the real Koin keeps itself; nothing
 * builds it, so only the shared root qualifier is in use.
import koin.Koin;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import qualifier.DefaultQualifier;
import qualifier.Scope;

import scope.RootScope;

import ob.Intrinsics;
 */

/**
 * Scope registry for one Koin container. It starts with its root scope already registered.
 */
public final class KoinInstance {
    public static final Marker marker = new Marker();
    /**
     * One shared qualifier that every instance passes to its root scope.
     */
    public static final StringQualifier defaultQualifier = ScopeRegistry.Companion.getRootScopeQualifier();

    public static final class Marker {
    }
    /*

    public final Koin koin;
    public final HashSet<Scope> scopes;
    public final ConcurrentHashMap scopesById;
    public final RootScope rootScope;

    public KoinInstance(Koin _koin) {
        Intrinsics.checkNotNullParameter(_koin, "_koin");
        this.koin = _koin;
        this.scopes = new HashSet<>();
        this.scopesById = new ConcurrentHashMap();
        RootScope rootScope = new RootScope(defaultQualifier, _koin);
        this.rootScope = rootScope;
        // The root scope is registered both in the set and under its id.
        this.scopes.add(rootScope.scope);
        this.scopesById.put(rootScope.id, rootScope);
    }
    */
}
