/*
 * Non-instantiable Kotlin multi-file facade whose members come from StandardKtBase.
 */
package app.kotlin;

import kotlin.Metadata;

@Metadata(
    xi = 49,
    k = 4,
    mv = {1, 6, 0},
    d1 = {"kotlin/StandardKt__StandardKt", "kotlin/StandardKt__SynchronizedKt"}
)
public final class StandardKt extends StandardKtBase {
    private StandardKt() {
    }
}
