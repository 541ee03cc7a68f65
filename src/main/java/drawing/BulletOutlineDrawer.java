/*
 * Draws one list bullet on an Android Canvas when invoked as a Kotlin Function0. It builds the
 * span's shape outline for the stored size, picking left-to-right layout when directionSign is
 * positive and right-to-left otherwise, then draws it with the given paint, vertically centered on
 * centerY and starting at offsetX. A generic path, a rounded rectangle and a plain rectangle each
 * take their own drawing branch.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.Helpers;

public final class BulletOutlineDrawer implements Function0 {

    public final CustomBulletSpan span;
    /**
     * Packed size handed to the shape when it builds the outline.
     */
    public final long size;
    /**
     * Sign of this value picks the layout direction, and in the rounded and rectangle branches it
     * also scales the horizontal extent.
     */
    public final int directionSign;
    public final Canvas canvas;
    public final Paint paint;
    public final int offsetX;
    public final float centerY;

    public BulletOutlineDrawer(
        CustomBulletSpan span, long size, int directionSign,
        Canvas canvas, Paint paint,
        int offsetX, float centerY
    ) {
        this.span = span;
        this.size = size;
        this.directionSign = directionSign;
        this.canvas = canvas;
        this.paint = paint;
        this.offsetX = offsetX;
        this.centerY = centerY;
    }

    /**
     * Returns Unit because the Function0 contract needs a result. Any outline type other than the
     * three handled ones raises NoWhenBranchMatchedException.
     */
    @Override
    public final Object invoke() {
        CustomBulletSpan span = this.span;
        Shape shape = span.a;
        LayoutDirection layoutDirection =
            directionSign > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl;
        Density density = span.d;
        Outline outline = shape.a(size, layoutDirection, density);

        int offsetX = this.offsetX;
        Canvas canvas = this.canvas;
        Paint paint = this.paint;
        float centerY = this.centerY;

        if (outline instanceof Outline.Generic) {
            // save and restore bracket the translate, so the shift does not carry over to later
            // drawing on the same canvas.
            canvas.save();
            Path path = ((Outline.Generic) outline).a;
            Rect rect = path.getBounds();
            // Shifts the path so it is centered on centerY: for example, centerY 20 and d minus b
            // equal to 10 give a top of 15.
            float top = centerY - (rect.d - rect.b) / 2.0f;
            canvas.translate(offsetX, top);
            if (!(path instanceof AndroidPath)) {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
            canvas.drawPath(((AndroidPath) path).a, paint);
            canvas.restore();
        } else if (outline instanceof Outline.Rounded) {
            RoundRect roundRect = ((Outline.Rounded) outline).a;
            // When RoundRectKt.c fails, the rounded rectangle is turned into a path and drawn
            // translated like the generic case, with its top at centerY minus half of
            // roundRect.a().
            if (!RoundRectKt.c(roundRect)) {
                Path androidPath = AndroidPath_androidKt.a();
                Path.s(androidPath, roundRect);
                canvas.save();
                float rtTop = roundRect.a();
                canvas.translate(offsetX, centerY - rtTop / 2.0f);
                canvas.drawPath(((AndroidPath) androidPath).a, paint);
                canvas.restore();
            } else {
                long cornerRadii = roundRect.e;
                // corner radius stored as float bits in the upper half
                float cornerRadius = Float.intBitsToFloat((int) (cornerRadii >> 32));
                float width = roundRect.b();
                // The right edge is offsetX plus width times directionSign: for example, width 8,
                // sign -1 and offsetX 100 give 92, so the bullet extends to the left in
                // right-to-left text.
                float rectRight = width * directionSign + offsetX;
                float rtCenter = roundRect.a() / 2.0f;
                canvas.drawRoundRect(
                    offsetX, centerY - rtCenter, rectRight, centerY + rtCenter,
                    cornerRadius, cornerRadius, paint
                );
            }
        } else {
            if (!(outline instanceof Outline.Rectangle)) {
                throw new NoWhenBranchMatchedException();
            }
            Rect rect = ((Outline.Rectangle) outline).a;
            // Half of d minus b sets how far the rectangle reaches above and below centerY.
            float bulletRadius = (rect.d - rect.b) / 2.0f;
            float bulletLeft = offsetX;
            float bulletRight = Helpers.scaleOffset(rect.c, rect.a, directionSign, offsetX);
            canvas.drawRect(
                bulletLeft, centerY - bulletRadius, bulletRight, centerY + bulletRadius, paint
            );
        }
        return Unit.INSTANCE;
    }
}
