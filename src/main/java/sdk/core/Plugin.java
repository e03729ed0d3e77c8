/*
 * Base of the service interfaces here: each plugin reports its name and its version.
 */
package sdk.core;

public interface Plugin {
  String getName();

  String getVersion();
}
