/*
 * Stateless geometry helpers for the board: angles and scales for rotate-and-scale drags, rotating
 * points and scaling rectangles about a pivot, and sampling and smoothing stroke paths.
 */
package com.quatato.drawingboard.util;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.List;

/**
 * Geometry helpers of the board. Angles are in degrees, clockwise on screen (y grows downwards).
 */
public class BoardUtil {

    /**
     * The angle of the line from the pivot (px, py) to (x, y): 0 to the right, 90 downwards.
     */
    public static float computeAngle(float px, float py, float x, float y) {
        // atan2 ranges from -180 to 180, so a point straight above the pivot gives -90.
        return (float) Math.toDegrees(Math.atan2(y - py, x - px));
    }

    /**
     * The scale that puts the item's corner under the finger: the finger's distance from the
     * pivot over the unscaled top-left corner's (locX, locY) distance from it.
     */
    public static float computeScale(float px, float py, float locX, float locY, float x, float y) {
        // Pivot (0, 0) and corner (30, 40) are 50 apart; a finger at (60, 80) is 100 away, so the
        // scale is 2.
        double corner = Math.hypot(locX - px, locY - py);
        if (corner == 0) {
            // A corner on the pivot would divide by zero, so the scale stays at 1.
            return 1;
        }
        return (float) (Math.hypot(x - px, y - py) / corner);
    }

    public static int dp2px(int dp, Context context) {
        // Adding 0.5 before the cast rounds to the nearest pixel.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Scales the rect about (px, py).
     */
    public static void scaleRect(Rect rect, float scale, float px, float py) {
        // Each edge's distance from the pivot is multiplied by the scale and the result rounded:
        // left 20 and right 100 with pivot 60 and scale 1.5 give 0 and 120.
        rect.left = (int) (px - (px - rect.left) * scale + 0.5f);
        rect.right = (int) (px + (rect.right - px) * scale + 0.5f);
        rect.top = (int) (py - (py - rect.top) * scale + 0.5f);
        rect.bottom = (int) (py + (rect.bottom - py) * scale + 0.5f);
    }

    public static double calculatePointDistance(float[] a, float[] b) {
        return Math.hypot(a[0] - b[0], a[1] - b[1]);
    }

    /**
     * Rotates (x, y) about (px, py) by degrees and stores the result in out.
     */
    public static PointF rotatePoint(PointF out, float degrees, float x, float y, float px, float py) {
        double radians = Math.toRadians(degrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        float dx = x - px;
        float dy = y - py;
        // Standard rotation; because y grows downwards, positive degrees turn clockwise on screen,
        // so (1, 0) rotated 90 about the origin becomes (0, 1).
        out.set((float) (px + dx * cos - dy * sin), (float) (py + dx * sin + dy * cos));
        return out;
    }

    /**
     * Adds to out the points of the path every step along it, and its end.
     */
    public static void samplePath(Path path, float step, List<PointF> out) {
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        do {
            float length = measure.getLength();
            // The step must be positive or the loop never advances; with length 10 and step 4 this
            // adds 0, 4 and 8.
            for (float distance = 0; distance < length; distance += step) {
                measure.getPosTan(distance, pos, null);
                out.add(new PointF(pos[0], pos[1]));
            }
            // The end is added separately because the loop stops before the full length, so the
            // example ends with 10.
            if (measure.getPosTan(length, pos, null)) {
                out.add(new PointF(pos[0], pos[1]));
            }
        } while (measure.nextContour());
    }

    /**
     * A path through the points, each point the control of a curve to the midpoint of it and the
     * next (the way strokes are drawn).
     */
    public static Path smoothPath(List<PointF> points) {
        Path path = new Path();
        if (points.isEmpty()) {
            return path;
        }
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 0; i < points.size() - 1; i++) {
            PointF start = points.get(i);
            PointF end = points.get(i + 1);
            // The first curve's control is its own start, so the first segment runs straight to
            // the first midpoint; for A, B, C the path goes A, straight to mid(A, B), curve
            // through B to mid(B, C), then the final line to C.
            path.quadTo(start.x, start.y, (start.x + end.x) / 2, (start.y + end.y) / 2);
        }
        if (points.size() > 1) {
            PointF last = points.get(points.size() - 1);
            // Closes with a straight line from the last midpoint to the last point; a single point
            // gives only a moveTo.
            path.lineTo(last.x, last.y);
        }
        return path;
    }
}
