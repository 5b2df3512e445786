package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Scores of the adult image check, each between 0 and 1; Gson fills them from the JSON keys.
 */
public class VisionResult {

  @SerializedName("adult")
  private double adult;

  @SerializedName("normal")
  private double normal;

  @SerializedName("soft")
  private double soft;

  public final double getAdult() {
    return this.adult;
  }

  public final double getNormal() {
    return this.normal;
  }

  public final double getSoft() {
    return this.soft;
  }
}
