/*
 * Empty interface marked RestrictTo LIBRARY, so lint flags its use outside its own library.
 */
package app.path;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface LibraryScope {
}
