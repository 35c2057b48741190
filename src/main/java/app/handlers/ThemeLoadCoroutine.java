package app.handlers;

import app.storage.GameState;
import app.utils.ThemeListLoader;

import com.google.android.gms.internal.measurement.v4_2;

import java.util.ArrayList;

import livewallpaper.aod.screenlock.zipper.ui.ZipperThemePreviewActivity;

import sa.f0_2;

/**
 * Two-argument coroutine body bound to the preview activity. c builds a fresh instance for each
 * continuation.
 */
public final class ThemeLoadCoroutine extends da.g_2 implements ia.e_2 {
    public final ZipperThemePreviewActivity activity;

    public ThemeLoadCoroutine(ZipperThemePreviewActivity activity, ba.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final ba.d_2 c(Object obj, ba.d_2 continuation) {
        return new ThemeLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // A new instance is created for the given continuation and its body runs at once, so
        // nothing from this instance's own run carries over.
        ThemeLoadCoroutine coroutine = (ThemeLoadCoroutine) c((sa.w_2) obj, (ba.d_2) obj2);
        z9.h_2 unit = z9.h_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        ca.a_2 suspended = ca.a_2.COROUTINE_SUSPENDED;
        v4_2.x(obj);
        ArrayList arrayList = new ArrayList();
        m8.e_2.A(m8.b_2.a(f0_2.b), null, 0, new ThemeListLoader(arrayList, null), 3);
        // The index is the stored "zipper" selection. get throws IndexOutOfBoundsException when
        // that index is not below the list size at this point.
        arrayList.get(GameState.getInt(this.activity, "zipper"));
        return z9.h_2.a;
    }
}
