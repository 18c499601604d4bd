/*
 * Renders a checklist as a card and exposes thin public functions that forward their arguments to
 * other implementations. ChecklistCard counts finished items for a header, then builds one row per
 * CheckItem. Each row's modifier carries a lambda that calls onCheckItemLine, which sends the
 * item's line to the onToggle callback.
 */
package `fun`.harshit.keelnotes.ui

import C0.k_2
import C1.P0_2
import C1.P1_2
import C1.f2_2
import C1.h1_2
import C1.l1_2
import C1.x1_2
import I.T1_2
import R1.c_2
import X.b_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import e0.B_2
import `fun`.harshit.keelnotes.data.CheckItem

fun onTitleChanged(state: L.j0_2, value: String) = onTitleChangedImpl(state, value)

fun formatGapRecompose(changed: Int, composer: L.m_2, flags: Int) = formatGapRecomposeImpl(changed, composer, flags)

fun onCheckItemLine(onToggle: c_2, item: CheckItem) = checklistLineChanged(onToggle, item)

private fun checklistLineChanged(onToggle: c_2, item: CheckItem) {
    // The callback receives item.line rather than the item itself, so items are identified by that
    // value.
    onToggle.invoke(item.line)
}

@Composable
private fun ChecklistCard(list: List<CheckItem>, onToggle: c_2) {
    // For three items with two done, completed is 2 and the header reads "2 of 3 done". An empty
    // list gives "0 of 0 done".
    val completed = list.count { it.done }
    val fillWidth = X.q_2.Companion.i(androidx.compose.foundation.layout.c_2.a)
    val dark = P1_2.a().b
    // Surface colour for tone level 0
    val cardColor = when (U.a_2.v(0, 0, 2)) {
        // When v returns 0, the colour is always .e. When it returns 1, .k is used only if dark is
        // set. Any other result blends .k and .g at 0.065 when dark is set, and uses .c otherwise.
        0 -> P1_2.a().e
        1 -> if (dark) P1_2.a().k else P1_2.a().e
        else -> if (dark) e0.l0_2.o(0.065f, P1_2.a().k, P1_2.a().g) else P1_2.a().c
    }
    Column(
        modifier = androidx.compose.foundation.layout.a_2.i(
            androidx.compose.foundation.a_2.a(fillWidth, cardColor, C1.l_2.a()),
            C1.n_2.b(),
            C1.n_2.c()
        )
    ) {
        // Header: progress ring with a done/total summary
        Row(
            modifier = fillWidth,
            horizontalArrangement = s.l_2.g(C1.n_2.c()),
            verticalAlignment = b_2.l
        ) {
            ProgressRing(P0_2.P(completed, list.size))
            T1_2.b(
                text = "$completed of ${list.size} done",
                modifier = s.a0_2.a(X.q_2.Companion, 1.0f),
                style = P0_2.I().k
            )
        }
        // Rows follow list order. Two items sharing a line value give two rows that report the
        // same line.
        for (item in list) {
            // The lambda captures this iteration's item, so each row reports its own line. The
            // label flips with the item's current done state.
            val rowModifier = P0_2.G(
                androidx.compose.foundation.layout.c_2.g(fillWidth, l1_2.d),
                { onCheckItemLine(onToggle, item) },
                false,
                C1.l_2.d(),
                k_2(1),
                if (item.done) "Mark not done" else "Mark done"
            )
            Row(
                modifier = rowModifier,
                horizontalArrangement = s.l_2.g(C1.n_2.b()),
                verticalAlignment = b_2.l
            ) {
                val boxSize = C1.m_2.g
                // Done items take .n at 0.25 through B_2.b. Other items repeat the card's colour
                // choice, with 1 as the first argument to v.
                val boxColor = if (item.done) {
                    B_2.b(P1_2.a().n, 0.25f)
                } else {
                    val darkTheme = P1_2.a().b
                    // Surface colour for tone level 1
                    when (U.a_2.v(1, 0, 2)) {
                        0 -> P1_2.a().e
                        1 -> if (darkTheme) P1_2.a().k else P1_2.a().e
                        else -> if (darkTheme) e0.l0_2.o(0.065f, P1_2.a().k, P1_2.a().g) else P1_2.a().c
                    }
                }
                Box(
                    modifier = U.c_2.t(
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.c_2.i(X.q_2.Companion, boxSize),
                            boxColor,
                            C1.l_2.d()
                        ),
                        C1.j_2.a,
                        if (item.done) P1_2.a().n else P1_2.a().f,
                        C1.l_2.d()
                    ),
                    contentAlignment = b_2.f
                ) {
                    // The inner element is drawn only for done items. Its size is boxSize minus
                    // C1.n_2.e(), so it is smaller than the box.
                    if (item.done) {
                        P0_2.p(h1_2.a(), null, X.q_2.Companion, P1_2.a().n, boxSize - C1.n_2.e())
                    }
                }
                // Blank text, such as "" or "   ", is shown as "(empty)".
                val text = item.text.ifBlank { "(empty)" }
                val textStyles: f2_2 = P1_2.a().x
                T1_2.b(
                    text = text,
                    color = if (item.done) P1_2.a().h else P1_2.a().g,
                    style = textStyles.f
                )
            }
        }
    }
}

/**
 * All twelve arguments are passed on unchanged and in the same order.
 */
fun noteEditorContent(
    state: L.j0_2,
    target: c2.w_2,
    style: x1_2,
    secondState: L.j0_2,
    thirdState: L.j0_2,
    text: String,
    fourthState: L.j0_2,
    fifthState: L.j0_2,
    sixthState: L.j0_2,
    seventhState: L.j0_2,
    intState: L.h0_2,
    flag: Boolean
) = noteEditorContentImpl(
    state, target, style, secondState, thirdState, text, fourthState, fifthState, sixthState, seventhState, intState, flag
)

/**
 * The parameter order is swapped here: index comes first in this function, while action comes
 * first in the call to editorViewActionImpl.
 */
fun editorViewAction(index: Int, action: c_2) = editorViewActionImpl(action, index)
