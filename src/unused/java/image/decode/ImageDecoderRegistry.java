/*
 * Holds the decoder registry, array pool, content resolver and Glide header parser list handed in
 * at construction; it adds no behaviour of its own.
 */
package image.decode;

import android.content.ContentResolver;

import common.DocumentPagerAdapter;

import image.pool.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageDecoderRegistry {
    public final DecoderRegistry registry;
    public final ArrayPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    static {
        // The instance is discarded, so this only runs that constructor once when the class loads.
        new DocumentPagerAdapter(1);
    }

    public ImageDecoderRegistry(ArrayList parsers, DecoderRegistry registry, ArrayPool arrayPool, ContentResolver contentResolver) {
        this.registry = registry;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
