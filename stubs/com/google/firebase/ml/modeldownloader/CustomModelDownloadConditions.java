// Stand-in for Firebase ML Model Downloader's CustomModelDownloadConditions: the models come from a local
// folder, so no condition applies.
package com.google.firebase.ml.modeldownloader;

public class CustomModelDownloadConditions {

    CustomModelDownloadConditions() {
    }

    public static class Builder {
        public CustomModelDownloadConditions build() {
            return new CustomModelDownloadConditions();
        }
    }
}
