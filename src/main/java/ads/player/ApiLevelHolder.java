/*
 * Empty final class with no members, annotated as targeting API level 16.
 */
package ads.player;

import android.annotation.TargetApi;

@TargetApi(16)
public final class ApiLevelHolder {
}
