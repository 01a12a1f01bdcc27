// Stand-in for Firebase ML Model Downloader's CustomModel: a model file served by FirebaseModelDownloader.
package com.google.firebase.ml.modeldownloader;

import androidx.annotation.Nullable;

import java.io.File;

public class CustomModel {

    private final String name;
    private final File file;

    CustomModel(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public File getFile() {
        return file;
    }
}
