// Stand-in for the image-loading library's request manager: starts a load builder for an image
// address or a drawable resource.
package c.b.a;

import android.graphics.drawable.Drawable;

public class RequestManager {

    public j<Drawable> a(String url) {
        return f().model(url);
    }

    public j<Drawable> a(Integer resourceId) {
        return f().model(resourceId);
    }

    public j<Drawable> f() {
        return new j<>();
    }
}
