/*
 * Supplies twelve shared no-argument Kotlin function objects, INSTANCE_0 to INSTANCE_11.
 */
package app.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-op callback: invoke() always returns Unit.INSTANCE and does nothing else.
 */
public final class UnitLambda extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The instances are distinct objects but behave identically, since the constructor discards
     * its argument.
     */
    public static final UnitLambda INSTANCE_0 = new UnitLambda(0);
    public static final UnitLambda INSTANCE_1 = new UnitLambda(1);
    public static final UnitLambda INSTANCE_2 = new UnitLambda(2);
    public static final UnitLambda INSTANCE_3 = new UnitLambda(3);
    public static final UnitLambda INSTANCE_4 = new UnitLambda(4);
    public static final UnitLambda INSTANCE_5 = new UnitLambda(5);
    public static final UnitLambda INSTANCE_6 = new UnitLambda(6);
    public static final UnitLambda INSTANCE_7 = new UnitLambda(7);
    public static final UnitLambda INSTANCE_8 = new UnitLambda(8);
    public static final UnitLambda INSTANCE_9 = new UnitLambda(9);
    public static final UnitLambda INSTANCE_10 = new UnitLambda(10);
    public static final UnitLambda INSTANCE_11 = new UnitLambda(11);

    /**
     * The id argument is not stored; super(0) declares arity zero, matching Function0.
     */
    public UnitLambda(int id) {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
