package app.photo;

/**
 * One photo of a loaded list (app.image.BitmapCallback hands a list of them on with a bitmap).
 */
public class PhotoInfo {
}
