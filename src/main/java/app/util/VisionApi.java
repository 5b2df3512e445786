package app.util;

import app.model.VisionResponse;

import g.c.n_2;

import m.v;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface VisionApi {

  /**
   * Multipart POST with exactly one part, returned as a reactive stream of the parsed response.
   */
  @Multipart
  @POST("v1/vision/adult/detect")
  n_2<VisionResponse> detectAdult(@Part v.b body);
}
