/*
 * Mutable bundle shared by ImageSaver.scanFile and MediaScanClient: the context, client,
 * connection and path to scan, all filled before connect.
 */
package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class ScanRequest {

  public Context context;

  public MediaScannerConnection.MediaScannerConnectionClient client;

  public MediaScannerConnection connection;

  public String filePath;

  public ScanRequest(Context context) {
    this.context = context;
  }
}
