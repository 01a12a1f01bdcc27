package utils;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import permissions.PermissionHelper;
import s5.ImageListener;

/**
 * Takes a photo or picks an image for a fragment and hands the image's uri (null when cancelled) to
 * the listener.
 */
public class ImageResourceService {

    private final Fragment fragment;
    private final ImageListener listener;
    private ActivityResultLauncher<String> galleryLauncher;
    /**
     * Read in the camera callback. A second openCamera before that callback replaces it.
     */
    private Uri photoUri;

    public ImageResourceService(Fragment fragment, ImageListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * Registers the gallery and permission launchers and readies ImageUriResolver; call it from the fragment's onCreate.
     */
    public void register() {
        // Ties the shared PermissionHelper to this fragment, replacing any earlier one.
        PermissionHelper.INSTANCE.register(fragment);
        // Needs a context, so register must run once the fragment is attached; onCreate satisfies
        // this.
        ImageUriResolver.getInstance().init(fragment.requireContext());
        // GetContent hands back null when the user cancels, and the listener receives it as is.
        galleryLauncher = fragment.registerForActivityResult(new ActivityResultContracts.GetContent(), listener::onImageReady);
    }

    /**
     * The photo goes to a new MediaStore image.
     */
    public void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert returns null when no row can be made; then no camera starts and the listener
        // isn't called.
        photoUri = fragment.requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (photoUri != null) {
            // the activity's CameraLauncher takes the photo
            CameraLauncher.getInstance().takePhoto(photoUri, taken -> {
                // Deleting the unused row keeps a cancelled shot from leaving an empty image in
                // MediaStore.
                if (!taken) fragment.requireContext().getContentResolver().delete(photoUri, null, null);
                listener.onImageReady(taken ? photoUri : null);
            });
        }
    }

    public void openGallery() {
        galleryLauncher.launch("image/*");
    }
}
