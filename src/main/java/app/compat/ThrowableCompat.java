/*
 * Finds, once when the class is initialised, Throwable's public addSuppressed method that takes
 * exactly one Throwable. It exposes that method through addSuppressedMethod so callers can invoke
 * it reflectively.
 */
package app.compat;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableCompat {
    /**
     * Holds the first method, in getMethods order, whose name and single Throwable parameter
     * match, or null when no method matches.
     */
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");

        Method targetMethod = null;
        for (Method method : methods) {
            boolean found = false;
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");

                // Overloads with any other parameter count are skipped before the parameter type
                // is compared.
                if (parameterTypes.length == 1) {
                    found = Intrinsics.areEqual(parameterTypes[0], Throwable.class);
                }
            }
            if (found) {
                targetMethod = method;
                break;
            }
        }
        addSuppressedMethod = targetMethod;

        // The position of getSuppressed is looked up but not kept.
        for (Method method : methods) {
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
