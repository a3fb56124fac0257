/*
 * Shows one bitmap that can be pinch-zoomed and dragged by editing a single image matrix. setImage
 * decodes on a worker thread and posts the bitmap back; fit sets the base scale once a drawable
 * and a laid-out size both exist, and each gesture edits the matrix before update shifts it back
 * into bounds and applies it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

public class ZoomImageView extends ImageView {
    public float maxScale = 2f;
    public File sourceFile;
    public UriSource source;
    int tileDpi = 160;
    private int minimumScaleType;
    private RegionDecoderProvider decoderFactory;
    private float minScale = 1f;
    private float scale = 1f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps to minScale..max(maxScale, minScale): with minScale 0.5, maxScale 2,
                // scale 1.8 and factor 1.5, 2.7 is cut to 2; if fit set minScale to 3, zoom stays
                // at 3.
                float next = Math.max(minScale, Math.min(Math.max(maxScale, minScale), scale * detector.getScaleFactor()));
                // Applies the step ratio about the finger focus, so the point under the fingers
                // stays put.
                matrix.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                update();
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent first, MotionEvent event, float dx, float dy) {
                matrix.postTranslate(-dx, -dy);
                update();
                return true;
            }
        });
    }

    public void setMinimumTileDpi(int dpi) {
        tileDpi = dpi;
    }

    public void setMinimumScaleType(int type) {
        minimumScaleType = type;
    }

    public void setRegionDecoderFactory(RegionDecoderProvider factory) {
        decoderFactory = factory;
    }

    /**
     * setRegionDecoderFactory must come first: a null factory throws on the worker, where the
     * exception is caught and only logged.
     */
    public void setImage(UriSource source) {
        this.source = source;
        new Thread(() -> {
            try {
                Bitmap bitmap = decoderFactory.decode(source.uri);
                // Views may only be touched on the UI thread, hence the post.
                post(() -> {
                    setImageBitmap(bitmap);
                    fit();
                });
            }
            catch (IOException | RuntimeException e) {
                Log.e("ZoomImageView", "Cannot render " + source.uri, e);
            }
        }).start();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        panDetector.onTouchEvent(event);
        return true;
    }

    // Scale type 4 (start) covers the view from its top left; others fit the whole page in it
    private void fit() {
        Drawable drawable = getDrawable();
        // Waits until a drawable and a laid-out width both exist; setImage and onSizeChanged each
        // call fit, so whichever happens last does the work.
        if (drawable == null || getWidth() == 0) {
            return;
        }
        float sx = getWidth() / (float) drawable.getIntrinsicWidth(), sy = getHeight() / (float) drawable.getIntrinsicHeight();
        // Example: a 1080x1920 view and a 540x480 image give sx 2 and sy 4; type 4 picks 4, any
        // other type 2, and that value also becomes the zoom floor.
        minScale = scale = minimumScaleType == 4 ? Math.max(sx, sy) : Math.min(sx, sy);
        matrix.setScale(scale, scale);
        update();
    }

    private void update() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(bounds);
            matrix.postTranslate(offset(bounds.left, bounds.right, getWidth()), offset(bounds.top, bounds.bottom, getHeight()));
        }
        setImageMatrix(matrix);
    }

    // Centres a page smaller than the view, else keeps the view covered
    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            // Example: content from 10 to 110 in a 200-wide view gives (200-110-10)/2 = 40, moving
            // it to 50..150, centred.
            return (size - end - start) / 2;
        }
        // Larger content: start 20, end 320, size 200 shifts by -20 to close the leading gap;
        // start -150, end 150 shifts by 50 to close the trailing one.
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
