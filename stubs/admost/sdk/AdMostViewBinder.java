/*
 * Stand-in for the AdMost SDK's native view binder (admost.sdk.AdMostViewBinder): the layout a native ad fills.
 */
package admost.sdk;

public class AdMostViewBinder {
    final int layoutId;

    private AdMostViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public AdMostViewBinder build() {
            return new AdMostViewBinder(layoutId);
        }
    }
}
