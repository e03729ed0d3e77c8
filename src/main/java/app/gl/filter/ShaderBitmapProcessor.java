package app.gl.filter;

import android.graphics.Bitmap;

/**
 * Gives a picture the look of a thermal camera: each pixel's brightness is looked up in an
 * "iron" colour map running black, blue, purple, red, orange, yellow to white.
 */
public class ShaderBitmapProcessor {

    /** Stops of the colour map, from cold to hot. */
    private static final int[] STOPS = {
            0xFF000000, 0xFF20008C, 0xFF8C00A0, 0xFFE0201E, 0xFFFF8C00, 0xFFFFE600, 0xFFFFFFFF
    };

    public static Bitmap applyColormap(Bitmap source) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // One int per pixel in ARGB.
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // Weighted brightness in 0..1; alpha is ignored, and every output pixel is opaque.
            float luminance = (0.299f * ((c >> 16) & 0xff) + 0.587f * ((c >> 8) & 0xff) + 0.114f * (c & 0xff)) / 255f;
            pixels[i] = colorAt(luminance);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    static int colorAt(float value) {
        // Out-of-range values are clamped to 0..1 and spread over the 6 gaps between stops. For
        // example, 0.5 gives position 3.0.
        float position = Math.max(0f, Math.min(1f, value)) * (STOPS.length - 1);
        // Capping the index at 5 makes 1.0, position 6, give index 5 with t = 1, which is exactly
        // the last stop, white.
        int index = Math.min((int) position, STOPS.length - 2);
        float t = position - index;
        int from = STOPS[index];
        int to = STOPS[index + 1];
        // Each channel is interpolated on its own. At t = 0 the result is exactly the lower stop.
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * t);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * t);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * t);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
