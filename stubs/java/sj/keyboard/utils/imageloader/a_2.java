// Stands in for the emoticon keyboard library's ImageLoader (icons by URI).
package sj.keyboard.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.io.IOException;

public class a_2 {
    private static a_2 instance;
    private final Context context;

    private a_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2(context);
        }
        return instance;
    }

    /** Shows a drawable:// icon, found by name among mipmaps, then drawables. */
    public void a(String uri, ImageView imageView) throws IOException {
        String name = ImageBase.Scheme.DRAWABLE.crop(uri);
        if (name == null) {
            throw new IOException("Unsupported icon uri: " + uri);
        }
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        if (id == 0) {
            throw new IOException("No icon named " + name);
        }
        imageView.setImageResource(id);
    }
}
