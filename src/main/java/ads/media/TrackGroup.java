/*
 * A group of track formats whose equals compares content and whose hash is computed lazily and
 * cached; indexOf looks formats up by identity instead.
 */
package ads.media;

import java.util.Arrays;

import ads.player.Format2;

public final class TrackGroup {
    public final int length;
    public final Format2[] formats;
    /**
     * Zero means not computed yet, so a group whose array hash really is 0 recomputes it on every
     * call; formats must not change after the first call.
     */
    public int hashCodeCache;
    
    public static final TrackGroup EMPTY = new TrackGroup();
    
    public TrackGroup(Format2... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
    
    public Format2 getFormat(int index) {
        return formats[index];
    }
    
    /**
     * Compares references, so a format that is equal to a stored one but a distinct object gives
     * -1.
     */
    public int indexOf(Format2 format) {
        for (int i = 0; i < length; i++) {
            if (formats[i] == format) {
                return i;
            }
        }
        return -1;
    }
    
    @Override
    public int hashCode() {
        if (hashCodeCache == 0) {
            hashCodeCache = Arrays.hashCode(formats);
        }
        return hashCodeCache;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackGroup.class != obj.getClass()) {
            return false;
        }
        
        TrackGroup other = (TrackGroup) obj;
        return length == other.length && Arrays.equals(formats, other.formats);
    }
}
