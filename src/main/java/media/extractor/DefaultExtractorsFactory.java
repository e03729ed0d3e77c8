package media.extractor;

import java.lang.reflect.Constructor;
import java.util.Collections;

import ads.player.AdResult;
import ads.player.Ac3Extractor;
import ads.player.AdtsExtractor;
import ads.player.AmrExtractor;
import ads.player.EbmlReader;
import ads.player.Extractor;
import ads.player.FlvExtractor;
import ads.player.MatroskaExtractor;
import ads.player.Mp4Extractor;
import ads.player.OggExtractor;
import ads.player.TimestampAdjuster;
import ads.player.TrackSideloader;
import ads.player.TsExtractor;
import ads.player.UserNavigator;
import ads.player.WavExtractor;

/**
 * An {@link ExtractorsFactory} that provides the built-in extractors, plus the FLAC extension
 * extractor when that extension is on the classpath.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

  public static final Constructor<? extends Extractor> FLAC_EXTRACTOR_CONSTRUCTOR;

  public int mp4Flags;
  public int fragmentedMp4Flags;
  public int tsMode;
  public int mp3Flags = 1;
  public int adtsFlags;

  static {
    Constructor<? extends Extractor> flacConstructor = null;
    try {
      flacConstructor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
          .asSubclass(Extractor.class).getConstructor();
    } catch (ClassNotFoundException | NoSuchMethodException e) {
      // The FLAC extension is not available.
    }
    FLAC_EXTRACTOR_CONSTRUCTOR = flacConstructor;
  }

  /**
   * Sets flags for {@link Ac3Extractor} instances created by the factory.
   *
   * @param flags The flags to use.
   * @return The factory, for convenience.
   */
  public synchronized DefaultExtractorsFactory setFragmentedMp4Flags(int flags) {
    this.fragmentedMp4Flags = flags;
    return this;
  }

  /**
   * Sets flags for {@link FlvExtractor} instances created by the factory.
   *
   * @param flags The flags to use.
   * @return The factory, for convenience.
   */
  public synchronized DefaultExtractorsFactory setMp4Flags(int flags) {
    this.mp4Flags = flags;
    return this;
  }

  /**
   * Sets flags for {@link Mp4Extractor} instances created by the factory.
   *
   * @param flags The flags to use.
   * @return The factory, for convenience.
   */
  public synchronized DefaultExtractorsFactory setMp3Flags(int flags) {
    this.mp3Flags = flags;
    return this;
  }

  /**
   * Sets flags for {@link MatroskaExtractor} instances created by the factory.
   *
   * @param flags The flags to use.
   * @return The factory, for convenience.
   */
  public synchronized DefaultExtractorsFactory setAdtsFlags(int flags) {
    this.adtsFlags = flags;
    return this;
  }

  /**
   * Sets the mode for {@link TrackSideloader} instances created by the factory.
   *
   * @param flags The mode to use.
   * @return The factory, for convenience.
   */
  public synchronized DefaultExtractorsFactory setTsMode(int flags) {
    this.tsMode = flags;
    return this;
  }

  // ExtractorsFactory implementation.

  @Override
  public synchronized Extractor[] createExtractors() {
    Extractor[] extractors = new Extractor[11 + (FLAC_EXTRACTOR_CONSTRUCTOR == null ? 0 : 1)];

    Object defaultFlags = MatroskaExtractor.DEFAULT_FLAGS;
    int adtsFlags = this.adtsFlags;
    Extractor e0 = new MatroskaExtractor(new EbmlReader(),  adtsFlags);
    extractors[0] = e0;

    int e3Flags = FlvExtractor.DEFAULT_FLAGS;
    int mp4Flags = this.mp4Flags;
    Extractor e2 = new FlvExtractor(mp4Flags, null, null);
    extractors[1] = e2;

    Extractor e4 = new AdtsExtractor();
    extractors[2] = e4;

    int fragmentedMp4Flags = this.fragmentedMp4Flags;
    Extractor e5 = new Ac3Extractor(fragmentedMp4Flags, -9223372036854775807L);
    extractors[3] = e5;

    Extractor e6 = new AmrExtractor(0L);
    extractors[4] = e6;

    Extractor e7 = new UserNavigator(0L);
    extractors[5] = e7;

    int mp3Flags = this.mp3Flags;
    int tsFlags2 = this.tsMode;
    Extractor e8 = new Mp4Extractor( mp3Flags, new TimestampAdjuster(0L), new TrackSideloader( tsFlags2,  Collections.emptyList()));
    extractors[6] = e8;


    Extractor e9 = new OggExtractor();
    extractors[7] = e9;

    Extractor e10 = new WavExtractor();
    extractors[8] = e10;

    Extractor e1 = new TsExtractor( new TimestampAdjuster(0L));
    extractors[9] = e1;

    Extractor e11 = new AdResult();
    extractors[10] = e11;

    if (FLAC_EXTRACTOR_CONSTRUCTOR != null) {
      try {
        Extractor e12 = (Extractor) FLAC_EXTRACTOR_CONSTRUCTOR.newInstance();
        extractors[11] = e12;
      } catch (Exception e) {
        throw new IllegalStateException("Unexpected error creating FLAC extractor", e);
      }
    }
    return extractors;
  }
}
