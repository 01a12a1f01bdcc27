package utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.selbevel.plantnature.db.History;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Copies the image that a history row points at into the app's files, so that the row keeps a
 * readable image after the picker's grant ends. The callback gets the copy's uri, or null when the
 * image can't be read.
 */
public class ImageUriResolver {

    private static ImageUriResolver instance;
    /**
     * Null until [init]. A resolve before that fails on the io thread, and the callback gets null.
     */
    private Context context;

    @NonNull
    public static synchronized ImageUriResolver getInstance() {
        if (instance == null) instance = new ImageUriResolver();
        return instance;
    }

    /**
     * ImageResourceService hands over the context when it registers.
     */
    public void init(@NonNull Context context) {
        // The application context, so the singleton keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public void resolve(@NonNull History history, @NonNull Consumer<Uri> callback) {
        // Reads on the io scheduler and answers on the main thread. Any failure, including an
        // unreadable uri, becomes null.
        Single.fromCallable(() -> copy(Uri.parse(history.getUri())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, error -> callback.accept(null));
    }

    private Uri copy(Uri uri) throws IOException {
        File dir = new File(context.getFilesDir(), "history");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Can't create " + dir);
        // A unique name per call, so each resolve makes a new copy, even for the same image.
        File file = File.createTempFile("history_", ".jpg", dir);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null; that is treated as an unreadable image.
            if (in == null) throw new FileNotFoundException(uri.toString());
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        // A file uri into the app's own files, which stays readable without any grant.
        return Uri.fromFile(file);
    }
}
