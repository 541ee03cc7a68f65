/*
 * Static helpers that create the RenderNode behind a graphics layer and set its properties, each
 * forwarding its arguments to a single RenderNode call, plus a factory for a BlendModeColorFilter.
 * No state is kept between calls, so callers choose the order. A few helpers pass fixed values
 * instead of taking them, such as zero rotation about X and Y and clip-to-bounds off.
 */
package androidx.compose.ui.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;

public abstract class c_2 {

    /** Creates the RenderNode backing a graphics layer. */
    public static android.graphics.RenderNode b() {
        return new android.graphics.RenderNode("graphicsLayer");
    }

    /** Apply transform-related GraphicsLayer properties to RenderNode. */
    public static void B(RenderNode node, float v) { node.setCameraDistance(v); }
    public static void C(RenderNode node, float v) { node.setTranslationX(v); }
    public static void x(RenderNode node, float v) { node.setPivotX(v); }
    public static void z(RenderNode node, float v) { node.setPivotY(v); }
    public static void t(RenderNode node, float v) { node.setScaleX(v); }
    public static void g(RenderNode node, float v) { node.setScaleY(v); }
    /**
     * Rotation about X and Y is only ever set to 0 here, so these two helpers clear a tilt rather
     * than apply one.
     */
    public static void u(RenderNode node) { node.setRotationX(0f); }
    public static void A(RenderNode node) { node.setRotationY(0f); }
    public static void D(RenderNode node, float v) { node.setRotationZ(v); }
    /**
     * Clears any pivot set through x or z, returning the node to its default pivot.
     */
    public static void w(RenderNode node) { node.resetPivot(); }

    /** Apply shape and outline related properties to RenderNode. */
    public static void k(RenderNode node, Outline outline) { node.setOutline(outline); }
    public static void m(RenderNode node, boolean clip) { node.setClipToOutline(clip); }
    /**
     * Bounds clipping is always turned off, leaving outline clipping set through m as the only
     * clip these helpers enable.
     */
    public static void y(RenderNode node) { node.setClipToBounds(false); }

    /** Apply styling and rendering flags to RenderNode. */
    public static void v(RenderNode node, float v) { node.setElevation(v); }
    public static void h(RenderNode node, int color) { node.setAmbientShadowColor(color); }
    public static void q(RenderNode node, float alpha) { node.setAlpha(alpha); }
    public static void l(RenderNode node, Paint paint) {
        // With true the node is drawn through an offscreen layer using this paint; r passes false
        // with the same kind of paint.
        node.setUseCompositingLayer(true, paint);
    }
    public static void r(RenderNode node, Paint paint) {
        node.setUseCompositingLayer(false, paint);
    }
    public static void p(RenderNode node) { node.setHasOverlappingRendering(true); }
    public static void s(RenderNode node) { node.setHasOverlappingRendering(false); }
    public static void i(RenderNode node, int left, int top, int right, int bottom) {
        node.setPosition(left, top, right, bottom);
    }

    /** Creates a color filter blending the given color with the given mode. */
    public static BlendModeColorFilter a(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static void c() { }

}
