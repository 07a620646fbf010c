/*
 * Turns alternating key/value arguments into a JSON object and POSTs it to base_url plus path on a
 * new thread. Gson parses the reply into the given Type, so a TypeToken can describe a generic
 * list. Both results and failures are posted back to the main looper.
 */
package com.bravonia.annuseducation;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Posts JSON to the server off the main thread; its answer, or a Toast, reaches a showing screen. */
public class Api {
  public interface Callback<T> {
    void done(T result);
  }

  private static final Gson GSON = new Gson();
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  public static <T> void call(Fragment fragment, String path, Type type, Callback<T> callback,
      Object... pairs) {
    Map<Object, Object> body = new HashMap<>();
    // Keys and values alternate, so ("user", id, "state", s) becomes {user: id, state: s}; an odd
    // count throws here, on the caller's thread.
    for (int i = 0; i < pairs.length; i += 2) body.put(pairs[i], pairs[i + 1]);
    // Read before the thread starts, while the fragment is still attached.
    String url = fragment.getString(R.string.base_url) + path;
    new Thread(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Enabling output makes HttpURLConnection send the request as a POST.
        connection.setDoOutput(true);
        try (Writer writer = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8)) {
          GSON.toJson(body, writer);
        }
        boolean ok = connection.getResponseCode() == 200;
        try (Reader reader = new InputStreamReader(ok ? connection.getInputStream()
            : connection.getErrorStream(), StandardCharsets.UTF_8)) {
          // Any status but 200 is a failure, and the "error" value of the error body becomes the
          // Toast text.
          if (!ok) throw new IOException(String.valueOf(GSON.fromJson(reader, Map.class).get("error")));
          Object result = GSON.fromJson(reader, type);
          MAIN.post(() -> {
            // Checked on the main thread, so a late reply never touches a view that has been
            // unbound.
            if (fragment.getView() != null) callback.done((T) result);
          });
        }
      } catch (IOException | RuntimeException e) {
        MAIN.post(() -> {
          if (fragment.getView() != null) {
            Toast.makeText(fragment.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
          }
        });
      }
    }).start();
  }
}
