/*
 * Immutable holder around an Android Image that exposes the image itself and forwards plane access
 * to it on each call.
 */
package app.geometry;

import android.media.Image;

public final class ImageWrapper {
    private final Image image;

    public ImageWrapper(Image image) {
        this.image = image;
    }

    public final Image getImage() {
        return image;
    }

    public final Image.Plane[] getPlanes() {
        return image.getPlanes();
    }
}
