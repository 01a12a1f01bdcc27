/*
 * Lets the user photograph or pick an image, saves it as a History row, then runs a TensorFlow
 * Lite classifier chosen by the current ItemMenu and navigates to the result screen with the
 * scored labels. The image arrives in onImageReady, where its Uri is resolved and inserted through
 * HistoryService on the io scheduler. Back on the main thread, a per-mode ImageProcessor and
 * output TensorBuffer are set before downloadTFLiteModel fetches the named model from Firebase.
 * When the model file arrives, makePredict runs the interpreter and maps the output onto the
 * mode's asset label list. It keeps labels scoring at least 0.00001 and posts navigation two
 * seconds later. imageProcessor, modelOutput and interpreter are shared fields, so each must be
 * set for the current mode before makePredict reads it.
 */
package com.selbevel.plantnature.fragment.plantidentifier;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.modeldownloader.CustomModel;
import com.google.firebase.ml.modeldownloader.FirebaseModelDownloader;
import com.selbevel.plantnature.R;
import com.selbevel.plantnature.core.MainActivity;
import com.selbevel.plantnature.databinding.PltFragmentPlantIdentifierSourceBinding;
import com.selbevel.plantnature.db.History;
import com.selbevel.plantnature.db.HistoryService;
import com.selbevel.plantnature.model.ItemMenu;
import com.selbevel.plantnature.model.PlantInfo;

import kotlin.Unit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.label.Category;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import utils.ImageResourceService;
import utils.ImageUriResolver;
import utils.LoadingDialog;

import s5.ImageListener;

import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;

import org.tensorflow.lite.support.image.ops.ResizeOp;
import org.tensorflow.lite.support.image.ops.Rot90Op;

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

import org.tensorflow.lite.support.common.TensorProcessor;

import org.tensorflow.lite.support.common.ops.NormalizeOp;

import org.tensorflow.lite.support.label.TensorLabel;

import com.google.firebase.ml.modeldownloader.CustomModelDownloadConditions;
import com.google.firebase.ml.modeldownloader.DownloadType;

import permissions.PermissionHelper;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PlantIdentifierSourceFragment extends Fragment implements ImageListener {

    private static final String TAG = "PlantIdentifierSourceFr";

    // Without arguments (as from the history screen) the screen identifies plants.
    ItemMenu itemMenu = ItemMenu.PLANT_IDENTIFIER;

    private ImageResourceService imageResourceService;
    /**
     * Created in onCreateView and cleared in onStop; it holds the history-insert subscriptions so
     * a pending save can be cancelled with the fragment.
     */
    private CompositeDisposable compositeDisposable;
    private HistoryService historyService;

    Context context;
    MainActivity mainActivity;
    PltFragmentPlantIdentifierSourceBinding binding;

    /**
     * Set per mode in onImageReady before the download starts; makePredict applies it to bring the
     * input to the model's expected size.
     */
    ImageProcessor imageProcessor;
    Interpreter interpreter;

    TensorImage tensorImage;

    List<PlantInfo> plantInfoList = new ArrayList<>();

    /**
     * Sized and typed for the active model in onImageReady; the interpreter writes scores into it
     * and makePredict normalizes and labels them.
     */
    TensorBuffer modelOutput;

    private LoadingDialog progressDialog;
    private LoadingDialog downloadDialog;

    /**
     * Bound to the main looper so the delayed navigation in makePredict touches views and dialogs
     * on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    File modelFile;

    /**
     * Set on the binding as its handler, so the layout's actions call takePhoto and pickImage.
     * Each asks PermissionHelper for storage read and write permissions and, in the callback,
     * opens the camera or the gallery through imageResourceService.
     */
    public class PermissionHandler{
        public void takePhoto(){
            PermissionHelper.INSTANCE.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    (Boolean granted) -> onTakePhotoPermission(granted));
        }

        public void pickImage(){
            PermissionHelper.INSTANCE.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    (Boolean granted) -> onPickImagePermission(granted));
        }

        /**
         * Returns Unit because the callback passed to PermissionHelper is a Kotlin function that
         * yields Unit.
         */
        private Unit onTakePhotoPermission(Boolean granted) {
            imageResourceService.openCamera();
            return null;
        }

        private Unit onPickImagePermission(Boolean granted) {
            imageResourceService.openGallery();
            return null;
        }
    }

    public void onUploadCompleted(String path) {
        Log.d(TAG, "onUploadCompleted: " + path);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) requireActivity();
        context = requireContext();
        progressDialog = new LoadingDialog(context, R.style.DialogStyle);
        downloadDialog = new LoadingDialog(context, R.style.DialogStyleDownload);
        imageResourceService = new ImageResourceService(this, this);
        historyService = new HistoryService(requireActivity().getApplication());
        imageResourceService.register();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated each time the view is built; clear() in onStop disposes its subscriptions but
        // leaves the container usable for new ones.
        compositeDisposable = new CompositeDisposable();
        binding = PltFragmentPlantIdentifierSourceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data binding routes the layout's photo and gallery actions into this PermissionHandler.
        binding.setHandler(new PermissionHandler());
        if (getArguments() != null && !getArguments().isEmpty()) {
            // The menu puts the entry's name, HomeFragmentDirections the entry itself. An unknown
            // name throws instead of falling back to a default.
            Object identifier = getArguments().get("identifier");
            itemMenu = identifier instanceof ItemMenu ? (ItemMenu) identifier : ItemMenu.valueOf((String) identifier);
            // Only INSECT, MUSHROOM and HEALTH change the page; PLANT_IDENTIFIER keeps the
            // layout's default title.
            setPageView(itemMenu);
        }
    }

    /**
     * HEALTH changes only the title and keeps the current background, while INSECT and MUSHROOM
     * change both.
     */
    private void setPageView(@NonNull ItemMenu itemMenu) {
        if (itemMenu.equals(ItemMenu.INSECT)) {
            binding.fragmentTitle.setText(getString(R.string.insect_fragment_title));
            mainActivity.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_insect));
        } else if (itemMenu.equals(ItemMenu.MUSHROOM)) {
            binding.fragmentTitle.setText(getString(R.string.mushroom_fragment_title));
            mainActivity.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.background_mushroom));
        } else if (itemMenu.equals(ItemMenu.HEALTH)) {
            binding.fragmentTitle.setText(getString(R.string.health_fragment_title));
        }
    }

    @Override
    public void onImageReady(Uri uri) {
        if (null == uri) {
            return;
        }
        // The row is named after the Uri's last path segment; for example, a Uri ending in
        // /images/123 yields the name 123.
        History history = new History();
        history.setName(uri.getLastPathSegment());
        history.setUri(uri.toString());
        // The resolver's Uri replaces the original in the row before insertion; a null result ends
        // the flow without saving anything.
        ImageUriResolver.getInstance().resolve(history, (newUri) -> {
            if (null == newUri) return;

            history.setUri(newUri.toString());
            // The insert runs on the io scheduler and the follow-up on the main thread, so model
            // setup and the dialogs start only after the row is stored.
            Disposable disposable = historyService.insert(history)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // An ItemMenu value outside these four does nothing after the history row
                        // is saved.
                        if (itemMenu.equals(ItemMenu.PLANT_IDENTIFIER)) {
                            // Each branch sets the resize size, output shape, output type and
                            // model name together, and all four must agree with the downloaded
                            // model. getBitmap scales to the same size.
                            imageProcessor = new ImageProcessor.Builder()
                                    .add(new ResizeOp(224, 224, ResizeOp.ResizeMethod.BILINEAR))
                                    .build();
                            // The output length must equal the line count of plants_labels.txt,
                            // because TensorLabel in makePredict pairs labels and scores one to
                            // one.
                            modelOutput = TensorBuffer.createFixedSize(new int[]{1, 2102}, DataType.UINT8);
                            downloadTFLiteModel("plant-identifier", getBitmap(history, 224, 224), DataType.UINT8);
                        } else if (itemMenu.equals(ItemMenu.MUSHROOM)) {
                            imageProcessor = new ImageProcessor.Builder()
                                    .add(new ResizeOp(360, 360, ResizeOp.ResizeMethod.BILINEAR))
                                    .build();
                            modelOutput = TensorBuffer.createFixedSize(new int[]{1, 1395}, DataType.UINT8);
                            downloadTFLiteModel("mushroom-identifier", getBitmap(history, 360, 360), DataType.UINT8);
                        } else if (itemMenu.equals(ItemMenu.INSECT)) {
                            imageProcessor = new ImageProcessor.Builder()
                                    .add(new ResizeOp(224, 224, ResizeOp.ResizeMethod.BILINEAR))
                                    .build();
                            modelOutput = TensorBuffer.createFixedSize(new int[]{1, 1022}, DataType.UINT8);
                            downloadTFLiteModel("insect-identifier", getBitmap(history, 224, 224), DataType.UINT8);
                        } else if (itemMenu.equals(ItemMenu.HEALTH)) {
                            // This branch resizes with nearest neighbour and adds a Rot90Op of
                            // zero quarter turns, which leaves the orientation unchanged.
                            imageProcessor = new ImageProcessor.Builder()
                                    .add(new ResizeOp(224, 224, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR))
                                    .add(new Rot90Op(0))
                                    .build();
                            // This is the only branch with FLOAT32 output, scores from 0 to 1.
                            modelOutput = TensorBuffer.createFixedSize(new int[]{1, 39}, DataType.FLOAT32);
                            downloadTFLiteModel("plant-disease", getBitmap(history, 224, 224), DataType.FLOAT32);
                        }
                    });
            compositeDisposable.add(disposable);
        });
    }

    /**
     * Shows the download dialog while FirebaseModelDownloader fetches the model by name. With
     * LOCAL_MODEL_UPDATE_IN_BACKGROUND, a model already on the device is returned at once and any
     * newer one is fetched for later calls. On success, the progress dialog replaces the download
     * dialog and makePredict runs in the success listener, which Task delivers on the main thread.
     */
    private void downloadTFLiteModel(String modelName, Bitmap bitmap, DataType dataType) {
        mainActivity.showNative(false);
        downloadDialog.show();

        // The default conditions put no requirement such as Wi-Fi on the download.
        CustomModelDownloadConditions conditions = new CustomModelDownloadConditions.Builder().build();
        Task<CustomModel> task = FirebaseModelDownloader.getInstance().getModel(modelName, DownloadType.LOCAL_MODEL_UPDATE_IN_BACKGROUND, conditions);
        task.addOnSuccessListener((model) -> {
            downloadDialog.dismiss();
            progressDialog.show();

            modelFile = model.getFile();
            // A new Interpreter is built for every image and replaces the previous one, which is
            // closed.
            if (interpreter != null) interpreter.close();
            interpreter = new Interpreter(modelFile);

            makePredict(bitmap, dataType);

            // Event names carry the model name, for example download_successful_plant-identifier.
            mainActivity.firebaseEvent("download_successful_" + modelName);
        }).addOnFailureListener(requireActivity(), (error) -> {
            downloadDialog.dismiss();
            mainActivity.showNative(true);
            mainActivity.firebaseEvent("download_failed_" + modelName);
            mainActivity.showSnackBarMessage(error.getLocalizedMessage());
        });

        if (task.isCanceled()) {
            progressDialog.dismiss();
            mainActivity.showSnackBarMessage(getString(R.string.mdlf_download));
        }
    }

    /**
     * Loads the full image through the content resolver and scales it to exactly width by height
     * with filtering, without keeping the aspect ratio. It returns null if reading fails, and
     * makePredict then just closes the dialogs.
     */
    @Nullable
    private Bitmap getBitmap(@NonNull History history, int width, int height) {
        Bitmap bitmap = null;
        try {
            Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(history.getUri()));
            bitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, true);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Requires imageProcessor, interpreter and modelOutput to be set for the current mode. A null
     * bitmap ends the flow with the dialog dismissed and no navigation.
     */
    private void makePredict(Bitmap bitmap, DataType dataType) {
        if (null == bitmap) {
            progressDialog.dismiss();
            mainActivity.showNative(true);
            return;
        }

        // The TensorImage takes the model's data type, so UINT8 models receive byte pixels and
        // FLOAT32 models float pixels.
        tensorImage = new TensorImage(dataType);
        tensorImage.load(bitmap);

        tensorImage = imageProcessor.process(tensorImage);
        Log.d("TF_LITE_", "tensorImage.getDataType : " + tensorImage.getDataType().toString());
        // run writes the scores into modelOutput's buffer in place, replacing those from any
        // earlier image.
        interpreter.run(tensorImage.getBuffer(), modelOutput.getBuffer());

        // If the label asset cannot be read, the list stays null, no results are collected and
        // buildResultBundle returns null.
        List<String> labelListFromFile = null;
        try {
            labelListFromFile = loadLabelList(requireActivity(), itemMenu);
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        // Dividing by 255 maps UINT8 scores from 0 to 255 into 0 to 1. For example, a raw score of
        // 51 becomes 0.2. FLOAT32 scores are already in 0 to 1.
        TensorProcessor postprocessNormalizeOp = new TensorProcessor.Builder().add(new NormalizeOp(0.0f, dataType == DataType.UINT8 ? 255.0f : 1.0f)).build();
        // Replaced before each run so results from an earlier image never carry over.
        plantInfoList = new ArrayList<>();
        if (labelListFromFile != null) {
            // TensorLabel pairs label i with score i and requires the label count to equal the
            // output length.
            TensorLabel labels = new TensorLabel(labelListFromFile, postprocessNormalizeOp.process(modelOutput));
            Map<String, Float> floatMap = labels.getMapWithFloatValue();

            // Labels repeated in the file collapse into one map key, so the list can be shorter
            // than the output. Entries follow label-file order and are not sorted here.
            Set<String> keys = floatMap.keySet();
            for (String key : keys) {
                Float value = floatMap.get(key);
                if (null == value) {
                    return;
                }
                // keep only labels with a non-negligible score
                if (value >= 0.00001) {
                    plantInfoList.add(new PlantInfo(key, key, value));
                }
            }
        }
        // Navigation runs 2 s later on the main thread. It uses binding, so it is dropped with the
        // view (onDestroyView).
        handler.postDelayed(() -> {
            progressDialog.dismiss();
            mainActivity.showNative(true);
            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_plantIdentifierSourceFragment_to_resultFragment, buildResultBundle(plantInfoList, bitmap, itemMenu));
        }, 2000);
    }

    /**
     * Returns null when no label passed the threshold, so navigation then runs without arguments.
     * Otherwise the list, the scaled bitmap and the mode go under probability, bitmap and type.
     * The ArrayList cast holds because makePredict always builds plantInfoList as an ArrayList.
     */
    private Bundle buildResultBundle(List<PlantInfo> list, Bitmap bitmap, ItemMenu itemMenu) {
        Bundle bundle = null;
        if (list != null && !list.isEmpty()) {
            bundle = new Bundle();
            bundle.putParcelableArrayList("probability", (ArrayList<PlantInfo>) list);
            bundle.putParcelable("bitmap", bitmap);
            bundle.putSerializable("type", itemMenu);
        }
        return bundle;
    }

    @NonNull
    private List<PlantInfo> getConvertedList(@NonNull List<Category> list) {
        List<PlantInfo> plantInfoList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getScore() > 0.0f) {
                String label = list.get(i).getLabel();
                String plantName = list.get(i).getDisplayName();
                float probability = list.get(i).getScore();
                PlantInfo plantInfo = new PlantInfo(label, plantName, probability);
                plantInfoList.add(plantInfo);
            }
        }
        return plantInfoList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing pending inserts at stop means a save that finishes after the user leaves does
        // not start a model download.
        compositeDisposable.clear();
    }

    @NonNull
    private List<String> loadLabelList(@NonNull Activity activity, @NonNull ItemMenu itemMenu) throws IOException {
        List<String> labelList = new ArrayList<>();
        BufferedReader reader;
        if (itemMenu.equals(ItemMenu.PLANT_IDENTIFIER)) {
            reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("plants_labels.txt")));
        } else if (itemMenu.equals(ItemMenu.MUSHROOM)) {
            reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("mushrooms_labels.txt")));
        } else if (itemMenu.equals(ItemMenu.INSECT)) {
            reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("insects_labels.txt")));
        } else if (itemMenu.equals(ItemMenu.HEALTH)) {
            reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("plant_disease_labels.txt")));
        } else {
            reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("trees_labels.txt")));
        }
        String line;
        while ((line = reader.readLine()) != null) {
            labelList.add(line);
        }
        reader.close();
        return labelList;
    }
}
