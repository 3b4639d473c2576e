/*
 * Shows a preview of one image given by a content uri and, on upload, saves the decoded bitmap as
 * a JPEG and returns where it went to the caller. open() starts the activity for a result with the
 * "uri" and "isCamera" extras. onCreate reads those plus an optional "rootFile" path, and init()
 * hands them to BitmapWorkerTask, which decodes off the UI thread and stores its result in
 * mCurrentBitmap from onPostExecute. onClick() saves whatever mCurrentBitmap holds, so an upload
 * pressed before decoding finishes has no bitmap to write; below API 29 that gives an empty
 * "path".
 */
package com.melvevio.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.melvevio.base.BaseActivity;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.framework.MediaUtils;
import com.melvevio.framework.StorangedUtils;
import com.melvevio.framework.Tools;
import com.renvovel.MelveVio;
import com.renvovel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class UploadImagePreview extends BaseActivity implements View.OnClickListener {

    private final static String KIWI_TAG = UploadImagePreview.class.getSimpleName();
    private Uri uri;
    /**
     * Path taken from the "rootFile" extra; when set, the task reads EXIF orientation from it
     * before trying the uri.
     */
    private String file;
    /**
     * Location of the saved upload: a file path below API 29, or the string form of what
     * createMediaStoreImage returns on API 29 and up.
     */
    private String mTmpFilePath = null;
    /**
     * Echoed back in the upload result, and on API 29 and up makes the task decode
     * MelveVio.cameraUriQ instead of uri.
     */
    private boolean isCamera = false;
    /**
     * Set only in onPostExecute, and only for a non-null decode result; stays null until then.
     */
    private Bitmap mCurrentBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        Log.e("instantiated in ", KIWI_TAG);
        setDefaultToolBar();
        setOnBackToolBar();
        ActionBarUtils.setTitle(this, getSupportActionBar(), null, android.R.color.white, true);
        ActionBarUtils.setSubTitle(this, getSupportActionBar(), getString(R.string.title_upload_photo_preview),
                android.R.color.white);
        // "rootFile" may be absent, leaving file null, which turns off the EXIF rotation branch in
        // the task.
        if (getIntent() != null) {
            uri = getIntent().getParcelableExtra("uri");
            isCamera = getIntent().getBooleanExtra("isCamera", false);
            file = getIntent().getStringExtra("rootFile");
        }

        // Must follow the extras read above, since init() checks uri and passes uri and file to
        // the task.
        init();
    }

    /**
     * Wires both buttons and starts one decode; with no uri it only shows a toast and the screen
     * stays without an image.
     */
    public void init() {
        ImageView imageView = findViewById(R.id.image);
        findViewById(R.id.cancelButton).setOnClickListener(this);
        findViewById(R.id.uploadButton).setOnClickListener(this);
        if (uri != null) {
            new BitmapWorkerTask(imageView, uri, file).execute();
        } else {
            Tools.toast(UploadImagePreview.this, getString(R.string.upload_error_exists));
        }
    }

    /**
     * Save the activity state when it's going to stop.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uri", uri);
        outState.putBoolean("isCamera", isCamera);
    }

    /**
     * Reload a saved state of the activity.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so the task started there already holds the intent's uri; restored
        // values affect later reads such as isCamera in the upload result.
        uri = savedInstanceState.getParcelable("uri");
        isCamera = savedInstanceState.getBoolean("isCamera");
    }

    /**
     * Request code 2 is what the caller's result callback receives; no "rootFile" extra is added
     * here, so previews opened this way skip EXIF rotation.
     */
    public static void open(Activity activity, Uri uri, boolean isCamera) {
        MelvevioUtils.startActivityForResultAnimated(activity,
                new Intent(activity, UploadImagePreview.class).putExtra("uri", uri).putExtra("isCamera", isCamera),
                2);
    }

    /**
     * Holds the ImageView through a WeakReference so a finished decode does not keep a destroyed
     * view alive; the decoded bitmap is handed back to the activity via mCurrentBitmap.
     */
    class BitmapWorkerTask extends AsyncTask<Void, Void, Bitmap> {

        // Decode image in background.
        private Uri uri = null;
        private final WeakReference<ImageView> imageViewReference;
        private String rootFile;

        public BitmapWorkerTask(ImageView imageView, Uri uri, String file) {
            imageViewReference = new WeakReference<>(imageView);
            this.uri = uri;
            if (!TextUtils.isEmpty(file)) {
                rootFile = file;
            }
        }

        /**
         * Opens a fresh stream on each call because decodeStream consumes it; the two-pass decode
         * below calls this twice. With inJustDecodeBounds set it returns null and only fills
         * outWidth and outHeight. The stream is closed in finally even when decoding throws.
         */
        private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
            InputStream in = getContentResolver().openInputStream(source);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // On API 29 and up the image is decoded at full size, with no downscaling and no EXIF
            // rotation. Camera shots are read from MelveVio.cameraUriQ instead of the passed uri.
            // Any exception yields null.
            if (Build.VERSION.SDK_INT >= 29) {
                if (isCamera) {
                    try {
                        uri = MelveVio.cameraUriQ.getValue();
                        return decode(uri, null);
                    } catch (Exception e) {
                        return null;
                    }
                } else {
                    try {
                        return decode(uri, null);
                    } catch (Exception e) {
                        return null;
                    }
                }
            } else {
                BitmapFactory.Options bmNewOptions = new BitmapFactory.Options();
                Bitmap scaledBitmap = null;
                int actualHeight = 0;
                int actualWidth = 0;
                Bitmap bm;
                int orientation = -1;
                // Stays true unless the fallback EXIF read from uri.getPath() below fails; it
                // decides whether rotation and scaling are applied at the end.
                boolean isExit = true;

                try {
                    // First pass reads only the dimensions, so no pixel memory is allocated for a
                    // possibly large image.
                    bmNewOptions.inJustDecodeBounds = true;
                    decode(uri, bmNewOptions);
                    actualHeight = bmNewOptions.outHeight;
                    actualWidth = bmNewOptions.outWidth;

                    // Target box of 612x816, a 3:4 portrait shape; images already inside it keep
                    // their size.
                    float maxHeight = 816.0f;
                    float maxWidth = 612.0f;
                    // The ratio is computed in floating point. For example, 3000x4000 gives 0.75
                    // and 4000x3000 gives about 1.33.
                    float imgRatio = (float) actualWidth / actualHeight;

                    // Example: 3000x4000 has ratio 0.75, giving width 612 and height 816.
                    // 4000x3000 has ratio 1.33, giving height 612/4000*3000 = 459 and width 612.
                    if (actualHeight > maxHeight || actualWidth > maxWidth) {
                        // A ratio below 0.75 is taller than the box shape, so height is pinned:
                        // 1000x2000 (ratio 0.5) becomes 816/2000*1000 = 408 wide by 816 high.
                        if (imgRatio < 0.75f) {
                            actualWidth = (int) (maxHeight / actualHeight * actualWidth);
                            actualHeight = (int) maxHeight;
                        } else if (imgRatio > 0.75f) {
                            // A ratio above 0.75 is wider than the box shape, so width is pinned
                            // to 612 and height follows the ratio.
                            actualHeight = (int) (maxWidth / actualWidth * actualHeight);
                            actualWidth = (int) maxWidth;
                        } else {
                            actualWidth = (int) maxWidth;
                            actualHeight = (int) maxHeight;
                        }
                    }

                    // bmNewOptions still holds the bounds from the first pass, which this call
                    // receives together with the target size.
                    bmNewOptions.inSampleSize = MediaUtils.calculateInSampleSize(bmNewOptions, actualWidth,
                            actualHeight);
                    bmNewOptions.inJustDecodeBounds = false;
                    bmNewOptions.inPurgeable = true;
                    bmNewOptions.inInputShareable = true;
                    bmNewOptions.inDither = true;
                    bmNewOptions.inTempStorage = new byte[16 * 1024];

                    // Second pass decodes pixels at the chosen sample size; afterwards outWidth
                    // and outHeight hold the subsampled size, which the steps below use.
                    bm = decode(uri, bmNewOptions);

                    scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);

                    // Ratios map the subsampled size onto the target: 1500x2000 decoded for a
                    // 612x816 target gives 612/1500 = 0.408 on both axes.
                    float ratioX = actualWidth / (float) bmNewOptions.outWidth;
                    float ratioY = actualHeight / (float) bmNewOptions.outHeight;
                    float middleX = actualWidth / 2.0f;
                    float middleY = actualHeight / 2.0f;

                    Matrix scaleMatrix = new Matrix();
                    scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

                    Canvas canvas = new Canvas(scaledBitmap);
                    canvas.setMatrix(scaleMatrix);
                    canvas.drawBitmap(bm, middleX - bm.getWidth() / 2, middleY - bm.getHeight() / 2,
                            new Paint(Paint.FILTER_BITMAP_FLAG));

                    // Collects the EXIF rotation first; the scale is added with preConcat further
                    // down.
                    Matrix matrix = new Matrix();

                    if (!TextUtils.isEmpty(rootFile)) {

                        // Read the orientation from the original file first, then fall back to the uri path.
                        boolean rootFailed;
                        try {
                            ExifInterface exif = new ExifInterface(rootFile);
                            // A missing orientation tag yields 1 (normal), which exifToDegrees
                            // turns into a 0-degree rotation.
                            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                            int rotate = exifToDegrees(orientation);
                            if (orientation != 0) {
                                matrix.preRotate(rotate);
                            }
                            rootFailed = false;
                        } catch (Exception e) {
                            rootFailed = true;
                        }

                        // Reached only when reading rootFile threw; the uri's path component is
                        // then tried as a file path.
                        if (rootFailed) {
                            try {
                                ExifInterface exif = new ExifInterface(uri.getPath());
                                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                                int rotate = exifToDegrees(orientation);
                                if (orientation != 0) {
                                    matrix.preRotate(rotate);
                                }
                                isExit = true;
                            } catch (Exception e) {
                                // A failed fallback makes the copy below skip both rotation and
                                // scaling.
                                isExit = false;
                            }
                        }

                    }

                    // With a rootFile and a readable EXIF source, the subsampled bitmap is rebuilt
                    // through scaleMatrix and the EXIF rotation, so 1500x2000 at 0.408 comes out
                    // near 612x816. Otherwise it is copied at its subsampled size.
                    if (!TextUtils.isEmpty(rootFile) && isExit) {
                        // preConcat applies the scale before the rotation, so for a 90-degree EXIF
                        // value 612x816 comes out as 816x612.
                        matrix.preConcat(scaleMatrix);
                        bm = Bitmap.createBitmap(bm, 0, 0, bmNewOptions.outWidth, bmNewOptions.outHeight, matrix, false);
                    } else {
                        bm = Bitmap.createBitmap(bm, 0, 0, bmNewOptions.outWidth, bmNewOptions.outHeight);
                    }

                    return bm;
                } catch (IOException exception) {
                    Log.e("ErrorPreviewGio", exception.toString());
                    return null;
                }
            }
        }

        /**
         * Once complete, see if ImageView is still around and
         * set bitmap.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The progress container is left visible whenever no image is shown: a null bitmap, or
            // a view that is gone. mCurrentBitmap is still set when the view is gone.
            View mProgressContainer = findViewById(R.id.progressContainer);
            if (imageViewReference != null && bitmap != null) {
                mCurrentBitmap = bitmap;
                ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                    mProgressContainer.setVisibility(View.GONE);
                } else {
                    mProgressContainer.setVisibility(View.VISIBLE);
                }
            } else {
                mProgressContainer.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Posts to the UI thread, so it can be called from doInBackground; it shows the string
         * resource msg, cancels the task with interruption and closes the activity.
         */
        public void cancel(final int msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Tools.toast(UploadImagePreview.this, getString(msg));
                    BitmapWorkerTask.this.cancel(true);
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Disables only the tapped button to stop repeated taps; the other button stays active.
        view.setEnabled(false);
        view.setClickable(false);
        if (view.getId() == R.id.cancelButton) {
            // The cancel path returns no data intent.
            setResult(Activity.RESULT_CANCELED, null);
            super.onBackPressed();
        } else if (view.getId() == R.id.uploadButton) {
            boolean isSucceeded = false;
            FileOutputStream out = null;
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29 and up the bitmap goes to a new MediaStore JPEG named "img" plus the
                // current millis, under the Pictures relative path with "temp" appended; success
                // is judged only by the returned string not containing "fail".
                mTmpFilePath = new StorangedUtils().createMediaStoreImage(
                        UploadImagePreview.this,
                        "img" + System.currentTimeMillis(),
                        StorangedUtils.Companion.getMIME_TYPE_IMAGE_JPEG(),
                        StorangedUtils.Companion.getRELATIVE_PATH_PICTURES() + "temp",
                        mCurrentBitmap).toString();
                isSucceeded = !mTmpFilePath.contains("fail");
            } else {
                // Below API 29 nothing is written without a decoded bitmap, so isSucceeded stays
                // false and the result path is empty.
                if (mCurrentBitmap != null) {
                    mTmpFilePath = new File(MelvevioUtils.getAppDirectory(), MediaUtils.getUniqueImageFilename())
                            .getAbsolutePath();
                    try {
                        out = new FileOutputStream(mTmpFilePath);
                        // JPEG at quality 90; compress returns false on failure, which also leaves
                        // the result path empty.
                        isSucceeded = mCurrentBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closed in finally so the stream is released whether or not compress
                        // threw.
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // The result is RESULT_OK even when saving failed, so the caller must treat an empty
            // "path" as failure.
            intent.putExtra("path", isSucceeded && !TextUtils.isEmpty(mTmpFilePath) ? mTmpFilePath : "");
            intent.putExtra("isFinalPath", true);
            intent.putExtra("isCamera", isCamera);
            setResult(Activity.RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    /**
     * Only the three plain rotations map to degrees; normal, undefined and mirrored orientations
     * all give 0.
     */
    public static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }
}
