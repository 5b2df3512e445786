/*
 * Each method starts work for the NewPostActivity it holds and reports the outcome back through
 * the view's methods. getUser decides who is posting and calls submitWithImage. onImageSelected
 * posts the chosen file to the vision API, and onImageCropped stores the cropped file under the
 * user's id and passes the stored path to submitPost. Each network step opens a progress dialog
 * that both its success handler and its error handler dismiss.
 */
package shared.app.trot.ui.main.post;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import app.model.User;
import app.model.VisionResponse;
import app.post.fragment.NewPostCallbacks;
import app.post.fragment.SignInResultForwarder;
import app.storage.UploadAction;
import app.util.DialogUtils;
import app.util.FirestoreUtil;
import app.util.KakaoAuthInterceptor;
import app.util.StorageUtil;
import app.util.VisionApi;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseAuth;
import com.gun0912.tedpermission.PermissionListener;
import com.selvario.trot.ui.main.post.NewPostActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Action1;

/**
 * Presenter of the new-post screen: finds the user, checks a photo with the vision API and
 * uploads it to Storage, handing each result to the view.
 */
public final class NewPostPresenterImpl implements NewPostCallbacks {

    /**
     * Base address of the vision API; the system property kakao.api.url points runs and tests at a
     * local server.
     */
    public static String visionApiBaseUrl = System.getProperty("kakao.api.url", "https://dapi.kakao.com/");

    /**
     * The activity serves both as the Context for toasts and progress dialogs and as the receiver
     * of results.
     */
    public final NewPostActivity view;

    /**
     * Granting needs no action here. A denial shows a short toast with the list of denied
     * permissions appended to a fixed message.
     */
    public final PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
            Toast.makeText(view, "권한이 거부되었습니다.\n" + deniedPermissions, Toast.LENGTH_SHORT).show();
        }
    };

    public NewPostPresenterImpl(NewPostActivity view) {
        this.view = view;
    }

    public Context getContext() {
        return view;
    }

    /**
     * The user the screen knows from UserInfo, else the signed-in account's user from Firestore,
     * which is also published as UserInfo.
     */
    @Override
    public void getUser() {
        // A user the screen already holds skips both the auth lookup and the Firestore read.
        if (view.currentUser != null) {
            view.submitWithImage(view.currentUser);
            return;
        }
        // With no signed-in account nothing calls back, so submitWithImage does not run.
        FirebaseUser account = FirebaseAuth.getInstance().getCurrentUser();
        if (account != null) {
            FirestoreUtil.INSTANCE.fetchUser(account.getUid(), new Function1<User, Unit>() {
                @Override
                public Unit invoke(User user) {
                    SignInResultForwarder.INSTANCE.invoke(user);
                    view.submitWithImage(user);
                    // Function1<User, Unit> is the Kotlin callback type, so the Java
                    // implementation must return Unit.INSTANCE.
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /** Sends the photo to the vision API; its scores go to showAnalysisResult. */
    @Override
    public void onImageSelected(Uri selectedImageURI) {
        // A new Retrofit client is built for every selection from the current visionApiBaseUrl, so
        // a change to that static field takes effect on the next call. Every request of this
        // client passes through KakaoAuthInterceptor.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(visionApiBaseUrl)
                .client(new OkHttpClient.Builder().addInterceptor(new KakaoAuthInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        File file = new File(selectedImageURI.getPath());
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        // The dialog opens before the request, and both consumers close it, so it does not stay up
        // after a success or an error.
        final ProgressDialog dialog = DialogUtils.createProgressDialog(view);
        // The request runs on the io scheduler and both consumers run on the main thread, where
        // the view may be touched. Adding the Disposable to the view's composite lets disposing
        // that composite cancel this call together with the view's other subscriptions.
        view.compositeDisposable.getValue().add(retrofit.create(VisionApi.class).detectAdult(image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VisionResponse>() {
                    @Override
                    public void accept(VisionResponse response) {
                        dialog.dismiss();
                        view.showAnalysisResult(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        dialog.dismiss();
                        view.showError(error.getMessage());
                    }
                }));
    }

    /** Uploads the photo under images/ in Storage; its path goes to submitPost. */
    @Override
    public void onImageCropped(Uri croppedImageURI, User user) {
        final ProgressDialog dialog = DialogUtils.createProgressDialog(view);
        // Example: for a user whose id is u1 and a cropped URI ending in crop.jpg, the path is
        // images/u1/crop.jpg.
        String path = "images/" + user.getId() + "/" + croppedImageURI.getLastPathSegment();
        // UploadAction emits a String path, which becomes submitPost's argument. An error closes
        // the dialog and shows its message instead.
        Observable.create(new UploadAction(StorageUtil.INSTANCE.getStorageRef(path), croppedImageURI))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String imagePath) {
                        dialog.dismiss();
                        view.submitPost(imagePath);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        dialog.dismiss();
                        view.showError(error.getMessage());
                    }
                });
    }
}
