/*
 * Checks active network connectivity through the context's connectivity service, and reads an HTTP
 * connection's response body into a byte array.
 */
package app.events;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class NetworkHelper extends AppHelper {

  protected NetworkHelper() {
    super(null);
  }

  @Override
  public final boolean isDisabled() {
    return false;
  }

  public final boolean isNetworkConnected() {
    this.ensureInitialized();
    ConnectivityManager manager = (ConnectivityManager)this.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = null;
    if (manager != null) {
      // A SecurityException gives false, the same as a missing service or no active network.
      try {
        info = manager.getActiveNetworkInfo();
      } catch (SecurityException ignored) {
      }
    }

    boolean connected;
    if (info != null && info.isConnected()) {
      connected = true;
    } else {
      connected = false;
    }

    return connected;
  }

  public static byte[] readStream(HttpURLConnection connection) throws IOException {
    ByteArrayOutputStream output = null;
    InputStream input = null;
    try {
      output = new ByteArrayOutputStream();
      input = connection.getInputStream();
      byte[] buffer = new byte[1024];

      int read;
      // Copies in 1024-byte chunks until read returns end of stream (-1) or zero.
      while ((read = input.read(buffer)) > 0) {
        output.write(buffer, 0, read);
      }

      buffer = output.toByteArray();
      return buffer;
    } finally {
      // Only the input stream is closed. If getInputStream throws, nothing was opened and the
      // exception propagates.
      if (input != null) {
        input.close();
      }
    }
  }
}
