package media.extractor;

import ads.player.Extractor;

/** Creates arrays of {@link Extractor} instances. */
public interface ExtractorsFactory {

  /**
   * Returns an array of new {@link Extractor} instances.
   *
   * @return An array of new {@link Extractor} instances.
   */
  Extractor[] createExtractors();

}
