package app.util;

import com.selvario.trot.shininsun.R;

import java.io.IOException;

import m.b0;
import m.t;
import m.z;

public final class KakaoAuthInterceptor implements t {

  public KakaoAuthInterceptor() {
  }

  @Override
  public b0 a(t.a chain) throws IOException {
    m.f0.g.f_2 realChain = (m.f0.g.f_2) chain;
    z originalRequest = realChain.f;
    z.a requestBuilder = new z.a(originalRequest);
    StringBuilder headerValue = new StringBuilder();
    headerValue.append("KakaoAK ");
    String appKey = ImageSaver.getInstance().context.getString(R.string.rest_api_kakao_app_key);
    headerValue.append(appKey);
    requestBuilder.a("Authorization", headerValue.toString());
    return realChain.b(requestBuilder.b(), realChain.b, realChain.c_4, realChain.d);
  }
}
