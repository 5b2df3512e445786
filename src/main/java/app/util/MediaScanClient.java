/*
 * Callback side of a media scan: once the connection opens it scans the holder's file path with no
 * MIME type, and when the scan ends it disconnects that same connection.
 */
package app.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

  public final ScanRequest holder;

  public MediaScanClient(ScanRequest holder) {
    this.holder = holder;
  }

  @Override
  public void onMediaScannerConnected() {
    this.holder.connection.scanFile(this.holder.filePath, null);
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
    this.holder.connection.disconnect();
  }
}
