/*
 * Builds ACTION_SEND intents and wraps each one in a system chooser. share sends the text with the
 * store link after it, and shareImage sends a JPEG stream with the link as its text. Both build
 * the link from the package name in the same way.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selbevel.plantnature.R;

/**
 * Opens the system share sheet with the app's store link.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void share(Context context, String packageName, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text + "\n" + storeLink(packageName));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }

    public static void shareImage(Activity activity, String packageName, String title, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, storeLink(packageName))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    private static String storeLink(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }
}
