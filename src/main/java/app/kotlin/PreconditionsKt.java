/*
 * Non-instantiable Kotlin multi-file facade (metadata kind 4) over the assertion and precondition
 * parts. Its members come from PreconditionsKtBase.
 */
package app.kotlin;

import kotlin.Metadata;

@Metadata(
    xi = 49,
    k = 4,
    mv = {1, 6, 0},
    d1 = {"kotlin/PreconditionsKt__AssertionsJVMKt", "kotlin/PreconditionsKt__PreconditionsKt"}
)
public final class PreconditionsKt extends PreconditionsKtBase {
    private PreconditionsKt() {
    }
}
