/*
 * Shared stateless OnReceiveContentViewBehavior that consumes nothing: it returns the incoming
 * content unchanged, leaving all of it to the caller's default handling, and throws on null.
 */
package app.view;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class ContentReceiveBehavior implements OnReceiveContentViewBehavior {
    public static final ContentReceiveBehavior INSTANCE = new ContentReceiveBehavior();

    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat content) {
        java.util.Objects.requireNonNull(content);
        return content;
    }
}
