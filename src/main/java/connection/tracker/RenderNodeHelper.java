/*
 * A static pass-through that sets a RenderNode's X translation to the given value.
 */
package connection.tracker;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
    public static void setTranslationX(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }
}
