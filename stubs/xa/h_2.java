// Bridge: minified name for coil's ImageRequest.Builder: c is the data (R8 turned data(x) into a field write), b() = crossfade(true), a() = build().
package xa;

import android.content.Context;

import coil.request.ImageRequest;

public final class h_2 {
    private final ImageRequest.Builder real;
    public Object c;

    public h_2(Context context) {
        this.real = new ImageRequest.Builder(context);
    }

    public h_2 b() {
        real.crossfade(true);
        return this;
    }

    public ImageRequest a() {
        return real.data(c).build();
    }
}
