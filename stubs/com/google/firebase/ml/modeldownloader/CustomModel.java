// Stand-in for Firebase ML Model Downloader's CustomModel: a model file served by FirebaseModelDownloader.
package com.google.firebase.ml.modeldownloader;

import androidx.annotation.Nullable;

import java.io.File;

public class CustomModel {

    private final File file;

    CustomModel(File file) {
        this.file = file;
    }

    @Nullable
    public File getFile() {
        return file;
    }
}
