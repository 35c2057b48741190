/*
 * Coroutine body, written as a suspend lambda, that appends the four ZIPPERS drawable ids to the
 * shared list in array order and finishes without suspending. ZIPPERS is also read directly as the
 * image list of the zipper gallery.
 */
package app.utils;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Fills the list with the zipper themes (their preview drawables), in gallery order. */
public final class ThemeListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final int[] ZIPPERS = {R.drawable.zipper_1, R.drawable.zipper_2, R.drawable.zipper_3, R.drawable.zipper_4};

    public final ArrayList list;

    public ThemeListLoader(ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new run gets a fresh instance over the same list, so running twice appends the ids
        // twice.
        return new ThemeListLoader(this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any id is added.
        ResultKt.throwOnFailure(obj);
        for (int zipper : ZIPPERS) {
            list.add(zipper);
        }
        return Unit.INSTANCE;
    }
}
