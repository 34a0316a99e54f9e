/*
 * Paints the wrapped content and then draws a line on top of it in the stored color. The line runs
 * across the full width at half the height. The draw scope arrives as the untyped argument, and
 * the call returns Unit.
 */
package app.listing;

import drawing.ContentDrawScope;

import geometry.Size;

import graphics.ParcelEncoder;

import referral.ReferralInfoMapper;

import stdlib.Unit;

import runtime.Intrinsics;

import functions.Function1;

public final class ColorDrawer implements Function1 {
    public final long color;

    public ColorDrawer(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope drawScope = (ContentDrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
        // The content is drawn before the line. Swapping these two steps would paint the content
        // over the line.
        drawScope.drawContent();
        float strokeWidth = drawScope.toPx(1);
        // For a height of 40 px, centerY is 20, so the line runs from (0, 20) to (width, 20).
        float centerY = Size.getHeight(drawScope.getSize()) / 2;
        // horizontal line through the vertical center
        long start = ReferralInfoMapper.offsetOf(0.0f, centerY);
        long end = ReferralInfoMapper.offsetOf(Size.getWidth(drawScope.getSize()), centerY);
        ParcelEncoder.drawLine(drawScope, this.color, start, end, strokeWidth, 0, 0.0f, 496);
        return Unit.INSTANCE;
    }
}
