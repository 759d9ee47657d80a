/*
 * Draws a modal prompt over the screen as an ImageView. Every frame starts with a translucent
 * black wash, and then the state field and the expanded flag choose one of three layouts. State
 * 109 centres the image drawable, clipped once to rounded corners and cached, with a close icon
 * below it. Otherwise the expanded layout anchors boxes to the bottom edge, or a centred dark box
 * shows the title above a slot where the ImageView draws its drawable. onDraw stores the offsets
 * and icon bounds that onTouchEvent uses for hit-testing, so taps are matched against the geometry
 * of the last drawn frame.
 */
package app.overlay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.whymkj.swapout.R;

import popup.DialogHelper;
import y7.g1_2;

public final class PromptOverlayView extends ImageView {

    /**
     * Owner of the prompt: taps in state 109 dismiss it and detaching sets it inactive, so it must
     * be non-null before the view is detached.
     */
    public DialogHelper controller;
    
    public PromptStyle style;

    public Paint paint;

    public Rect textBounds;

    /**
     * Chooses layout and touch handling: 109 draws the image card, 107 adds the item row to the
     * centred box, and detaching sets it to 104.
     */
    public int state;

    public g1_2[] items;

    /**
     * Canvas translation of the image card in state 109, stored by onDraw so onTouchEvent can
     * shift touch points into drawable coordinates.
     */
    public int closeOffsetX;

    public int closeOffsetY;

    /**
     * Half the close icon's minimum width, set in state-109 draws; the centred layout uses it to
     * centre the drawable slot.
     */
    public int closeHalfWidth;

    public Drawable closeIcon;

    /**
     * View-space rectangle of the centred box or of the bottom strip, rebuilt on each draw.
     */
    public RectF overlayRect;

    public boolean expanded;

    /**
     * Bottom edge, in the strip's shifted coordinates, of the lower rounded box in the expanded
     * layout.
     */
    public float bottomY;

    /**
     * Height of the bottom strip; the expanded layout shifts the canvas down to viewHeight minus
     * this value.
     */
    public float bottomOffset;

    /**
     * Half the close icon's minimum height; the centred layout reserves twice this above the
     * title.
     */
    public int closeHalfHeight;

    /**
     * Rectangle reused for every rounded box so that drawing allocates nothing per frame.
     */
    public RectF boxRect;

    public Matrix matrix;

    public ValueAnimator animator;

    /**
     * Rounded copy of the drawable for state 109, built on the first draw and recycled on detach.
     */
    public Bitmap roundedBitmap;

    /**
     * Pixel scale for every size; it must be set before attach, because onAttachedToWindow derives
     * the minimum box sizes from it.
     */
    public float density;

    /**
     * Read from getWidth only while it is still 0, then reused on later frames.
     */
    public int viewWidth;

    public int viewHeight;

    /**
     * Half the minimum width of the state-107 box; it only grows, when a wider title needs more
     * room.
     */
    public float minBoxWidth;

    public float minBoxHeight;

    public PromptOverlayView(Context context) {
        super(context);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With the matrix scale type and no matrix set, super.onDraw draws the drawable at its own
        // size at the translated origin.
        setScaleType(ScaleType.MATRIX);
        if (paint == null) {
            paint = new Paint();
        }
        if (textBounds == null) {
            textBounds = new Rect();
        }
        // onDraw also creates overlayRect and boxRect lazily if they are still null.
        if (boxRect == null) {
            overlayRect = new RectF();
        }
        // With density 2, minBoxWidth is 240 px and minBoxHeight is 88 px.
        minBoxWidth = 120 * density;
        minBoxHeight = density * 44;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycling frees the pixels, and nulling the field makes the next draw after a reattach
        // build the bitmap again.
        Bitmap roundedBitmap = this.roundedBitmap;
        if (roundedBitmap != null) {
            roundedBitmap.recycle();
        }
        this.roundedBitmap = null;
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = null;
        // Clears the items and marks the controller inactive; controller must not be null here.
        items = null;
        controller.active = false;
        state = 104;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        event.getX();
        event.getY();
        int state = this.state;
        if (state == 107) {
            style.getClass();
            if (items.length > 0) {
                g1_2 item = items[0];
                throw null;
            }
            if (event.getAction() == 1 && items.length > 0) {
                g1_2 item = items[0];
                throw null;
            }
        } else if (state == 109 && event.getAction() == 1) {
            // Only ACTION_UP (action 1) counts in state 109, and the point is shifted by the card
            // offset because the drawable and icon bounds are relative to the card origin.
            Drawable icon = closeIcon;
            DialogHelper helper = controller;
            // The close icon sits below the image: a 600-px-high image with a 48-px icon puts the
            // icon's top at 600 + 24 = 624.
            if (icon != null && icon.getBounds().contains((int) event.getX() - closeOffsetX, (int) event.getY() - closeOffsetY)) {
                helper.dismiss();
            } else {
                // A tap on the image itself also dismisses the prompt.
                style.getClass();
                if (getDrawable() != null && getDrawable().getBounds().contains((int) event.getX() - closeOffsetX, (int) event.getY() - closeOffsetY)) {
                    helper.getClass();
                    helper.dismiss();
                }
            }
        }
        style.getClass();
        // Consumes every event, so touches do not pass through the overlay.
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is drawn until onAttachedToWindow has created the paint.
        if (paint == null) {
            return;
        }
        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        // Alpha 90 of 255 gives a translucent black wash over the whole view in every layout.
        paint.setAlpha(90);
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        if (state == 109) {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                return;
            }
            Rect bounds = drawable.getBounds();
            // Centres the card and lifts it by a tenth of its height: a 1080x1920 view and a
            // 600x800 drawable give offsets of 240 and 960 - 400 - 80 = 480.
            closeOffsetX = viewWidth / 2 - bounds.width() / 2;
            closeOffsetY = viewHeight / 2 - bounds.height() / 2 - (bounds.height() / 10);
            canvas.translate(closeOffsetX, closeOffsetY);
            // Built once: the drawable is rendered at its minimum size (RGB_565 when opaque), a
            // rounded rectangle of radius 50 px is painted, and SRC_IN keeps only the image pixels
            // inside it.
            if (roundedBitmap == null) {
                Bitmap bmp = Bitmap.createBitmap(drawable.getMinimumWidth(),
                        drawable.getMinimumHeight(),
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas2 = new Canvas(bmp);
                // These bounds are also the ones onTouchEvent tests for taps on the image.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                drawable.draw(canvas2);

                Paint paint = new Paint();
                paint.setAntiAlias(true);
                Bitmap output = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(output);
                float radius = 50;
                RectF rect = new RectF(0, 0, bmp.getWidth(), bmp.getHeight());
                canvas1.drawRoundRect(rect, radius, radius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas1.drawBitmap(bmp, 0, 0, paint);
                roundedBitmap = output;
            }
            canvas.drawBitmap(roundedBitmap, 0, 0, null);
            if (closeIcon == null) {
                closeIcon = getResources().getDrawable(R.drawable.ic_prompt_close);
            }
            closeHalfWidth = closeIcon.getMinimumWidth() / 2;
            closeHalfHeight = closeIcon.getMinimumHeight() / 2;
            // Centres the icon horizontally under the image and starts it half its height below
            // the image's bottom edge.
            int x = bounds.width() / 2 - closeHalfWidth;
            int y = bounds.height() + closeHalfHeight;
            closeIcon.setBounds(x, y, x + 2 * closeHalfWidth, y + 2 * closeHalfHeight);
            closeIcon.draw(canvas);
            canvas.save();
            return;
        }
        float xPadding;
        if (expanded) {
            String title;
            title = style.title;
            boolean hasTitle = title != null && title.length() > 0;
            float yOffset;
            if (overlayRect == null) {
                overlayRect = new RectF();
            }
            // overlayRect records the strip in view coordinates, and drawing then moves the origin
            // to the strip's top.
            overlayRect.set(0, viewHeight - bottomOffset, viewWidth, viewHeight);
            canvas.translate(0, viewHeight - bottomOffset);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setAlpha(120);
            float radius = 8 * density;
            xPadding = 13 * density;
            // The lower box is 48 dp tall and ends one padding above bottomY: with density 2 and
            // bottomY 300 it spans 178 to 274.
            yOffset = bottomY - xPadding - (48 * density);
            if (boxRect == null) {
                boxRect = new RectF();
            }
            boxRect.set(xPadding, yOffset, viewWidth - xPadding, bottomY - xPadding);
            canvas.drawRoundRect(boxRect, radius, radius, paint);
            // The upper box ends half a padding above the lower one; it starts above the strip
            // origin by the title height plus 1.5 paddings, or at the origin when there is no
            // title.
            float topY = yOffset - xPadding / 2;
            float bottomYTemp;
            if (hasTitle) {
                paint.reset();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(1 * density);
                paint.setTextSize(14 * density);
                paint.setAntiAlias(true);
                paint.getTextBounds(title, 0, title.length(), textBounds);
                bottomYTemp = -textBounds.height() - 13 * 1.5f * density;
            } else {
                bottomYTemp = 0;
            }
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setAlpha(120);
            boxRect.set(xPadding, bottomYTemp, viewWidth - xPadding, topY);
            canvas.drawRoundRect(boxRect, radius, radius, paint);
            paint.setColor(Color.GRAY);
            paint.setAlpha(100);
            paint.setStrokeWidth(1);
            paint.setAntiAlias(true);
            // The divider sits 48 dp above the upper box's bottom edge.
            float y = topY - 48 * density;
            canvas.drawLine(xPadding, y, viewWidth - xPadding, y, paint);
            style.getClass();
            if (hasTitle) {
                canvas.drawLine(xPadding, 0, viewWidth - xPadding, 0, paint);
            }
            g1_2 item = items[0];
            throw null;
        } else {
            String title = style.title;
            style.getClass();
            xPadding = 15 * density;
            float radius = 8 * density;
            paint.reset();
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(1 * density);
            paint.setTextSize(14 * density);
            paint.setAntiAlias(true);
            // The title is measured with the same 14-dp text paint used to draw it, so the box
            // fits the text.
            paint.getTextBounds(title, 0, title.length(), textBounds);
            float boxHeight;
            float boxWidth;
            // The box is at least 100 dp wide: with density 2, a 200x28 title and closeHalfHeight
            // 24, the width is max(200, 260) = 260 and the height is 90 + 28 + 48 = 166.
            if (state != 107) {
                boxWidth = Math.max(100 * density, xPadding * 2 + textBounds.width());
                boxHeight = xPadding * 3 + textBounds.height() + closeHalfHeight * 2;
            } else {
                // In state 107 the width is at least twice minBoxWidth, and minBoxWidth is raised
                // so later frames keep this width; minBoxHeight adds the item row.
                boxWidth = Math.max(textBounds.width() + 2 * xPadding, minBoxWidth * 2);
                if (minBoxWidth * 2 < textBounds.width() + xPadding * 2) {
                    minBoxWidth = (textBounds.width() + 2 * xPadding) / 2f;
                }
                boxHeight = 3 * xPadding + textBounds.height() + closeHalfHeight * 2;
                boxHeight += minBoxHeight;
            }
            // Centres the box in the view, and overlayRect stores it in view coordinates for
            // callers.
            float top = viewHeight / 2 - boxHeight / 2;
            float left = (viewWidth / 2) - boxWidth / 2;
            canvas.translate(left, top);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setAlpha(120);
            if (overlayRect == null) {
                overlayRect = new RectF();
            }
            overlayRect.set(left, top, left + boxWidth, top + boxHeight);

            if (boxRect == null) {
                boxRect = new RectF(0, 0, boxWidth, boxHeight);
            }
            boxRect.set(0, 0, boxWidth, boxHeight);
            canvas.drawRoundRect(boxRect, radius, radius, paint);
            paint.reset();
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(1 * density);
            paint.setTextSize(14 * density);
            paint.setAntiAlias(true);
            // The title baseline sits below two paddings, the reserved icon-height slot and the
            // text height.
            float y = 2 * xPadding + 2 * closeHalfHeight + textBounds.height();
            canvas.drawText(title, boxWidth / 2 - textBounds.width() / 2, y, paint);
            if (state == 107) {
                // The item divider runs one padding below the title; two or more items also get a
                // vertical split at mid-width.
                y += xPadding;
                paint.setColor(Color.GRAY);
                paint.setStrokeWidth(1.0f);
                paint.setAntiAlias(true);
                canvas.drawLine(0, y, boxWidth, y, paint);
                if (items.length == 1) {
                    g1_2 item = items[0];
                    throw null;
                } else if (items.length > 1) {
                    canvas.drawLine(boxWidth / 2, y, boxWidth / 2, boxHeight, paint);
                    if (items.length > 0) {
                        g1_2 item = items[0];
                        throw null;
                    }
                }
            }
            // Moves the origin to the box centre minus half the icon width, one padding below the
            // top, so super.onDraw fills the reserved slot.
            canvas.translate(boxWidth / 2 - closeHalfWidth, xPadding);
            super.onDraw(canvas);
        }
    }
}
