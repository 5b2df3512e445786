/*
 * Retrofit endpoint that posts one multipart part to the adult detection path and emits the parsed
 * VisionResponse.
 */
package app.util;

import app.model.VisionResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface VisionApi {

  @Multipart
  @POST("v1/vision/adult/detect")
  Observable<VisionResponse> detectAdult(@Part MultipartBody.Part body);
}
