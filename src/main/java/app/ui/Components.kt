/*
 * Components gathers the kit's themed widgets into one object, and most of them are exposed to
 * Java through @JvmStatic. Every widget reads colours and text styles from AppTheme.current()
 * while it composes, so it recomposes when ThemeState applies a new appearance. Interactive pieces
 * share the pressable modifier, and haptic click wrappers are remembered per view and callback so
 * their identity stays stable. Larger widgets are built from smaller ones here: Dialog lays out
 * ActionChips, Snackbar uses Button and IconAction, OverflowMenu opens a MenuGroup, and Snacks
 * provides a SnackHost through LocalSnackHost while drawing each snackbar with Snackbar.
 */
package app.ui

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog as WindowDialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope

/**
 * Apart from appContext, the object keeps no state of its own. Each widget takes everything it
 * needs from its arguments, the current theme and composition locals such as LocalView.
 */
object Components {

    /** The application context, set at app start (KeelNotesApp through [ThemeSync.start]). */
    @JvmField
    var appContext: Context? = null

    /**
     * This uses the same CLOCK_TICK constant that Chip fires before its click. The Boolean that
     * performHapticFeedback returns is dropped.
     */
    @JvmStatic
    fun performHaptic(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }

    /**
     * Each of these getters reads the theme at call time, so the result follows whatever
     * ThemeState holds at that moment.
     */
    fun getPaperColor(): Color = AppTheme.current().background

    /**
     * Going by the code, this returns the theme's surfaceVariant, not its accent or its primary.
     */
    fun getPrimaryColor(): Color = AppTheme.current().surfaceVariant

    fun getMutedColor(): Color = AppTheme.current().textSecondary

    fun getTypography(): TextStyles = AppTheme.current().typography

    /** The share of [done] in [total], 0 to 1 (0 when there is nothing to do). */
    fun progress(done: Int, total: Int): Float = if (total <= 0) 0f else done.toFloat() / total

    /**
     * Divider thickness. At density 2 this is one physical pixel.
     */
    val HalfDp: Dp = 0.5.dp

    /**
     * This is a text-only button with no ripple. Pressing it only dims the chip. Dialog uses it
     * for its confirm and dismiss actions, and SearchField uses it for its Cancel action.
     */
    @JvmStatic
    @JvmName("ActionChip")
    @Composable
    fun ActionChip(
        label: String,
        action: () -> Unit,
        emphasized: Boolean,
        color: Color,
        modifier: Modifier
    ) {
        // The same remembered source feeds both clickable and the pressed-state read. A source
        // created on every recomposition would lose the pressed state.
        val interactionSource = remember { MutableInteractionSource() }
        // heightIn comes before clickable, so the touch area covers the full minimum height. The
        // padding comes last, so it sits inside both the clickable area and the dimmed layer.
        // composed is needed because collectIsPressedAsState can only be called from composable
        // code.
        Box(
            modifier = modifier
                .heightIn(min = Sizes.touch)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Button,
                    onClick = action
                )
                .composed {
                    // Dims the label while it is pressed
                    val pressed by interactionSource.collectIsPressedAsState()
                    // Changing alpha in the graphics layer redraws without re-measuring or
                    // re-laying out the chip.
                    graphicsLayer { alpha = if (pressed) 0.6f else 1f }
                }
                .padding(horizontal = Spacing.md, vertical = Spacing.sm),
            contentAlignment = Alignment.Center
        ) {
            // A null fontWeight leaves the weight that bodyLarge carries. Only emphasized chips
            // override it with SemiBold.
            Text(
                text = label,
                color = color,
                fontWeight = if (emphasized) FontWeight.SemiBold else null,
                textAlign = TextAlign.Center,
                style = AppTheme.current().typography.bodyLarge
            )
        }
    }

    /**
     * This is the kit's main button. The style picks the colours, enabled switches to muted
     * colours, and only the Primary style adds a haptic.
     */
    @JvmStatic
    @Composable
    fun Button(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        style: ButtonStyle = ButtonStyle.Primary,
        subLabel: String? = null,
        enabled: Boolean = true,
        description: String? = null,
        icon: ImageVector? = null
    ) {
        // For every style except Primary, the caller's onClick is handed to pressable unchanged.
        var click = onClick
        // This remembered source is passed to pressable so its press interactions survive
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        val view = LocalView.current
        // Sizes.radiusMedium() is read on every composition, so a theme change reshapes the
        // button.
        val shape = RoundedCornerShape(Sizes.radiusMedium())
        // Each style maps to a (background, content) color pair.
        val (background, content) = when (style) {
            // A Primary button is a solid accent fill with onAccent content.
            ButtonStyle.Primary -> AppTheme.current().accent to AppTheme.current().onAccent
            // Secondary and Tonal are identical here: accent at 14% alpha behind accent content.
            ButtonStyle.Secondary, ButtonStyle.Tonal -> AppTheme.current().accent.copy(alpha = 0.14f) to AppTheme.current().accent
            // A Ghost button has no fill, so only its accent label shows.
            ButtonStyle.Ghost -> Color.Transparent to AppTheme.current().accent
            // Destructive mirrors Secondary, using the danger colour instead of accent.
            ButtonStyle.Destructive -> AppTheme.current().danger.copy(alpha = 0.14f) to AppTheme.current().danger
        }
        var containerColor = background
        // Disabling a button drops its style tint. Ghost stays transparent so no box appears, and
        // every other style becomes a flat surfaceVariant.
        if (!enabled) {
            containerColor = if (style == ButtonStyle.Ghost) Color.Transparent else AppTheme.current().surfaceVariant
        }
        // Disabled content always uses textSecondary, whatever the style.
        val contentColor = if (!enabled) AppTheme.current().textSecondary else content
        if (style == ButtonStyle.Primary) {
            // Keyed on view and onClick so the wrapping lambda stays the same across recompositions
            // until one of them changes.
            click = remember(view, onClick) {
                {
                    // The haptic fires before onClick runs, so it still happens if the action
                    // navigates away.
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // onClick is read from the remember key, so a new callback produces a new
                    // wrapper.
                    onClick()
                }
            }
        }
        // Above a 1.3 font scale the label may use two lines. At exactly 1.3 it stays on one line.
        val maxLines = if (Animations.fontScale(currentComposer) > 1.3f) 2 else 1

        // The layout step passes the size and position through unchanged. Primary buttons get a
        // 44dp minimum height and the other styles 40dp. rowModifier is a var so the optional
        // semantics can be appended before the padding is added.
        var rowModifier = modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Measures the child with the incoming constraints and places it at the origin
                // with its own size, so the size and position pass through unchanged.
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            }
            .heightIn(min = if (style != ButtonStyle.Primary) 40.dp else 44.dp)
            .pressable(interactionSource, click, enabled, shape, Role.Button, null, 0.98f, null, null)
            .background(containerColor)
        // Without a description, no contentDescription is added at this level.
        if (description != null) {
            // The description is set on the whole button row, next to the Button role that
            // pressable supplies.
            rowModifier = rowModifier.semantics { contentDescription = description }
        }

        // Ghost buttons pad Spacing.lg on each side, while the other styles use
        // Spacing.listMarker. Vertical padding is Spacing.sm for all of them.
        Row(
            modifier = rowModifier.padding(
                horizontal = if (style == ButtonStyle.Ghost) Spacing.lg else Spacing.listMarker,
                vertical = Spacing.sm
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If both icon and subLabel are given, the icon wins and subLabel is not shown.
            if (icon != null) {
                // The icon is tinted with contentColor, so it greys out along with the label when
                // the button is disabled.
                Icon(icon, null, Modifier.padding(end = Spacing.sm), contentColor, Sizes.icon)
            } else if (subLabel != null) {
                // No colour argument is passed here. The subLabel therefore does not follow
                // contentColor or the disabled state.
                Text(
                    text = subLabel,
                    modifier = Modifier.padding(end = Spacing.sm),
                    style = AppTheme.current().typography.labelLarge
                )
            }
            // softWrap is only on when two lines are allowed. On a single line, a long label ends
            // in an ellipsis.
            Text(
                text = text,
                color = contentColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = maxLines > 1,
                maxLines = maxLines,
                style = AppTheme.current().typography.buttonLarge
            )
        }
    }

    /**
     * This is a selectable chip reported as a radio option. A colour dot, icon text or check mark
     * can lead its label.
     */
    @JvmStatic
    @JvmName("Chip")
    @Composable
    fun Chip(
        label: String,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: String? = null,
        dotColor: Color? = null,
        enabled: Boolean = true,
        description: String? = null
    ) {
        val view = LocalView.current
        // The result is read on each composition. It switches both the chip's width and the
        // arrangement of its contents.
        val isClarity = isClarityTheme()
        // The color animates between accent and surfaceVariant whenever selected flips.
        val chipColor by animateColorAsState(
            targetValue = if (selected) AppTheme.current().accent else AppTheme.current().surfaceVariant,
            animationSpec = MotionSpecs.tween(200),
            label = "ds-cl-chip"
        )
        // Disabled takes priority over selected. Because chipColor ignores enabled, a disabled
        // selected chip keeps its accent fill and shows a textSecondary label.
        val contentColor = if (!enabled) {
            AppTheme.current().textSecondary
        } else if (selected) {
            AppTheme.current().onAccent
        } else {
            AppTheme.current().textPrimary
        }
        // This is the same font-scale rule that Button uses. For example, a font scale of 1.5
        // allows two lines.
        val maxLines = if (Animations.fontScale(currentComposer) > 1.3f) 2 else 1

        // The outer Box passes its size straight through and centres the chip. This matters when
        // the caller's modifier makes the box larger than the chip.
        Box(
            modifier = modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            },
            contentAlignment = Alignment.Center
        ) {
            // Chips have a 32dp minimum height. This is separate from the Sizes.touch minimum that
            // ActionChip and the list rows use.
            var chipModifier = Modifier.heightIn(min = 32.dp)
            // In the clarity theme the chip fills the available width and its contents are
            // centered.
            if (isClarity) {
                chipModifier = chipModifier.fillMaxWidth()
            }
            // A CLOCK_TICK haptic fires before onClick. The wrapper is kept stable while view and
            // onClick stay the same.
            val click = remember(view, onClick) {
                {
                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    onClick()
                }
            }
            // The order of steps is pressable, then the animated background, then semantics, then
            // inner padding. As a result, the padded area is both clickable and filled.
            Row(
                modifier = chipModifier
                    .pressable(onClick = click, enabled = enabled, shape = RoundedCornerShape(Sizes.radiusMedium()), role = Role.RadioButton)
                    .background(chipColor)
                    .semantics {
                        if (description != null) {
                            contentDescription = description
                        }
                        // Together with the RadioButton role this reports the chip as a selected
                        // or unselected radio option.
                        this.selected = selected
                    }
                    .padding(horizontal = Spacing.md, vertical = 6.dp),
                horizontalArrangement = if (isClarity) {
                    Arrangement.spacedBy(Spacing.xs, Alignment.CenterHorizontally)
                } else {
                    Arrangement.spacedBy(Spacing.xs)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (dotColor != null) {
                    // The dot is drawn as a Sizes.dot circle in the caller's colour, whatever the
                    // selection state.
                    Box(Modifier.size(Sizes.dot).background(dotColor, CircleShape))
                }
                if (icon != null) {
                    // Here icon is a String drawn as text in labelMedium, not an ImageVector.
                    Text(text = icon, style = AppTheme.current().typography.labelMedium)
                }
                // The check mark appears only when selected and when neither a color dot nor an
                // icon text marks the chip.
                if (selected && icon == null && dotColor == null) {
                    // The check mark is Spacing.xs smaller than a normal icon and takes the
                    // label's content colour.
                    Icon(RoundedIcons.getCheck(), null, tint = contentColor, size = Sizes.icon - Spacing.xs)
                }
                // Selection shows in both the fill and the weight: selected labels are SemiBold,
                // and unselected ones keep the bodySmall weight.
                Text(
                    text = label,
                    color = contentColor,
                    fontWeight = if (selected) FontWeight.SemiBold else null,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = maxLines > 1,
                    maxLines = maxLines,
                    style = AppTheme.current().typography.bodySmall
                )
            }
        }
    }

    /**
     * This is a modal dialog with a dimmed scrim. It shows a title, an optional message, caller
     * content and one or two action chips.
     */
    @JvmStatic
    @Composable
    fun Dialog(
        title: String,
        onDismiss: () -> Unit,
        confirmLabel: String,
        onConfirm: () -> Unit,
        dismissLabel: String? = "Cancel",
        message: String? = null,
        destructive: Boolean = false,
        content: @Composable ColumnScope.() -> Unit = {}
    ) {
        // The font scale is read once. It is used only to decide whether the buttons stack.
        val fontScale = Animations.fontScale(currentComposer)
        // Buttons are stacked when the text is enlarged or the labels are long
        val stacked = if (dismissLabel == null) {
            // A dialog with no dismiss label has a single confirm chip, which always sits in the
            // end-aligned row.
            false
        } else {
            // Stacking only applies when there are two buttons. With a font scale of 1.3 or less,
            // two 14-character labels still share a row, but one 15-character label stacks them.
            fontScale > 1.3f || maxOf(confirmLabel.length, dismissLabel.length) > 14
        }
        // The dialog card is capped at 80% of the screen height in dp. For example, an 800dp
        // screen gives a 640dp cap.
        val maxHeight = 0.8f * LocalConfiguration.current.screenHeightDp

        // The scrim is always black.
        val scrimAlpha = if (AppTheme.current().isDark) 0.6f else 0.4f

        // Destructive dialogs colour only the confirm chip with danger. The dismiss chip stays
        // textSecondary.
        val confirmColor = if (destructive) AppTheme.current().danger else AppTheme.current().accent

        // With usePlatformDefaultWidth false, the window does not narrow the content. The Box can
        // then fill it so the scrim covers everything, and the card's own padding sets its
        // margins.
        WindowDialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The card is centred both ways inside the full-window scrim. Its height is capped,
            // but its width is limited only by the outer padding.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = scrimAlpha)),
                contentAlignment = Alignment.Center
            ) {
                // The first padding leaves a margin outside the clipped card, and the second pads
                // the content inside it.
                Column(
                    modifier = Modifier
                        .padding(Spacing.lg)
                        .heightIn(max = maxHeight.dp)
                        .clip(RoundedCornerShape(Sizes.radiusMedium()))
                        .background(AppTheme.current().surface)
                        .padding(Spacing.lg),
                    verticalArrangement = Arrangement.spacedBy(Spacing.sm)
                ) {
                    // The title uses the buttonLarge text style in textPrimary.
                    Text(text = title, color = AppTheme.current().textPrimary, style = AppTheme.current().typography.buttonLarge)
                    if (message != null) {
                        // The message is drawn in bodyLarge and textSecondary, between the title
                        // and the caller content.
                        Text(text = message, color = AppTheme.current().textSecondary, style = AppTheme.current().typography.bodyLarge)
                    }
                    // Caller content runs in this Column's scope, so it inherits the Spacing.sm
                    // gaps. It sits between the message and the buttons.
                    content()
                    if (stacked) {
                        Column(Modifier.fillMaxWidth()) {
                            // When stacked, confirm sits above dismiss. In the row layout, dismiss
                            // comes first and both are pushed to the end.
                            ActionChip(confirmLabel, onConfirm, true, confirmColor, Modifier.fillMaxWidth())
                            // stacked already implies a dismiss label. This check is what lets the
                            // compiler treat dismissLabel as a String inside the block.
                            if (dismissLabel != null) {
                                ActionChip(dismissLabel, onDismiss, false, AppTheme.current().textSecondary, Modifier.fillMaxWidth())
                            }
                        }
                    } else {
                        // In the row layout, both chips keep their natural width and are pushed to
                        // the end.
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                            if (dismissLabel != null) {
                                ActionChip(dismissLabel, onDismiss, false, AppTheme.current().textSecondary, Modifier)
                            }
                            ActionChip(confirmLabel, onConfirm, true, confirmColor, Modifier)
                        }
                    }
                }
            }
        }
    }

    /**
     * The modifier has no default here, so callers pass Modifier explicitly, as SheetHeader does.
     */
    @Composable
    fun Divider(modifier: Modifier) {
        // The caller's modifier comes first, then the line fills that width at HalfDp height.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(HalfDp)
                .background(AppTheme.current().divider)
        )
    }

    /**
     * This is a search bar with a leading icon, an optional clear button and a Cancel chip that
     * appears while the field has focus.
     */
    @Composable
    fun SearchField(
        query: String,
        onQueryChange: (String) -> Unit,
        modifier: Modifier,
        placeholder: String,
        onSearch: (String) -> Unit,
        clearable: Boolean
    ) {
        // This flag only drives the Cancel chip. It is written by onFocusChanged on the text
        // field.
        val focused = remember { mutableStateOf(false) }
        // The focus manager is captured here so the Cancel action can clear focus from outside the
        // field.
        val focusManager = LocalFocusManager.current

        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets this inner row take the width that the Cancel chip leaves. When
            // Cancel expands, this row shrinks.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 40.dp)
                    .background(AppTheme.current().surfaceVariant, RoundedCornerShape(Sizes.radiusMedium()))
                    .padding(start = Spacing.md),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(RoundedIcons.getSearch(), null, tint = AppTheme.current().textSecondary, size = Sizes.icon)
                // The field is controlled by query: each edit goes to onQueryChange and only shows
                // once the caller passes the new query back. The IME Search action sends the query
                // from the latest composition to onSearch.
                BasicTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = Spacing.sm, vertical = Spacing.sm)
                        .onFocusChanged { focused.value = it.isFocused },
                    enabled = true,
                    readOnly = false,
                    textStyle = AppTheme.current().typography.bodyLarge.copy(color = AppTheme.current().textPrimary),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearch(query) }),
                    singleLine = true,
                    cursorBrush = SolidColor(AppTheme.current().accent),
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            // The placeholder and the inner field share the same Box. The
                            // placeholder is drawn only while the query is empty.
                            if (query.isEmpty()) {
                                // The placeholder uses the same bodyLarge style as the typed text,
                                // so switching between them does not shift the line.
                                Text(text = placeholder, color = AppTheme.current().textSecondary, style = AppTheme.current().typography.bodyLarge)
                            }
                            innerTextField()
                        }
                    }
                )
                // The clear button appears only for a non-empty query when clearable is true.
                if (query.length > 0 && clearable) {
                    // The remembered lambda is rebuilt only when onQueryChange changes.
                    val clear = remember(onQueryChange) { { onQueryChange("") } }
                    // The 40dp box is the touch target. The visible circle inside it is only
                    // Sizes.icon minus Spacing.xs across.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .pressable(onClick = clear, shape = RoundedCornerShape(Sizes.radiusMedium()), role = Role.Button)
                            .semantics { contentDescription = "Clear" },
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(Sizes.icon - Spacing.xs)
                                .background(AppTheme.current().textSecondary.copy(alpha = 0.55f), CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // The glyph is tinted with the field background, so it looks cut out
                            // of the circle.
                            Icon(RoundedIcons.getClose(), null, tint = AppTheme.current().surfaceVariant, size = Spacing.md)
                        }
                    }
                }
            }
            // Cancel shows only while the text field has focus. As it expands horizontally, the
            // weighted field beside it narrows.
            AnimatedVisibility(
                visible = focused.value,
                enter = expandHorizontally(animationSpec = MotionSpecs.spring()) + fadeIn(animationSpec = MotionSpecs.tween(200)),
                exit = shrinkHorizontally(animationSpec = MotionSpecs.spring()) + fadeOut(animationSpec = MotionSpecs.tween(120))
            ) {
                // Cancel is an unemphasized accent ActionChip. The start padding separates it from
                // the field.
                ActionChip(
                    "Cancel",
                    {
                        // The query is cleared before focus is dropped. Losing focus sets focused to
                        // false, which hides this Cancel chip again.
                        onQueryChange("")
                        focusManager.clearFocus()
                    },
                    false,
                    AppTheme.current().accent,
                    Modifier.padding(start = Spacing.sm)
                )
            }
        }
    }

    /**
     * This draws one snackbar from SnackbarData: its message, an optional action button and an
     * optional dismiss icon.
     */
    @JvmStatic
    @Composable
    fun Snackbar(data: SnackbarData) {
        val actionLabel = data.visuals.actionLabel
        val shape = RoundedCornerShape(Sizes.radiusMedium())
        val isDark = AppTheme.current().isDark
        // The selector evaluates to 1, so the background is surfaceVariant in dark themes and
        // surface in light ones.
        val background = when (1.coerceIn(0, 2)) {
            0 -> AppTheme.current().surface
            1 -> if (isDark) AppTheme.current().surfaceVariant else AppTheme.current().surface
            else -> if (isDark) {
                lerp(AppTheme.current().surfaceVariant, AppTheme.current().textPrimary, 0.065f)
            } else {
                AppTheme.current().onAccent
            }
        }
        // When there is no trailing action or dismiss control, the end padding matches the start
        // padding. Otherwise it is tight next to the trailing control.
        val endPadding = if (actionLabel == null && !data.visuals.withDismissAction) Spacing.lg else Spacing.xs

        // The outer padding leaves a Spacing.lg margin around a card of at most 480dp. Clip and
        // background follow the shape, and the inner padding sits inside the filled area.
        Row(
            modifier = Animations.surfaceModifier(
                Modifier
                    .padding(Spacing.lg)
                    .widthIn(max = 480.dp),
                shape
            )
                .clip(shape)
                .background(background)
                .heightIn(min = Sizes.touch)
                .padding(start = Spacing.lg, top = Spacing.xs, end = endPadding, bottom = Spacing.xs),
            horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The message's weight lets it take the remaining width. This pushes the action and
            // dismiss controls to the end and lets the message wrap.
            Text(
                text = data.visuals.message,
                modifier = Modifier.weight(1f),
                color = AppTheme.current().textPrimary,
                style = AppTheme.current().typography.bodySmall
            )
            if (actionLabel != null) {
                // Keyed on data so each new snackbar gets a lambda bound to its own performAction.
                val performAction = remember(data) { { data.performAction() } }
                // A Ghost Button draws the action as accent text with no fill. Because it is not
                // Primary, it adds no haptic.
                Button(text = actionLabel, onClick = performAction, style = ButtonStyle.Ghost)
            }
            if (data.visuals.withDismissAction) {
                val dismiss = remember(data) { { data.dismiss() } }
                // The dismiss control is a touch-sized icon button that calls the remembered
                // data.dismiss wrapper.
                IconAction(
                    onClick = dismiss,
                    contentDescription = "Dismiss",
                    tint = AppTheme.current().textSecondary,
                    icon = RoundedIcons.getClose()
                )
            }
        }
    }

    /**
     * This wraps the material3 Icon with a size and a theme tint. Both defaults are evaluated at
     * the call inside composition.
     */
    @JvmStatic
    @JvmName("Icon")
    @Composable
    fun Icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = AppTheme.current().iconTint,
        size: Dp = Sizes.icon
    ) {
        // The size is applied after the caller's modifier, so it takes effect within whatever
        // constraints that modifier sets.
        androidx.compose.material3.Icon(imageVector, contentDescription, modifier.size(size), tint)
    }

    /** An icon button: a touch-sized pressable box around [icon]. */
    @Composable
    fun IconAction(
        onClick: () -> Unit,
        contentDescription: String?,
        tint: Color = AppTheme.current().iconTint,
        icon: ImageVector,
        enabled: Boolean = true,
        selected: Boolean = false
    ) {
        // The pressable area is a Sizes.touch square clipped to a circle, whatever the icon's
        // size.
        Box(
            modifier = Modifier
                .size(Sizes.touch)
                .pressable(onClick = onClick, enabled = enabled, shape = CircleShape, role = Role.Button)
                .semantics {
                    // The description lives on the pressable box. Without one, the button has no
                    // spoken label.
                    if (contentDescription != null) this.contentDescription = contentDescription
                    // selected is always written, so a false value is reported too.
                    this.selected = selected
                },
            contentAlignment = Alignment.Center
        ) {
            // The inner icon has no description of its own, so the box's description is not read
            // twice.
            Icon(icon, null, tint = tint)
        }
    }

    /** A segmented tab switch: the labels over a track, the thumb under the selected one. */
    @Composable
    fun Tabs(
        tabs: List<String>,
        selectedIndex: Int,
        onTabSelected: (Int) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The view and all the tab data are handed on to segmentedControl.
        val view = LocalView.current
        BoxWithConstraints(modifier) {
            // segmentedControl returns a function that is invoked with this BoxWithConstraints
            // scope. This gives it access to the scope's constraints.
            segmentedControl(
                tabs.size, selectedIndex, AppTheme.current().surfaceVariant, AppTheme.current().surface,
                tabs, view, onTabSelected
            )(this)
        }
    }

    /** A wrapping row of chips. */
    @JvmStatic
    @Composable
    fun Section(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        // When children don't fit in one line, they wrap onto the next line, with Spacing.sm gaps
        // in both directions.
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
            verticalArrangement = Arrangement.spacedBy(Spacing.sm)
        ) {
            content()
        }
    }

    /** A headed group of rows: optional title and subtitle over [content]. */
    @JvmStatic
    @Composable
    fun SectionHeader(
        modifier: Modifier = Modifier,
        title: String? = null,
        subtitle: String? = null,
        alpha: Float = 1f,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // fillMaxWidth is applied after the caller's modifier, and the title, subtitle and content
        // are spaced Spacing.xs apart.
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Spacing.xs)) {
            if (title != null) {
                // The title is marked as a heading for accessibility. alpha fades only the title,
                // never the subtitle or content.
                Text(
                    text = title,
                    modifier = Modifier.semantics { heading() },
                    color = AppTheme.current().textSecondary.copy(alpha = alpha),
                    style = AppTheme.current().typography.labelMedium
                )
            }
            if (subtitle != null) {
                Text(text = subtitle, color = AppTheme.current().textSecondary, style = AppTheme.current().typography.bodySmall)
            }
            content()
        }
    }

    /** A list row: title and caption between optional leading and trailing slots. */
    @JvmStatic
    @Composable
    fun ListRow(
        title: String,
        caption: String? = null,
        leading: (@Composable () -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,
        onClick: (() -> Unit)? = null,
        modifier: Modifier = Modifier
    ) {
        // Rows without onClick get no pressable, so they are not clickable and have no Button
        // role.
        val clickable = if (onClick != null) {
            Modifier.pressable(onClick = onClick, shape = RoundedCornerShape(Sizes.radiusMedium()), role = Role.Button)
        } else {
            Modifier
        }
        // The clickable part is added after the width and height, and before the padding, so the
        // whole padded row responds to touch.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = Sizes.touch)
                .then(clickable)
                .padding(horizontal = Spacing.sm, vertical = Spacing.xs),
            horizontalArrangement = Arrangement.spacedBy(Spacing.md),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading and trailing slots are optional and are composed only when given. The
            // weighted text column takes the space between them.
            leading?.invoke()
            Column(Modifier.weight(1f)) {
                Text(text = title, color = AppTheme.current().textPrimary, style = AppTheme.current().typography.bodyLarge)
                if (caption != null) {
                    Text(text = caption, color = AppTheme.current().textSecondary, style = AppTheme.current().typography.bodySmall)
                }
            }
            trailing?.invoke()
        }
    }

    /** A switch row; tapping anywhere on it calls [onCheckedChange]. */
    @JvmStatic
    @Composable
    fun ToggleRow(
        checked: Boolean,
        onCheckedChange: () -> Unit,
        text: String,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null
    ) {
        // The whole row is the control. It has the Switch role, and its toggleable state comes
        // from checked.
        Row(
            modifier = modifier
                .heightIn(min = Sizes.touch)
                .pressable(onClick = onCheckedChange, shape = RoundedCornerShape(Sizes.radiusMedium()), role = Role.Switch)
                .semantics { toggleableState = ToggleableState(checked) }
                .padding(horizontal = Spacing.sm),
            horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The optional icon uses the default tint and size.
            if (icon != null) {
                Icon(icon, null)
            }
            // The text has no weight, so the Switch sits right after it rather than at the row's
            // end.
            Text(text = text, color = AppTheme.current().textPrimary, style = AppTheme.current().typography.bodyLarge)
            // With a null onCheckedChange, the Switch itself does not respond to touch. Taps go
            // through the row's pressable.
            Switch(checked = checked, onCheckedChange = null)
        }
    }

    /** A dropdown of menu entries; picking one dismisses the menu, then runs the entry. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun MenuGroup(expanded: Boolean, onDismiss: () -> Unit, items: List<MenuEntry>) {
        // The cast lets the result of ActionListContent be passed as the menu's ColumnScope
        // content.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss,
            content = ActionListContent(items, false, onDismiss) as @Composable ColumnScope.() -> Unit
        )
    }

    /** The "more" button that opens [items] in a [MenuGroup]. */
    @Composable
    fun OverflowMenu(
        items: List<MenuEntry>,
        icon: ImageVector?,
        contentDescription: String,
        tint: Color?,
        modifier: Modifier?
    ) {
        // This local flag is the menu's only open/closed state. The button sets it to true, and
        // MenuGroup's dismiss sets it back to false.
        var expanded by remember { mutableStateOf(false) }
        // The Box anchors the dropdown to the button's position.
        Box(modifier ?: Modifier) {
            // A null icon falls back to more().icon, and a null tint falls back to the theme's
            // iconTint.
            IconAction(
                onClick = { expanded = true },
                contentDescription = contentDescription,
                tint = tint ?: AppTheme.current().iconTint,
                icon = icon ?: more().icon
            )
            MenuGroup(expanded, { expanded = false }, items)
        }
    }

    /** A single-line or multi-line outlined text field with a placeholder. */
    @JvmStatic
    @Composable
    fun OutlinedTextField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        placeholder: String = "",
        singleLine: Boolean = false
    ) {
        // The border is Spacing.small wide in the outline colour. The padding after it keeps the
        // text inside the border.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .border(Spacing.small, AppTheme.current().outline, RoundedCornerShape(Sizes.radiusMedium()))
                .padding(horizontal = Spacing.md, vertical = Spacing.sm),
            textStyle = AppTheme.current().typography.bodyLarge.copy(color = AppTheme.current().textPrimary),
            singleLine = singleLine,
            cursorBrush = SolidColor(AppTheme.current().accent),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder shows only while value is empty. It sits under the inner
                    // field in the same Box.
                    if (value.isEmpty()) {
                        Text(text = placeholder, color = AppTheme.current().textSecondary, style = AppTheme.current().typography.bodyLarge)
                    }
                    innerTextField()
                }
            }
        )
    }

    /** A borderless multi-line field over a [TextFieldValue] (the note body). */
    @JvmStatic
    @Composable
    fun TextField(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier = Modifier,
        placeholder: String = ""
    ) {
        // Working on a TextFieldValue keeps the selection and composition range through each edit.
        // The field has no border or padding of its own.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = AppTheme.current().typography.bodyLarge.copy(color = AppTheme.current().textPrimary),
            cursorBrush = SolidColor(AppTheme.current().accent),
            decorationBox = { innerTextField ->
                Box {
                    // Here the Box has no alignment, so the placeholder sits at the top start,
                    // where a multi-line body begins.
                    if (value.text.isEmpty()) {
                        Text(text = placeholder, color = AppTheme.current().textSecondary, style = AppTheme.current().typography.bodyLarge)
                    }
                    innerTextField()
                }
            }
        )
    }

    /** A centred message for an empty screen, with an optional action. */
    @JvmStatic
    @Composable
    fun EmptyState(
        title: String,
        modifier: Modifier = Modifier,
        description: String,
        icon: ImageVector? = null,
        actionLabel: String? = null,
        onAction: (() -> Unit)? = null
    ) {
        // The content is centred horizontally with Spacing.sm gaps. The outer padding is
        // Spacing.lg on every side.
        Column(
            modifier = modifier.fillMaxWidth().padding(Spacing.lg),
            verticalArrangement = Arrangement.spacedBy(Spacing.sm),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (icon != null) {
                // The icon is drawn at Sizes.base in textSecondary, with no description.
                Icon(icon, null, tint = AppTheme.current().textSecondary, size = Sizes.base)
            }
            Text(text = title, color = AppTheme.current().textPrimary, style = AppTheme.current().typography.titleMedium)
            Text(
                text = description,
                color = AppTheme.current().textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.current().typography.bodySmall
            )
            // The action button shows only when both the label and the callback are given.
            if (actionLabel != null && onAction != null) {
                // This uses the default Primary style, so tapping it fires the Primary haptic
                // before onAction runs.
                Button(text = actionLabel, onClick = onAction)
            }
        }
    }

    /** A top bar: back button and title. */
    @JvmStatic
    @Composable
    fun ActionBar(title: String, onBack: () -> Unit, modifier: Modifier = Modifier) {
        // The row is at least touch height, with Spacing.xs between the back button and the title.
        Row(
            modifier = modifier.fillMaxWidth().heightIn(min = Sizes.touch),
            horizontalArrangement = Arrangement.spacedBy(Spacing.xs),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back button always reads as "Back". Its icon comes from back().icon.
            IconAction(onClick = onBack, contentDescription = "Back", icon = back().icon)
            Text(
                text = title,
                modifier = Modifier.semantics { heading() },
                color = AppTheme.current().textPrimary,
                style = AppTheme.current().typography.titleMedium
            )
        }
    }

    /** A clickable card column. */
    @JvmStatic
    @Composable
    fun Column(modifier: Modifier = Modifier, onClick: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
        // The same shape is used for both the press feedback and the surface fill.
        val shape = RoundedCornerShape(Sizes.radiusMedium())
        // The full package name picks the foundation layout Column, not this object's own Column.
        androidx.compose.foundation.layout.Column(
            modifier = modifier
                .fillMaxWidth()
                .pressable(onClick = onClick, shape = shape, role = Role.Button)
                .background(AppTheme.current().surface, shape)
                .padding(Spacing.md),
            verticalArrangement = Arrangement.spacedBy(Spacing.xs),
            content = content
        )
    }

    /** A modal bottom sheet; [detents] Medium lets it rest half open. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun Sheet(
        onDismiss: () -> Unit,
        modifier: Modifier? = null,
        detents: Set<SheetSize> = setOf(SheetSize.Medium),
        content: @Composable ColumnScope.() -> Unit
    ) {
        // The partly open state is allowed only when Medium is among the detents. For example,
        // setOf(SheetSize.Medium) keeps it, and an empty set skips it.
        val state = rememberModalBottomSheetState(skipPartiallyExpanded = SheetSize.Medium !in detents)
        val view = LocalView.current
        // This starts from the sheet's current value when the sheet first composes, and after that
        // is kept in the remembered holder.
        val shown = remember { mutableStateOf(state.currentValue) }
        // The effect is relaunched each time the sheet's currentValue changes, which cancels the
        // previous run.
        LaunchedEffect(state.currentValue, block = VisibilityEffect(state, view, shown, null) as suspend CoroutineScope.() -> Unit)
        // The sheet is drawn on the theme surface with textPrimary content. A null modifier falls
        // back to a plain Modifier.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier ?: Modifier,
            sheetState = state,
            containerColor = AppTheme.current().surface,
            contentColor = AppTheme.current().textPrimary,
            content = content
        )
    }

    /** A sheet's title row with its close button and an optional action. */
    @Composable
    fun SheetHeader(
        title: String,
        subtitle: String?,
        icon: ImageVector?,
        onClose: (() -> Unit)?,
        actionLabel: String?,
        onAction: (() -> Unit)?,
        divider: Boolean
    ) {
        // The header spans the full width and is padded Spacing.lg horizontally. The optional
        // divider sits under the title row.
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(horizontal = Spacing.lg)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Spacing.sm)) {
                if (icon != null) {
                    Icon(icon, null)
                }
                // The weighted column takes the space left by the icon, the action and the close
                // button.
                androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
                    Text(
                        text = title,
                        modifier = Modifier.semantics { heading() },
                        color = AppTheme.current().textPrimary,
                        style = AppTheme.current().typography.titleMedium
                    )
                    if (subtitle != null) {
                        Text(text = subtitle, color = AppTheme.current().textSecondary, style = AppTheme.current().typography.bodySmall)
                    }
                }
                // The action button appears only when both the label and the callback are given.
                // It is drawn as a Ghost Button.
                if (actionLabel != null && onAction != null) {
                    Button(text = actionLabel, onClick = onAction, style = ButtonStyle.Ghost)
                }
                // The close button appears only when onClose is given. It always reads as "Close".
                if (onClose != null) {
                    IconAction(onClick = onClose, contentDescription = "Close", icon = RoundedIcons.getClose())
                }
            }
            if (divider) {
                // The divider fills the header's padded width.
                Divider(Modifier)
            }
        }
    }

    @Composable
    fun IconGlyph(symbol: Symbol, contentDescription: String?) {
        // This draws the symbol's icon with the default tint and size.
        Icon(symbol.icon, contentDescription)
    }

    /**
     * A number that counts to each new [value] (ease-out, longer for larger changes), rounded to
     * [decimals] and shown through [format]. With [animate] off it jumps.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("NumericText")
    @Composable
    fun NumericText(
        value: Double,
        modifier: Modifier,
        style: TextStyle?,
        color: Color,
        decimals: Int,
        animate: Boolean,
        format: (Double) -> String
    ) {
        // progress starts at 1, and both ends start at the first value. Before any animation runs,
        // the value already shows as settled.
        val progress = remember { Animatable(1f) }
        val endValue = remember { mutableDoubleStateOf(value) }
        val start = remember { mutableDoubleStateOf(value) }
        val direction = remember { mutableStateOf<Int?>(0) }
        // The effect is keyed on value and animate, so each new value cancels any running count
        // and starts again.
        LaunchedEffect(value, animate) {
            if (animate) {
                animateValueCoroutine(value, progress, decimals, endValue, start, direction)
            } else {
                // With animation off, both ends become the new value.
                start.doubleValue = value
                endValue.doubleValue = value
            }
        }
        // The lambda is built once, from the first composition's progress, decimals, start and
        // endValue. derivedStateOf then recomputes only when the states it reads change.
        val shown = remember { derivedStateOf(RoundedAnimatedValue(progress, decimals, start, endValue) as () -> Double) }
        // When no style is given, the theme's numeric text style is used.
        Text(text = format(shown.value), modifier = modifier, color = color, style = style ?: AppTheme.current().typography.numeric)
    }

    /** Hosts [content] with a [SnackHost] (given or remembered) and shows its snackbars at the bottom. */
    @Composable
    fun Snacks(host: SnackHost? = null, bottomPadding: Float = 0f, content: @Composable () -> Unit) {
        // The scope belongs to this composition, so snackbars shown through a remembered host are
        // cancelled when Snacks leaves the composition.
        val scope = rememberCoroutineScope()
        // A given host is used directly. The remembered SnackHost is created only when host is
        // null on the first composition.
        val snacks = host ?: remember { SnackHost(SnackbarHostState(), scope) }
        // Content below this point can reach the host through LocalSnackHost.
        CompositionLocalProvider(LocalSnackHost provides snacks) {
            Box(Modifier.fillMaxSize()) {
                content()
                // The host is placed over the content at the bottom centre. bottomPadding is read
                // as dp, so for example 56f lifts snackbars by 56dp.
                SnackbarHost(snacks.state, Modifier.align(Alignment.BottomCenter).padding(bottom = bottomPadding.dp)) {
                    Snackbar(it)
                }
            }
        }
    }

    /** Two panes side by side; the first takes [fraction] of the width. */
    @Composable
    fun TwoPane(first: @Composable () -> Unit, second: @Composable () -> Unit, fraction: Float) {
        // The panes split the width by weight. For example, a fraction of 0.4 gives 40% and 60%.
        // Compose rejects weights that are not above zero, so the fraction must be strictly
        // between 0 and 1.
        Row(Modifier.fillMaxSize()) {
            Box(Modifier.weight(fraction).fillMaxHeight()) { first() }
            Box(Modifier.weight(1f - fraction).fillMaxHeight()) { second() }
        }
    }
}
