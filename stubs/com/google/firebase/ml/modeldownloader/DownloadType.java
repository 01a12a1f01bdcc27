// Stand-in for Firebase ML Model Downloader's DownloadType (com.google.firebase:firebase-ml-modeldownloader).
package com.google.firebase.ml.modeldownloader;

public enum DownloadType {
    /**
     * The real enum also has LOCAL_MODEL and LATEST_MODEL.
     */
    LOCAL_MODEL_UPDATE_IN_BACKGROUND
}
