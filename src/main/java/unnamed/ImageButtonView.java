package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageButtonView extends ImageView {
    public boolean enabled;

    public ImageButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImg(String name) {
        ImageLoader.load(name, getContext(), this);
    }
}
