/*
 * Drives the animation pass. run calls update repeatedly with a 1 ms sleep between passes until
 * update returns false. Each update advances the tween managers, particles, effects, sprites and
 * tickers, then runs the root node's actions. When the touched node is dragged far enough down,
 * update starts the closing fade.
 */
package app.wallpaper;

import android.util.Log;

import app.scene.SceneNode;

import gesture.FinishAction;
import touch.TouchState;

import tween.Effects;
import tween.FadeTween;
import tween.Particles;
import tween.SlideTween;
import tween.Sprites;

import state.GameState;
import display.Screen;

public final class UpdateLoop implements Runnable {
    public boolean running;

    public UpdateLoop() {
        this.running = true;
    }

    /**
     * Returns true to keep the loop going. It returns false when GameState.stopped is set or when
     * any exception occurs.
     */
    public static boolean update() {
        try {
            if (!GameState.stopped) {
                SlideTween.manager.update();
                FadeTween.pool.update();
                Particles.instance.update();
                Effects.instance.update();
                Sprites.instance.tick();
                Ticker.tickAll();
                SceneNode rootNode = GameState.rootNode;
                if (rootNode != null) {
                    rootNode.runActions();
                }
                // Once closing is set, later passes keep advancing animations but skip the drag
                // check, so the fade and its ticker are created only once.
                if (GameState.closing) {
                    return true;
                }
                SceneNode touchedNode = TouchState.touchedNode;
                // The threshold scales with the screen: with a Screen.height of 1000, closing
                // starts when the node's top reaches 1700.
                if (touchedNode != null && touchedNode.getTop() >= Screen.height * 1.7d) {
                    GameState.closing = true;
                    Log.e("tag5", "enter closing");
                    Log.e("tag6", "closeThatShet enter");
                    SceneNode targetNode = GameState.targetNode;
                    if (targetNode != null) {
                        double alpha = targetNode.getAlpha();
                        new FadeTween(targetNode, alpha);
                        Ticker ticker = new Ticker(220);
                        ticker.start();
                        // The listener can be added after start because Ticker.tickAll has already
                        // run in this pass. Listeners only fire on later passes, after 220
                        // unpaused ticks.
                        ticker.addFinishListener(new FinishAction(1));
                        Log.e("tag6", "closeThatShet finish");
                    }
                    return true;
                }
                return true;
            }
            Log.e("tag6", "enter stopUpdates and return");
            return false;
        } catch (Exception e) {
            Log.i("tag6", "Update probliiim a3chiri" + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // An interrupted sleep is only logged, and the loop continues. Only a false result from
        // update clears running.
        while (this.running) {
            if (update()) {
                try {
                    Thread.sleep(1L);
                } catch (InterruptedException e) {
                    Log.i("Looper Error", "Looper Error :" + e.getMessage());
                }
            } else {
                Log.e("tag6", "update stoped cause returned false, this is good");
                this.running = false;
            }
        }
        Log.e("tag6", "Looper run out , this is good");
    }
}
