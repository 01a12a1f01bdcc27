package s5;

import android.net.Uri;

/**
 * Receives the uri of a cropped image.
 */
public interface ImageCropListener {
    /**
     * The uri is that of the cropped result, not of the source image.
     */
    void onImageCropped(Uri croppedUri);
}
