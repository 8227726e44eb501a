/*
 * Draws the scanner overlay above the camera preview: a dimmed mask around the framing rectangle,
 * corner brackets, a blinking centre line, detected result points and a hint line of text. Each
 * onDraw reads the framing and preview rectangles from CameraManager.instance, then schedules its
 * own next repaint of the frame area 80 ms later, so the animation keeps going only while a
 * framing rectangle exists. The point lists rotate on every frame: newly reported points are drawn
 * large once, then kept one more frame as smaller dots.
 */
package com.zenronix.wine.QRScanner.view;

import app.wine.core.util.ViewUtils;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b0.ShareUtils;

import app.wine.core.scanner.camera.CameraManager;
import com.zenronix.wine.R;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 */
public final class ViewfinderView extends View {

    /**
     * Alpha ramp for the centre line, rising from 0 to 255 and back down over eight steps; at one
     * step per 80 ms repaint a full blink takes 640 ms.
     */
    public static final int[] laserAlphas = {0, 64, 128, 192, 255, 192, 128, 64};
    public final Paint paint;
    public final int maskColor;
    public final int dimColor;
    public final int frameColor;
    public final int starColor;
    public final int alertRedColor;
    /**
     * Position in laserAlphas for the next frame, wrapped with modulo so it stays within 0 to 7.
     */
    public int laserIndex;
    /**
     * Points gathered since the last frame; onDraw swaps in a fresh list before drawing these, so
     * anything added afterwards lands in the new list.
     */
    public List<ResultPoint> points;
    /**
     * Points drawn on the previous frame, shown again as smaller dots; null when the previous
     * frame had none.
     */
    public List<ResultPoint> lastPoints;
    public Context context;
    public Drawable lineDrawable;
    public TextView hintView;
    public GradientDrawable gradientBackground;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.transparent_black_50);
        dimColor = resources.getColor(R.color.transparent_black_50);
        frameColor = resources.getColor(R.color.wine_gold);
        alertRedColor = resources.getColor(android.R.color.holo_red_light);
        starColor = resources.getColor(R.color.star_yellow);
        laserIndex = 0;
        points = new ArrayList<>(5);
        lastPoints = null;
        new Rect();

        int color = getResources().getColor(R.color.txt_blue);
        int color1 = getResources().getColor(R.color.scan_green);
        int color2 = getResources().getColor(R.color.txt_blue);

        lineDrawable = getResources().getDrawable(R.drawable.checkout_blue_line);

        int colors[] = {color, color, color1, color2, color2};

        gradientBackground = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);

        laserIndex = 0;
        points = new ArrayList<>(5);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.instance.getFramingRect();


        // Without a framing rectangle nothing is drawn and no repaint is posted, so the animation
        // halts until another invalidate arrives.
        if (frame == null) return;

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int right = getRight();
        int left = getLeft();
        int bottom = getBottom();
        int top = getTop();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setAntiAlias(false);
        // Four bands cover everything outside the frame: full-width strips above and below, with
        // side strips between them; the +1 offsets leave the frame's right and bottom edge lines
        // uncovered.
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        paint.setColor(frameColor);
        // Each corner gets an L of two 5 px thick bars, each 30 dp long, drawn on the frame edges
        // in the frame colour.
        canvas.drawRect(frame.left, frame.top + 2, frame.left + 5, frame.top + 2 + ViewUtils.dpToPx(30, context), paint);
        canvas.drawRect(frame.left, frame.top, frame.left + ViewUtils.dpToPx(30, context), frame.top + 5, paint);

        canvas.drawRect(frame.left, frame.bottom - ViewUtils.dpToPx(30, context), frame.left + 5, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom, frame.left + ViewUtils.dpToPx(30, context), frame.bottom + 5, paint);

        canvas.drawRect(frame.right, frame.top + 2, frame.right + 5, frame.top + 2 + ViewUtils.dpToPx(30, context), paint);
        canvas.drawRect(frame.right - ViewUtils.dpToPx(30, context), frame.top, frame.right, frame.top + 5, paint);

        canvas.drawRect(frame.right, frame.bottom - ViewUtils.dpToPx(30, context), frame.right + 5, frame.bottom, paint);
        canvas.drawRect(frame.right - ViewUtils.dpToPx(30, context), frame.bottom, frame.right + 5, frame.bottom + 5, paint);

        // Draw a red "laser scanner" line through the middle
        paint.setColor(alertRedColor);
        // setColor runs first because it also replaces the alpha; the alpha from the table then
        // applies, and the index advances for the next frame.
        paint.setAlpha(laserAlphas[laserIndex]);
        laserIndex = (laserIndex + 1) % laserAlphas.length;
        int middle = frame.height() / 2 + frame.top;
        canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);

        Rect previewFrame = CameraManager.instance.getPreviewRect();
        // Result points arrive in preview coordinates, so they are scaled into the frame: with a
        // 600 px frame and a 1200 px preview, scaleX is 0.5 and a point at x=400 lands at
        // frame.left+200.
        float scaleX = frame.width() / (float) previewFrame.width();
        float scaleY = frame.height() / (float) previewFrame.height();

        List<ResultPoint> currentPossible = points;
        List<ResultPoint> currentLast = lastPoints;

        if (currentPossible.isEmpty()) {
            lastPoints = null;
        } else {
            points = new ArrayList<>(5);
            lastPoints = currentPossible;
            paint.setAlpha(160);
            paint.setColor(starColor);
            // The loop holds the list's monitor, so code that locks the same list cannot change it
            // during drawing.
            synchronized (currentPossible) {
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frame.left + (int) (point.getX() * scaleX),
                            frame.top + (int) (point.getY() * scaleY),
                            6.0f, paint);
                }
            }
        }
        if (currentLast != null) {
            paint.setAlpha(80);
            paint.setColor(starColor);
            synchronized (currentLast) {
                float radius = 3.0f;

                // These are the previous frame's points, drawn at half the radius of the new ones.
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frame.left + (int) (point.getX() * scaleX),
                            frame.top + (int) (point.getY() * scaleY),
                            radius, paint);
                }
            }
        }

        // Request another update at the animation interval, but only repaint the framing rect,
        // not the entire viewfinder mask.
        postInvalidateDelayed(80L, frame.left, frame.top, frame.right, frame.bottom);

        // A new layout and TextView are built, measured and laid out on every frame, then drawn
        // directly onto this canvas.
        LinearLayout hintLinearLayout = new LinearLayout(context);
        hintView = new TextView(context);

        hintView.setVisibility(VISIBLE);
        hintView.setText(context.getString(R.string.sharePoint_QrCode_hint_alignToScan));

        hintView.setTextColor(getResources().getColor(android.R.color.white));
        hintLinearLayout.addView(hintView);

        hintLinearLayout.measure(canvas.getWidth(),
                canvas.getHeight());

        hintLinearLayout.layout(0, 0,
                canvas.getWidth(),
                canvas.getHeight());
        // Moves the origin so the hint is centred on the screen width and starts just below the
        // frame's bottom edge.
        canvas.translate(ShareUtils.screenWidth(context) / 2 - hintView.getWidth() / 2, frame.bottom + 1);
        hintLinearLayout.draw(canvas);
    }

    /**
     * Takes no action; onDraw reads CameraManager.instance directly.
     */
    public void setCameraManager(CameraManager cameraManager) {
    }

}
