package app.di;

import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.params.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.core.instance.InstanceBuilderKt;
/*
 * Lottie's LineCapType.toPaintCap (below) was merged in here; nothing calls it.
import u1.o_2$a;
 */

/**
 * Shared helpers for the factory lambdas in this package.
 */
public final class ScopeResolver {

    // Checks both lambda arguments, then lets Koin create an instance of the given class.
    public static Object resolveFactory(
            Scope scope,
            String scopeDescription,
            org.koin.core.parameter.ParametersHolder parameters,
            String parametersDescription,
            Class<?> clazz,
            Scope resolvedScope,
            org.koin.core.parameter.ParametersHolder resolvedParams) {
        Intrinsics.checkNotNullParameter(scope, scopeDescription);
        Intrinsics.checkNotNullParameter(parameters, parametersDescription);
        // The first scope and parameters are only null-checked. Resolution uses resolvedScope and
        // resolvedParams, which each factory here passes as those same objects.
        return InstanceBuilderKt.newInstance(resolvedScope, Reflection.getOrCreateKotlinClass(clazz), resolvedParams);
    }

    /*
    // capType counts from one; zero is treated as null.
    public static final Paint.Cap toPaintCap(int capType) {
        int[] switchMap = o_2$a.a;

        if (capType == 0) {
            throw null;
        } else {
            // Values above switchMap.length or below zero throw ArrayIndexOutOfBoundsException.
            // Any mapped value other than 1 or 2 gives SQUARE.
            switch (switchMap[capType - 1]) {
                case 1:
                    return Paint.Cap.BUTT;
                case 2:
                    return Paint.Cap.ROUND;
                default:
                    return Paint.Cap.SQUARE;
            }
        }
    }
    */
}
