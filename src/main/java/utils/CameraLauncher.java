/*
 * Keeps one process-wide TakePicture launcher, registered by an activity, and one pending
 * callback. takePhoto stores the callback and launches the camera with the target uri. The result
 * handler clears the callback before calling it, so each result reaches only the caller that asked
 * for it.
 */
package utils;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

/**
 * Takes a photo with the camera app into a given uri; the hosting activity registers it in
 * onCreate.
 */
public final class CameraLauncher {

    public interface Callback {
        void onPhotoTaken(boolean saved);
    }

    private static CameraLauncher instance;

    private ActivityResultLauncher<Uri> launcher;
    private Callback callback;

    private CameraLauncher() {
    }

    public static synchronized CameraLauncher getInstance() {
        if (instance == null) instance = new CameraLauncher();
        return instance;
    }

    public void register(@NonNull ComponentActivity activity) {
        launcher = activity.registerForActivityResult(new ActivityResultContracts.TakePicture(), saved -> {
            Callback pending = callback;
            callback = null;
            // A null result counts as not saved.
            if (pending != null) pending.onPhotoTaken(Boolean.TRUE.equals(saved));
        });
    }

    /**
     * register must have run first. A second call made before a result arrives replaces the
     * earlier callback.
     */
    public void takePhoto(@NonNull Uri target, @NonNull Callback callback) {
        this.callback = callback;
        launcher.launch(target);
    }
}
