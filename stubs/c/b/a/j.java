// Stand-in for the image-loading library's request builder: shows the placeholder, then the
// drawable resource or the address's image (fetched and decoded off the main thread), or the error image.
package c.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class j<T> {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    /** The model: an image address (String) or a drawable resource id (Integer). */
    private Object model;
    /** Whether the model was set. */
    private boolean modelSet;

    private int placeholderId;
    private int errorId;
    private boolean centerCrop;

    j<T> model(Object model) {
        this.model = model;
        modelSet = true;
        return this;
    }

    /** The stand-in keeps no cache and applies no transformation, so options change nothing. */
    public j<T> a(c.b.a.s.f options) {
        return this;
    }

    public j<T> b(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    public j<T> a(int errorId) {
        this.errorId = errorId;
        return this;
    }

    public j<T> c() {
        centerCrop = true;
        return this;
    }

    public void a(final ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (modelSet && model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        final String url = modelSet && model instanceof String ? (String) model : "";
        if (url.isEmpty()) {
            showError(view);
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            final Bitmap bitmap = fetch(c.a.b.v.i.address(url));
            mainHandler.post(() -> {
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else {
                    showError(view);
                }
            });
        });
    }

    private void showError(ImageView view) {
        if (errorId != 0) {
            view.setImageResource(errorId);
        }
    }

    private static Bitmap fetch(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
