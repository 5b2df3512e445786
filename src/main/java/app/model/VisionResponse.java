/*
 * Gson target whose result field is read from the JSON key result.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class VisionResponse {

  @SerializedName("result")
  public VisionResult result;
}
