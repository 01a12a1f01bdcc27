// Stand-in for Firebase ML Model Downloader (com.google.firebase:firebase-ml-modeldownloader), which fetches
// custom models from the Firebase server. This one serves the file "<name>.tflite" from the folder that the
// system property "plantnature.models.dir" names; a model missing there fails the task.
package com.google.firebase.ml.modeldownloader;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseModelDownloader {

    public static final String MODELS_DIR_PROPERTY = "plantnature.models.dir";

    private static final FirebaseModelDownloader INSTANCE = new FirebaseModelDownloader();
    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "model-downloader");
        thread.setDaemon(true);
        return thread;
    });

    @NonNull
    public static FirebaseModelDownloader getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<CustomModel> getModel(@NonNull String modelName, @NonNull DownloadType downloadType,
                                      @NonNull CustomModelDownloadConditions conditions) {
        // The download type and conditions are ignored; the real downloader honours both.
        return Tasks.call(executor, () -> {
            String dir = System.getProperty(MODELS_DIR_PROPERTY);
            File file = new File(dir == null ? "" : dir, modelName + ".tflite");
            if (dir == null || !file.isFile()) {
                throw new FileNotFoundException("Model " + modelName + " is not available");
            }
            return new CustomModel(file);
        });
    }
}
