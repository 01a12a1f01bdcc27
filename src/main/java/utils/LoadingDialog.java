package utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * A progress spinner that can't be cancelled; the style (DialogStyle, DialogStyleDownload) sets its
 * window.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context, @StyleRes int style) {
        super(context, style);
        // Built in code, so no layout resource is needed; the style decides the window's size and
        // background.
        setContentView(new ProgressBar(getContext()));
        // Back presses and outside taps can't close it; the owner must dismiss it.
        setCancelable(false);
    }
}
