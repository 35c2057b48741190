/*
 * Forwards touches to the scene. A down event sends its x and y to GameState.rootNode, and a move
 * event sends only y to every node in SceneNode.allNodes.
 */
package app.wallpaper;

import android.view.MotionEvent;
import android.view.View;

import app.scene.SceneNode;

import java.util.ArrayList;

import state.GameState;

public final class TouchHandler implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false in every branch, so the event is never reported as consumed.
        if (motionEvent == null || view == null) {
            return false;
        }
        // Only ACTION_DOWN and ACTION_MOVE are handled. Every other action is ignored.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            SceneNode sceneNode = GameState.rootNode;
            if (sceneNode != null) {
                sceneNode.handleTouch(motionEvent.getX(), motionEvent.getY());
                return false;
            }
            return false;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            double y = motionEvent.getY();
            ArrayList nodes = SceneNode.allNodes;
            if (nodes == null) {
                return false;
            }
            // Like a click in ClickHandler, the nodes are visited from last to first, and each
            // node's exception is swallowed so the rest still receive the move.
            for (int i = nodes.size() - 1; i >= 0; i--) {
                try {
                    ((SceneNode) SceneNode.allNodes.get(i)).handleTouchMove(y);
                } catch (Exception unused) {
                }
            }
            return false;
        }
    }
}
