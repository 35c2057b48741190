/*
 * Handles a click in a way chosen by kind. Kind 0 calls handleTouchUp on every node in
 * SceneNode.allNodes, kind 1 does nothing, and any other value triggers Analytics.listener when it
 * is set.
 */
package app.wallpaper;

import android.view.View;

import receiver.ReceiverListener;
import app.scene.SceneNode;

import java.util.ArrayList;

import utils.Analytics;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;

    /**
     * The kind is fixed at construction, so one instance always takes the same branch.
     */
    public ClickHandler(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ArrayList nodes = SceneNode.allNodes;
                if (nodes != null) {
                    // Nodes are visited from last to first. Each node's exception is swallowed, so
                    // one failing node does not stop the others.
                    for (int i = nodes.size() - 1; i >= 0; i--) {
                        try {
                            ((SceneNode) SceneNode.allNodes.get(i)).handleTouchUp();
                        } catch (Exception unused) {
                        }
                    }
                }
                return;
            case 1:
                return;
            case 2:
                ReceiverListener receiverListener = Analytics.listener;
                if (receiverListener != null) {
                    receiverListener.trigger();
                    return;
                }
                return;
            default:
                ReceiverListener receiverListener2 = Analytics.listener;
                if (receiverListener2 != null) {
                    receiverListener2.trigger();
                    return;
                }
                return;
        }
    }
}
