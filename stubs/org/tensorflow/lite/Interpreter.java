// Stand-in for TensorFlow Lite's org.tensorflow.lite.Interpreter (its native library exists only for Android).
// It reads a plain model file: a header line "<input type> <output type> <classes>" (DataType names), then
// signed weight bytes. For an interleaved RGB image input, each class k scores
// clamp(sum_j w[(4k + j) % n] / 127 * f[j], 0, 1) over the features f = mean red, green, blue (0..1) and 1;
// a UINT8 output holds the score times 255, a FLOAT32 output the score.
package org.tensorflow.lite;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class Interpreter {

    private final DataType inputType;
    private final DataType outputType;
    private final int classes;
    private final byte[] weights;

    public Interpreter(@NonNull File modelFile) {
        try {
            byte[] model = Files.readAllBytes(modelFile.toPath());
            int end = 0;
            while (end < model.length && model[end] != '\n') end++;
            String[] header = new String(model, 0, end, StandardCharsets.US_ASCII).trim().split(" ");
            inputType = DataType.valueOf(header[0]);
            outputType = DataType.valueOf(header[1]);
            classes = Integer.parseInt(header[2]);
            weights = Arrays.copyOfRange(model, Math.min(end + 1, model.length), model.length);
            if (weights.length == 0) throw new IllegalArgumentException("The model has no weights");
        } catch (IOException | RuntimeException e) {
            throw new IllegalArgumentException("Not a valid model file: " + modelFile, e);
        }
    }

    public void run(@NonNull Object input, @NonNull Object output) {
        // Only ByteBuffers are taken here; the real run also accepts Java arrays.
        ByteBuffer in = (ByteBuffer) input;
        ByteBuffer out = (ByteBuffer) output;
        int size = inputType.byteSize();
        int values = in.limit() / size;
        if (values == 0 || values % 3 != 0 || out.limit() != classes * outputType.byteSize()) {
            throw new IllegalArgumentException("The buffers don't match the model's tensors");
        }
        float[] features = {0, 0, 0, 1};
        for (int i = 0; i < values; i++) {
            float value = inputType == DataType.FLOAT32 ? in.getFloat(i * size) : (in.get(i) & 0xff);
            features[i % 3] += value / 255f / (values / 3f);
        }
        for (int k = 0; k < classes; k++) {
            float score = 0;
            for (int j = 0; j < 4; j++) score += weights[(4 * k + j) % weights.length] / 127f * features[j];
            score = Math.max(0f, Math.min(1f, score));
            if (outputType == DataType.FLOAT32) out.putFloat(k * Float.BYTES, score);
            else out.put(k, (byte) Math.round(score * 255));
        }
    }

    /** Nothing native is held here: the weights go with the object. */
    public void close() {
    }
}
