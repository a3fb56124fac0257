package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import java.util.HashMap;
import java.util.Map;

public interface ExtractorProvider extends ExtractorsFactory {
    @Override
    ContainerExtractor[] createExtractors(Uri uri, Map map);

    @Override
    default Extractor[] createExtractors() {
        return createExtractors(Uri.EMPTY, new HashMap());
    }
}
