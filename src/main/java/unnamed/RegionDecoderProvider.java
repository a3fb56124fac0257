package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public final class RegionDecoderProvider {
    private final ZoomImageView view;

    public RegionDecoderProvider(ZoomImageView view) {
        this.view = view;
    }

    // Every page, one below the other, in one bitmap as wide as the widest page
    public Bitmap decode(Uri uri) throws IOException {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            float scale = view.tileDpi / 72f;
            int count = renderer.getPageCount();
            int[] tops = new int[count + 1];
            int width = 0;
            for (int i = 0; i < count; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    width = Math.max(width, Math.round(page.getWidth() * scale));
                    tops[i + 1] = tops[i] + Math.round(page.getHeight() * scale);
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, tops[count], Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            for (int i = 0; i < count; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Matrix transform = new Matrix();
                    transform.setScale(scale, scale);
                    transform.postTranslate(0, tops[i]);
                    page.render(bitmap, new Rect(0, tops[i], width, tops[i + 1]), transform, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                }
            }
            return bitmap;
        }
    }
}
