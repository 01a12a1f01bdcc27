/*
 * Hosts the app's navigation graph and keeps the toolbar, menu state, native ad strip and
 * background in step with the current destination through onDestinationChanged. The toolbar's
 * navigation button toggles a menu destination, and back either returns home or opens an exit
 * dialog. While started, it binds AlarmService and registers itself as its listener, so reminder
 * alarms call onNotifyReminder. That method recomputes and stores the reminder's next time off the
 * main thread. It also captures the screen into the media store, then shares it or confirms the
 * save with a snackbar.
 */
package com.selbevel.plantnature.core;

import com.selbevel.plantnature.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selbevel.plantnature.alarm.AlarmService;
import com.selbevel.plantnature.databinding.PltActivityMainBinding;
import com.selbevel.plantnature.db.ReminderService;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import ads.AdMenuInters;
import ads.NativeAdHelper;
import ads.remote.RemoteConfigManager;
import app.config.RateManager;
import app.config.TextHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import s5.AlarmListener;
import share.ShareHelper;
import tracking.ScreenTracker;
import utils.CameraLauncher;
import utils.ImagePicker;
import utils.NavAnimations;
import utils.ReminderTimeCalculator;

public class MainActivity extends AppCompatActivity implements
        AlarmListener, View.OnClickListener, NavController.OnDestinationChangedListener {

    public static final String IDENTIFIER = "identifier";
    public static final String SHARE = "share";
    private static final String TAG = "MainActivity";
    /**
     * Destinations on which the app bar is hidden.
     */
    private final List<Integer> noToolbarFragmentList = Arrays.asList(
            R.id.createReminderFragment,
            R.id.reminderFragment,
            R.id.historyFragment,
            R.id.resultFragment);
    /**
     * Destinations on which the bottom native ad container is shown; everywhere else it is hidden.
     */
    private final List<Integer> showNativeFragments = Arrays.asList(
            R.id.homeFragment,
            R.id.historyFragment,
            R.id.menuFragment,
            R.id.plantIdentifierSourceFragment,
            R.id.reminderFragment,
            R.id.resultFragment
    );
    public static final int NO_DESTINATION = -1;
    public static final String SAVE = "save";

    private CompositeDisposable compositeDisposable;

    PltActivityMainBinding mainBinding;

    private FirebaseAnalytics firebaseAnalytics;

    private ReminderService reminderService;

    /**
     * Id of the last destination reported to onDestinationChanged.
     */
    private int fragmentDestination;

    /**
     * Toggled by the toolbar navigation button and overwritten on every destination change.
     */
    private boolean isMenuOpen = false;
    /**
     * Chooses the back behaviour: true opens the exit dialog, false navigates home.
     */
    private boolean atHome = true;
    public NavController navController;
    private AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the NavHostFragment can be found in
        // fragmentContainerView.
        mainBinding = DataBindingUtil.setContentView(this, R.layout.plt_activity_main);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainerView);

        // handleToolbar registers a listener on navController, so the controller has to exist
        // first.
        navController = navHostFragment.getNavController();

        handleToolbar();

        ImagePicker.getInstance().register(this);
        CameraLauncher.getInstance().register(this);
        // Owns the reminder database access used by onNotifyReminder.
        reminderService = new ReminderService(getApplication());
        // Holds reminder-update subscriptions until onStop clears them.
        compositeDisposable = new CompositeDisposable();

        ScreenTracker.INSTANCE.attach(this);
        AdMenuInters.INSTANCE.preload(this);
        RateManager.INSTANCE.setContext(this);
        NativeAdHelper.INSTANCE.showNativeAd(this, mainBinding.nativeContainer);
        mainBinding.setShowNative(true);
    }

    /**
     * Shows the exit confirmation with its own native ad. onShow runs right after the dialog
     * appears; onExit and then finish() run on confirm, and onCancel runs when the user stays.
     */
    private void askForExit(Runnable onExit, Runnable onShow, Runnable onCancel) {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.plt_dialog_exit, null, false);

        ImageView ivClose = dialogView.findViewById(R.id.btn_exit_dialog);
        FrameLayout flStay = dialogView.findViewById(R.id.btn_cancel);
        FrameLayout flExit = dialogView.findViewById(R.id.btn_yes);
        LinearLayout nativeContainer = dialogView.findViewById(R.id.exitNativeContainer);

        AlertDialog exitDialog = new AlertDialog.Builder(this)
                .setView(dialogView).create();

        Window window = exitDialog.getWindow();
        Objects.requireNonNull(window);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exitDialog.show();

        onShow.run();

        NativeAdHelper.INSTANCE.showNativeAd(this, nativeContainer);


        flExit.setOnClickListener(v -> {
            exitDialog.dismiss();
            onExit.run();
            finish();
        });

        flStay.setOnClickListener(v -> {
            exitDialog.dismiss();
            onCancel.run();
        });

        ivClose.setOnClickListener(v -> {
            exitDialog.dismiss();
            onCancel.run();
        });

        // Covers dismissals that no button handles, such as the back key or a touch outside; the
        // dismiss() calls above also reach this listener.
        exitDialog.setOnDismissListener(dialogInterface -> {
            onCancel.run();
        });
    }


    /**
     * Scales by densityDpi over the 160 dpi baseline without rounding; for example, 16 dp at 320
     * dpi gives 16 × 2 = 32 px.
     */
    public static float convertDpToPixel(float dp, @NonNull Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    private void handleToolbar() {
        appBarLayout = findViewById(R.id.appBar);
        // Registering may report the current destination at once, which is why appBarLayout is
        // assigned first.
        navController.addOnDestinationChangedListener(this);

        MaterialToolbar toolbar = appBarLayout.findViewById(R.id.toolbar);

        ImageButton ivPremium = appBarLayout.findViewById(R.id.btn_premium);

        // The premium button is shown only when the remote config flag is true; it defaults to
        // hidden.
        boolean isPremiumEnabled = RemoteConfigManager.ValueReader.getBoolean(
                "paywall_enable", false
        );

        if (isPremiumEnabled) {
            ivPremium.setVisibility(View.VISIBLE);
        } else {
            ivPremium.setVisibility(View.GONE);
        }


        // Records the entry point, logs the click and opens the subscription screen.
        ivPremium.setOnClickListener(view -> {

            TextHolder.INSTANCE.setText(
                    "premium_button_home"
            );

            firebaseEvent(
                    "toolbar_menu_clicked_premium"
            );

            Intent intent = new Intent(this, SubscriptionActivity.class);
            startActivity(intent);
        });

        toolbar.setNavigationOnClickListener(this);

    }


    /**
     * Gets the analytics instance lazily if onCreate has not set it, then logs the event with no
     * parameters.
     */
    public void firebaseEvent(String name) {
        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent(name, null);
    }


    /**
     * Creates the media store entry first and then writes the JPEG at quality 50 into it. A null
     * URI ends the call without output. SHARE hands the URI to the share sheet, SAVE shows a
     * confirmation, and any other type only leaves the image saved.
     */
    private void processScreenshot(String type, @NonNull Bitmap bitmap) {

        OutputStream outputStream = null;

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return;

        try {
            outputStream = getContentResolver()
                    .openOutputStream((uri));

            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
            if (outputStream != null) outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            // A picture that couldn't be written is neither kept in the gallery nor shared.
            getContentResolver().delete(uri, null, null);
            return;
        }

        if (type.equals(SHARE)) {
            ShareHelper.shareImage(this,
                    getPackageName(),
                    getString(R.string.share_via),
                    uri);
        } else if (type.equals(SAVE)) {
            showSnackBarMessage(getString(R.string.saved));
        }
    }

    @Override
    public void onBackPressed() {

        // Away from home, back always jumps to the home destination instead of popping the stack.
        if (!atHome) {

            navController.navigate(R.id.homeFragment);
            isMenuOpen = false;

        } else {
            askForExit(this::finish,
                    () -> mainBinding.setShowNative(false),
                    () -> {
                        mainBinding.setShowNative(true);
                        NativeAdHelper.INSTANCE.showNativeAd(this, mainBinding.nativeContainer);
                    });
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View view) {
        // Closing the menu pops back to the previous entry if there is one; otherwise it navigates
        // home with the close animation.
        if (isMenuOpen) {

            if (navController.getPreviousBackStackEntry() != null)
                navController.popBackStack();
            else {
                navController.navigate(R.id.homeFragment, null,
                        NavAnimations.menuCloseOptions());
            }

            isMenuOpen = false;
        } else {

            navController.navigate(R.id.menuFragment,
                    null, NavAnimations.menuOpenOptions());

            isMenuOpen = true;
        }

    }

    /**
     * Draws the root view into a bitmap of its measured size. The measured height must exceed 228
     * dp in pixels, or createBitmap gets a zero or negative height and throws.
     */
    public void takeScreenshot(@NonNull String target) {

        View view = mainBinding.getRoot();
        view.setDrawingCacheEnabled(true);

        // Bitmap height is the root height minus 228 dp (684 px on an xxhdpi phone), cutting off
        // the bottom of the screen.
        Bitmap bitmap = Bitmap.createBitmap(
                view.getMeasuredWidth(),
                view.getMeasuredHeight() - (int) convertDpToPixel(228, this),
                Bitmap.Config.ARGB_8888
        );

        view.setDrawingCacheEnabled(false);
        Canvas canvas = new Canvas(bitmap);
        // Drawing clips to the bitmap, so only the top part of the root lands in the image.
        view.draw(canvas);
        processScreenshot(target, bitmap);

    }

    @Override
    public void onNotifyReminder(long id) {

        Disposable subscription = reminderService
                .getById(id)
                .map(reminder -> {
                    reminder.setClosestReminderTime(
                            ReminderTimeCalculator.calculate(reminder).getTimeInMillis());
                    return reminder;
                })
                .flatMapCompletable(reminder -> reminderService.update(reminder))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Log.d(TAG, "onNotifyReminder: starts"), e -> Log.e(TAG, "onNotifyReminder: ", e));

        compositeDisposable.add(subscription);

    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller,
                                     @NonNull NavDestination destination,
                                     @Nullable Bundle arguments) {

        // Guards calls made before handleToolbar has found the app bar.
        if (appBarLayout == null)
            return;

        appBarLayout.setVisibility(noToolbarFragmentList
                .contains(destination.getId()) ? View.GONE : View.VISIBLE);

        atHome = destination.getId() == R.id.homeFragment;
        // The menu counts as open exactly while it is shown, also after a tap in it navigated away.
        isMenuOpen = destination.getId() == R.id.menuFragment;
        fragmentDestination = destination.getId();

        mainBinding.setShowNative(showNativeFragments.contains(destination.getId()));

        // The plant identifier source destination keeps whatever background is currently set, so
        // one applied through setBackground survives there.
        if (fragmentDestination != R.id.plantIdentifierSourceFragment)
            setBackground(ContextCompat.getDrawable(this, R.drawable.main_background));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent alarmServiceIntent = new Intent(this, AlarmService.class);
        // Binding here and unbinding in onStop keeps the service listener attached only while the
        // activity is visible.
        bindService(alarmServiceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        compositeDisposable.clear();
        unbindService(connection);
    }

    /**
     * On connection, makes this activity the AlarmService listener so alarms reach
     * onNotifyReminder.
     */
    private final ServiceConnection connection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder service) {
            AlarmService alarmService = ((AlarmService.LocalBinder) service).getService();
            alarmService.setListener(MainActivity.this);
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public void setBackground(Drawable drawable) {
        mainBinding.layoutMainActivity.setBackground(drawable);
    }

    public void showNative(Boolean isShow) {
        mainBinding.setShowNative(isShow);
    }

    public void showSnackBarMessage(String message) {

        Snackbar snackbar = Snackbar.make(findViewById(R.id.layoutMainActivity),
                message, Snackbar.LENGTH_SHORT)
                .setBackgroundTint(ContextCompat.getColor(this, R.color.snackbar_color));

        // An offset of 0 dp converts to 0 px, so the snackbar stays at its default position.
        float offsetPx = convertDpToPixel(0, this);
        snackbar.getView().setTranslationY(-offsetPx);
        snackbar.show();

    }
}
