/*
 * OkHttp interceptor that rebuilds each request it sees with an Authorization header of the
 * KakaoAK scheme followed by an app key from string resources.
 */
package app.util;

import com.selvario.trot.shininsun.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class KakaoAuthInterceptor implements Interceptor {

  public KakaoAuthInterceptor() {
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request originalRequest = chain.request();
    Request.Builder requestBuilder = originalRequest.newBuilder();
    // The key is read through ImageSaver's context, so ImageSaver.init must run before the first
    // request or getInstance throws.
    String appKey = ImageSaver.getInstance().context.getString(R.string.rest_api_kakao_app_key);
    requestBuilder.addHeader("Authorization", "KakaoAK " + appKey);
    return chain.proceed(requestBuilder.build());
  }
}
