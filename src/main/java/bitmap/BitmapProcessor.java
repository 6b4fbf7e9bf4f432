package bitmap;

/**
 * Processing step a lazy-load image view may be given for its bitmaps; the views take it and
 * apply none, so it has no members.
 */
public interface BitmapProcessor {
}
