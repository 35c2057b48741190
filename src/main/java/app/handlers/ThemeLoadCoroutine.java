/*
 * Loads the zipper list and shows the stored selection in the preview activity. invoke creates a
 * fresh coroutine and runs its body directly. The body fills a list through ThemeListLoader on an
 * IO scope started undispatched. It then takes the item at the saved "zipper" index and passes it
 * to showZipper.
 */
package app.handlers;

import app.utils.ThemeListLoader;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import livewallpaper.aod.screenlock.zipper.ui.ZipperThemePreviewActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import state.GameState;

/**
 * Two-argument coroutine body bound to the preview activity. create builds a fresh instance for each
 * continuation.
 */
public final class ThemeLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Target activity, passed to every copy made by create so that each one calls back into the
     * same screen.
     */
    public final ZipperThemePreviewActivity activity;

    public ThemeLoadCoroutine(ZipperThemePreviewActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope and continuation arguments are cast and fed to create. The new body then runs
        // at once on the calling thread, and invoke returns Unit.
        ThemeLoadCoroutine coroutine = (ThemeLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value the coroutine was resumed with carries a failure.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        // Started undispatched, the loader has filled the list when launch returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ThemeListLoader(arrayList, null));
        // The index is the stored "zipper" selection.
        this.activity.showZipper((Integer) arrayList.get(GameState.getInt(this.activity, "zipper")));
        return Unit.INSTANCE;
    }
}
