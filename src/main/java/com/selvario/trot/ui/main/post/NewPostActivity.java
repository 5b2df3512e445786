/*
 * Runs the screen for writing a post. onCreate builds the presenter, requests storage permission,
 * wires the submit, photo, confirm and close buttons, and sets up a banner ad. A cropped image
 * from onActivityResult is stored in selectedImageUri and handed to the presenter; its analysis
 * comes back through showAnalysisResult, which keeps or clears that image. submitWithImage passes
 * the image and user to the presenter, while submitPost writes a Post to Firestore, clears the
 * form and starts an interstitial whose close or failure finishes the activity. currentUser is fed
 * by a UserInfo subscription held from onStart to onStop.
 */
package com.selvario.trot.ui.main.post;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.post.fragment.BatchCompleteListener;
import app.post.fragment.CloseClickListener;
import app.post.fragment.ConfirmClickListener;
import app.post.fragment.NewPostCallbacks;
import app.post.fragment.NewPostPresenter;
import app.post.fragment.PickImageClickListener;
import app.post.fragment.SubmitClickListener;
import shared.app.trot.ui.main.post.NewPostPresenterImpl;
import app.trot.core.ui.base.BaseActivity;
import app.bus.Subjects;
import app.bus.UserInfo;
import shared.app.trot.model.Post;
import app.model.User;
import app.model.VisionResponse;
import app.model.VisionResult;
import shared.common.util.collection.ArrayUtils;

import com.admixer.ads.AdInfo;
import com.admixer.ads.AdView;
import com.admixer.ads.InterstitialAd;
import com.admixer.ads.InterstitialAdListener;
import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.wallpaper.WallPaperMainActivity;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.theartofdev.edmodo.cropper.CropImage;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class NewPostActivity extends BaseActivity implements NewPostPresenter, InterstitialAdListener {
    public static final String TAG = NewPostActivity.class.getSimpleName();
    public static String inputHint = "내용을 입력해주세요.";

    /**
     * Set at the end of onCreate; the click listeners and the crop result reach it through
     * getPresenter, so it stays null until onCreate has run past the permission request.
     */
    public NewPostCallbacks presenter;
    /**
     * Created on first getValue; it holds the user subscription and is disposed in onDestroy, so
     * it lives as long as the activity.
     */
    public final Lazy<CompositeDisposable> compositeDisposable = LazyKt.lazy(CompositeDisposableInitializer.INSTANCE);
    /**
     * Non-null only while an interstitial started by submitPost is live; it keeps a second submit
     * from starting another ad, and it is cleared when the ad closes or the activity is destroyed.
     */
    public InterstitialAd interstitialAd;
    public final Lazy<FirebaseFirestore> firestore = LazyKt.lazy(FirestoreInitializer.INSTANCE);
    /**
     * Set from a successful crop result and cleared by resetPhotoSelection; submitWithImage
     * refuses to submit while it is null, and showAnalysisResult displays it.
     */
    public Uri selectedImageUri;
    /**
     * Last non-null user delivered by the UserInfo subscription; it is kept across onStop, and
     * submitPost skips the Firestore write while it is still null.
     */
    public User currentUser;
    /**
     * Kept so onStop can remove exactly the subscription made in the matching onStart.
     */
    public Disposable userSubscription;
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_post);
        // The presenter gets this activity as its view; its context and permission listener drive
        // the request below.
        NewPostPresenterImpl newPresenter = new NewPostPresenterImpl(this);

        // Request storage permissions through TedPermission
        Context context = newPresenter.getContext();
        String closeText = context.getString(R.string.tedpermission_close);
        String confirmText = context.getString(R.string.tedpermission_confirm);
        PermissionListener permissionListener = newPresenter.permissionListener;
        String deniedMessage = newPresenter.getContext().getString(R.string.grant_permissions_settings);
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Both checks throw out of onCreate; the listener must already be set by the presenter,
        // and the permission array here always has two entries.
        if (permissionListener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        }
        if (ArrayUtils.isEmpty(permissions)) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }
        // Below API 23 storage permissions are granted at install, so the listener is called at
        // once and no activity is started.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionListener.onPermissionGranted();
        } else {
            Intent intent = new Intent(context, TedPermissionActivity.class);
            intent.putExtra("permissions", permissions);
            intent.putExtra("rationale_title", (CharSequence) null);
            intent.putExtra("rationale_message", (CharSequence) null);
            intent.putExtra("deny_title", (CharSequence) null);
            intent.putExtra("deny_message", (CharSequence) deniedMessage);
            intent.putExtra("package_name", context.getPackageName());
            intent.putExtra("setting_button", true);
            intent.putExtra("denied_dialog_close_text", (CharSequence) closeText);
            intent.putExtra("rationale_confirm_text", (CharSequence) confirmText);
            intent.putExtra("setting_button_text", (CharSequence) null);
            intent.putExtra("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            // The listener does not travel in the Intent; it is pushed onto the static stack,
            // created on first use, before startActivity so that it is in place when the
            // permission screen starts.
            if (TedPermissionActivity.permissionListenerStack == null) {
                TedPermissionActivity.permissionListenerStack = new ArrayDeque<>();
            }
            TedPermissionActivity.permissionListenerStack.push(permissionListener);
            context.startActivity(intent);
            // Each permission is recorded as already requested.
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                // Keys take the form IS_FIRST_REQUEST_android.permission.READ_EXTERNAL_STORAGE
                // with the value false; apply writes them asynchronously, one edit per permission.
                context.getSharedPreferences("PREFS_NAME_PERMISSION", MODE_PRIVATE).edit()
                        .putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
            }
        }
        // Assigned only after the permission request has started, so an exception thrown above
        // leaves presenter null.
        presenter = newPresenter;

        ((Button) findCachedViewById(R.id.fabSubmitPost)).setOnClickListener(new SubmitClickListener(this));
        ((ImageView) findCachedViewById(R.id.selectPhotoImageView)).setOnClickListener(new PickImageClickListener(this));
        ((Button) findCachedViewById(R.id.searchButton)).setOnClickListener(new ConfirmClickListener(this));
        ((ImageView) findCachedViewById(R.id.closeImageView)).setOnClickListener(new CloseClickListener(this));

        AdInfo adInfo = new AdInfo("YOUR_ADMIXER_BANNER_KEY");
        adInfo.setMaxRetryCountInSlot(-1);
        ((AdView) findCachedViewById(R.id.adView)).setAdInfo(adInfo, this);
        adInfo.setAdapterAdInfo("admob", "adSize", "SMART_BANNER");
        adInfo.setAdapterAdInfo("cauly", "bannerHeight", "Fixed_50");
        adInfo.setAdapterAdInfo("facebook", "adSize", "BANNER_HEIGHT_50");
    }

    @Override
    public void onDestroy() {
        // The interstitial is stopped before super.onDestroy, and the field is cleared just as
        // onInterstitialAdClosed clears it.
        if (interstitialAd != null) {
            interstitialAd.stopInterstitial();
            interstitialAd = null;
        }
        super.onDestroy();
        // Also ends a vision check still running.
        compositeDisposable.getValue().dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
        Observable<UserInfo> userEvents = Subjects.stateSubject.ofType(UserInfo.class);
        // Events whose user is null are ignored, so currentUser keeps the last real user; errors
        // only print a stack trace through ErrorLogger.
        Disposable disposable = userEvents.subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo event) {
                User user = event.user;
                if (user != null) {
                    NewPostActivity.this.currentUser = user;
                }
            }
        }, ErrorLogger.INSTANCE);
        // Added to the composite so onStop can remove it, and so the dispose in onDestroy covers
        // it as well.
        compositeDisposable.getValue().add(disposable);
        userSubscription = disposable;
    }

    @Override
    public void onStop() {
        // Removing disposes the subscription made in onStart; the next onStart subscribes again
        // and gets the latest user.
        compositeDisposable.getValue().remove(userSubscription);
        super.onStop();
    }

    @Override
    public void submitWithImage(User user) {
        Uri uri = selectedImageUri;
        if (uri == null) {
            Toast.makeText(this, "이미지를 등록하세요", Toast.LENGTH_SHORT).show();
        } else {
            getPresenter().onImageCropped(uri, user);
        }
    }

    @Override
    public void submitPost(String imageUrl) {
        User user = currentUser;
        if (user != null) {
            EditText fieldBody = (EditText) findCachedViewById(R.id.fieldBody);
            String body = fieldBody.getText().toString();
            WriteBatch batch = firestore.getValue().batch();
            // the remaining post fields keep their defaults
            Post post = new Post(getSubjectId(), user.getUsername(), body, imageUrl);
            // document() with no path gives a new document with a generated ID in the post
            // collection, so each submit adds a post rather than overwriting one.
            DocumentReference newPostDocRef = firestore.getValue().collection("post").document();
            batch.set(newPostDocRef, post);
            // Completion goes to BatchCompleteListener; the screen does not wait for the write.
            batch.commit().addOnCompleteListener(BatchCompleteListener.INSTANCE);
        }
        ((EditText) findCachedViewById(R.id.fieldBody)).setText("");
        resetPhotoSelection();
        // Only one interstitial at a time: while the field is set, a further submit still writes
        // the post but starts no ad, and so does not finish the screen.
        if (interstitialAd == null) {
            AdInfo adInfo = new AdInfo("YOUR_ADMIXER_INTERSTITIAL_KEY");
            adInfo.setInterstitialTimeout(0);
            adInfo.setMaxRetryCountInSlot(-1);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdInfo(adInfo, this);
            if (interstitialAd != null) {
                interstitialAd.setInterstitialAdListener(this);
            }
            if (interstitialAd != null) {
                interstitialAd.startInterstitial();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult:" + requestCode + ":" + resultCode + ":" + data);

        // 203: crop image request, 204: crop error result
        if (requestCode == 203) {
            CropImage.ActivityResult result;
            if (data != null) {
                result = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            } else {
                result = null;
            }
            // On success the cropped URI is stored before the presenter hears of it, so the later
            // analysis result and submit use this same URI; any other result code besides 204
            // changes nothing.
            if (resultCode == RESULT_OK) {
                selectedImageUri = result.getUri();
                getPresenter().onImageSelected(result.getUri());
            } else if (resultCode == 204) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void showAnalysisResult(VisionResponse response) {
        VisionResult result = response.result;
        String message;
        if (result.getAdult() > result.getNormal() && result.getAdult() > result.getSoft()) {
            message = "성인 이미지일 확률이 " + (result.getAdult() * 100) + "% 입니다. 적용 할 수 없습니다.";
        } else if (result.getSoft() > result.getNormal() && result.getSoft() > result.getAdult()) {
            message = "노출이 포함된 이미지일 확률이 " + (result.getSoft() * 100) + "% 입니다. 적용 할 수 없습니다.";
        } else {
            message = "일반적인 이미지일 확률이 " + (result.getNormal() * 100) + "% 입니다.";
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        // Acceptance uses only the normal score, apart from the message: normal 0.6 keeps and
        // shows the image, while normal 0.5 with adult 0.3 and soft 0.2 shows the normal message
        // but still resets the selection, as does exactly 0.55.
        if (result.getNormal() > 0.55) {
            ((RelativeLayout) findCachedViewById(R.id.tutorialRelativeLayout)).setVisibility(View.GONE);
            ((ImageView) findCachedViewById(R.id.selectPhotoImageView)).setVisibility(View.VISIBLE);
            ((ImageView) findCachedViewById(R.id.resultImageView)).setImageURI(selectedImageUri);
        } else {
            resetPhotoSelection();
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Caches each lookup by ID for the life of the activity; a lookup that finds no view stores
     * null, which reads back as a miss, so findViewById runs again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public NewPostCallbacks getPresenter() {
        return presenter;
    }

    /**
     * Clearing the URI makes submitWithImage refuse until a new crop arrives, and resource 0
     * empties the result image.
     */
    public final void resetPhotoSelection() {
        selectedImageUri = null;
        ((RelativeLayout) findCachedViewById(R.id.tutorialRelativeLayout)).setVisibility(View.VISIBLE);
        ((ImageView) findCachedViewById(R.id.selectPhotoImageView)).setVisibility(View.VISIBLE);
        ((ImageView) findCachedViewById(R.id.resultImageView)).setImageResource(0);
    }

    public final void openWallPaper() {
        // Starts the wallpaper screen in a new task with the app's name string as an extra; this
        // activity stays open.
        Intent intent = new Intent(getApplicationContext(), WallPaperMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(
                "GAME_INFO_NAME",
                getString(R.string.app_origin_name)
        ); //데이터 추가하기
        startActivity(intent); // 액티비티 실행하기
    }

    @Override
    public void onInterstitialAdFailedToReceive(int errorCode, String errorMessage, InterstitialAd ad) {
        // A failed ad load closes the screen at once, the same end as a closed ad.
        finish();
    }

    @Override
    public void onInterstitialAdClosed(InterstitialAd ad) {
        interstitialAd = null;
        finish();
    }

    @Override
    public void onInterstitialAdShown(String adapterName, InterstitialAd ad) {
    }

    @Override
    public void onInterstitialAdReceived(String adapterName, InterstitialAd ad) {
    }

    @Override
    public void onLeftClicked(String adapterName, InterstitialAd ad) {
    }

    @Override
    public void onRightClicked(String adapterName, InterstitialAd ad) {
        // A right click also ends the screen, after a toast naming the callback.
        Toast.makeText(this, "onRightClicked", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_post_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled here, by opening the wallpaper screen; every other item
        // goes to the superclass.
        if (item.getItemId() != R.id.action_search) {
            return super.onOptionsItemSelected(item);
        }
        openWallPaper();
        return true;
    }

    @Override
    public void onPause() {
        ((AdView) findCachedViewById(R.id.adView)).onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AdView) findCachedViewById(R.id.adView)).onResume();
    }
}
