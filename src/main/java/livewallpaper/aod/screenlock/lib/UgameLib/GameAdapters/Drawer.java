/*
 * A transparent SurfaceView whose run() method renders GameState.rootNode onto its surface on
 * whatever thread runs it. Each pass locks a canvas, clears it, draws the root node once for every
 * entry in drawables and posts the frame, publishing the canvas in the static currentCanvas as
 * well. The running, paused and frameReady flags decide when the loop ends. getBmp() returns the
 * view's drawing cache.
 */
package livewallpaper.aod.screenlock.lib.UgameLib.GameAdapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cb.TouchHandler;

import app.scene.SceneNode;

import java.util.ArrayList;
import java.util.Iterator;

import state.GameState;

public class Drawer extends SurfaceView implements Runnable {

    public final ArrayList drawables;
    public final SurfaceHolder holder;

    /**
     * Becomes true after the first pass with a valid surface and stays true. Since running
     * defaults to false, the loop ends after that first pass unless running is set before run()
     * starts.
     */
    public boolean frameReady;
    public boolean paused;
    public boolean running;
    public static Canvas currentCanvas;

    @Override
    public final void run() {
        // Draws while running and not paused, and in any case until the first frame is posted
        while (running && !paused || !frameReady) {
            if (holder.getSurface().isValid()) {
                // lockCanvas may return null. The frame is then skipped, but unlockCanvasAndPost
                // is still attempted and frameReady is still set.
                currentCanvas = holder.lockCanvas();
                if (currentCanvas != null) {
                    currentCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    Iterator it = drawables.iterator();
                    // With an empty drawables list the frame is only cleared.
                    while (it.hasNext()) {
                        TouchHandler touchHandler = (TouchHandler) it.next();
                        Canvas canvas = Drawer.currentCanvas;
                        SceneNode sceneNode = GameState.rootNode;
                        if (sceneNode != null) {
                            sceneNode.draw(canvas);
                        }
                    }
                }
                try {
                    holder.unlockCanvasAndPost(currentCanvas);
                } catch (Exception e) {
                }
                frameReady = true;
            }
        }
    }

    public Bitmap getBmp() {
        return getDrawingCache();
    }

    public Drawer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paused = false;
        this.drawables = new ArrayList<>();
        SurfaceHolder holder = getHolder();
        this.holder = holder;
        // A transparent surface, which matches the CLEAR fill in run().
        holder.setFormat(PixelFormat.TRANSPARENT);
        setDrawingCacheEnabled(true);
    }
}
