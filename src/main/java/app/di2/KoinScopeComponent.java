/*
 * Extends KoinComponent so implementors also expose a Koin Scope through getScope().
 */
package app.di2;

import org.koin.core.scope.Scope;

public interface KoinScopeComponent extends KoinComponent {
    Scope getScope();
}
