/*
 * Shares one crop launcher and one pending callback across the process. An activity registers the
 * launcher, and pickImage fills in the crop options, stores the callback and launches the cropper.
 * The callback receives the uri of the cropped content only on success.
 */
package utils;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

/**
 * Picks an image from the gallery and crops it (android-image-cropper); the hosting activity
 * registers it in onCreate.
 */
public final class ImagePicker {

    public interface Callback {
        void onImagePicked(@NonNull Uri uri);
    }

    private static ImagePicker instance;

    private ActivityResultLauncher<CropImageContractOptions> launcher;
    private Callback callback;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) instance = new ImagePicker();
        return instance;
    }

    public void register(@NonNull ComponentActivity activity) {
        launcher = activity.registerForActivityResult(new CropImageContract(), result -> {
            Callback pending = callback;
            // The callback is cleared before any check, so a cancelled crop also drops it and no
            // later result can reach it.
            callback = null;
            // A cancelled or failed crop reaches nobody.
            if (pending != null && result.isSuccessful() && result.getUriContent() != null) {
                pending.onImagePicked(result.getUriContent());
            }
        });
    }

    /**
     * register must have run first. Calling again while a pick is pending replaces the earlier
     * callback.
     */
    public void pickImage(@NonNull CropImageView.CropShape cropShape, @NonNull Callback callback) {
        CropImageOptions options = new CropImageOptions();
        // The camera is not offered as an image source.
        options.imageSourceIncludeCamera = false;
        options.cropShape = cropShape;
        this.callback = callback;
        // The null uri leaves choosing the image to the cropper.
        launcher.launch(new CropImageContractOptions(null, options));
    }
}
