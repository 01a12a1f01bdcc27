package s5;

import android.net.Uri;

/**
 * Receives the uri of a photo taken or picked; null when none was chosen.
 */
public interface ImageListener {
    /**
     * Implementations must handle null, which means cancelled or no photo saved.
     */
    void onImageReady(Uri uri);
}
