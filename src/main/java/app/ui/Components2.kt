package app.ui

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog as WindowDialog
import androidx.compose.ui.window.DialogProperties

object Components2 {

    /**
     * Divider thickness. At density 2 this is one physical pixel.
     */
    val HalfDp: Dp = 0.5.dp

    @Composable
    fun ActionChip(
        label: String,
        action: () -> Unit,
        enabled: Boolean,
        color: Color,
        modifier: Modifier
    ) {
        // The same remembered source feeds both clickable and the pressed-state read. A source
        // created on every recomposition would lose the pressed state.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = modifier
                .heightIn(min = Sizes.minTouch)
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
                .padding(horizontal = Spacing.inner, vertical = Spacing.gap),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label,
                color = color,
                fontWeight = if (enabled) FontWeight.SemiBold else null,
                textAlign = TextAlign.Center,
                style = appTypography().body
            )
        }
    }

    @Composable
    fun Button(
        label: String,
        action: () -> Unit,
        modifier: Modifier,
        style: ButtonStyle,
        subLabel: String?,
        loading: Boolean,
        description: String?,
        icon: ImageVector?
    ) {
        var onClick = action
        val interactionSource = remember { MutableInteractionSource() }
        val view = LocalView.current
        val shape = AppShapes.medium
        // Each style maps to a (background, content) color pair. Primary uses the onAccent
        // override, an ARGB value, when one is set.
        val (background, content) = when (style) {
            ButtonStyle.Primary -> AppTheme.tokens.accent to
                (AppTheme.tokens.overrides.onAccent?.let { Color(it) } ?: AppTheme.tokens.onAccent)
            ButtonStyle.Secondary -> AppTheme.tokens.accent.copy(alpha = 0.14f) to AppTheme.tokens.accent
            ButtonStyle.Ghost -> Color.Transparent to AppTheme.tokens.accent
            ButtonStyle.Destructive -> AppTheme.tokens.danger.copy(alpha = 0.14f) to AppTheme.tokens.danger
        }
        var containerColor = background
        if (!loading) {
            containerColor = if (style == ButtonStyle.Ghost) Color.Transparent else AppTheme.tokens.surfaceVariant
        }
        val contentColor = if (!loading) AppTheme.tokens.textSecondary else content
        if (style == ButtonStyle.Primary) {
            // Keyed on view and action so the wrapping lambda stays the same across recompositions
            // until one of them changes.
            onClick = remember(view, action) {
                {
                    // The haptic fires before action runs, so it still happens if the action
                    // navigates away.
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    action()
                }
            }
        }
        // Above a 1.3 font scale the label may use two lines. At exactly 1.3 it stays on one line.
        val maxLines = if (Animations.fontScale() > 1.3f) 2 else 1

        var rowModifier = modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Measures the child with the incoming constraints and places it at the origin
                // with its own size, so the size and position pass through unchanged.
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            }
            .heightIn(min = if (style != ButtonStyle.Primary) 40.dp else 44.dp)
            .bounceClickable(interactionSource, onClick, loading, shape, Role.Button, null, 0.98f, null, null)
            .background(containerColor)
        // Without a description, no contentDescription is added at this level.
        if (description != null) {
            rowModifier = rowModifier.semantics { contentDescription = description }
        }

        Row(
            modifier = rowModifier.padding(
                horizontal = if (style == ButtonStyle.Ghost) Spacing.outer else Spacing.wide,
                vertical = Spacing.gap
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If both icon and subLabel are given, the icon wins and subLabel is not shown.
            if (icon != null) {
                AppIcon(icon, null, Modifier.padding(end = Spacing.gap), contentColor, Sizes.icon)
            } else if (subLabel != null) {
                Text(
                    text = subLabel,
                    modifier = Modifier.padding(end = Spacing.gap),
                    style = AppTheme.tokens.typography.caption
                )
            }
            Text(
                text = label,
                color = contentColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = maxLines > 1,
                maxLines = maxLines,
                style = AppTheme.tokens.typography.button
            )
        }
    }

    @Composable
    fun SelectableChip(
        label: String,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        icon: String?,
        selectedColor: Color?,
        disabled: Boolean,
        description: String?
    ) {
        val view = LocalView.current
        val isClarity = LocalIsClarityTheme.current
        // The color animates between accent and surfaceVariant whenever selected flips.
        val chipColor by animateColorAsState(
            targetValue = if (selected) AppTheme.tokens.accent else AppTheme.tokens.surfaceVariant,
            animationSpec = Animations.standard(),
            label = "ds-cl-chip"
        )
        val contentColor = if (!disabled) {
            AppTheme.tokens.textSecondary
        } else if (selected) {
            AppTheme.tokens.overrides.onAccent?.let { Color(it) } ?: AppTheme.tokens.onAccent
        } else {
            AppTheme.tokens.textPrimary
        }
        val maxLines = if (Animations.fontScale() > 1.3f) 2 else 1

        Box(
            modifier = modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            },
            contentAlignment = Alignment.Center
        ) {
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
            Row(
                modifier = chipModifier
                    .pressable(onClick = click, enabled = disabled, shape = AppShapes.medium, role = Role.RadioButton)
                    .background(chipColor)
                    .semantics {
                        if (description != null) {
                            contentDescription = description
                        }
                        // Together with the RadioButton role this reports the chip as a selected
                        // or unselected radio option.
                        this.selected = selected
                    }
                    .padding(horizontal = Spacing.inner, vertical = 6.dp),
                horizontalArrangement = if (isClarity) {
                    Arrangement.spacedBy(Spacing.tight, Alignment.CenterHorizontally)
                } else {
                    Arrangement.spacedBy(Spacing.tight)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (selectedColor != null) {
                    Box(Modifier.size(Sizes.dot).background(selectedColor, CircleShape))
                }
                if (icon != null) {
                    Text(text = icon, style = AppTheme.tokens.typography.label)
                }
                // The check mark appears only when selected and when neither a color dot nor an
                // icon text marks the chip.
                if (selected && icon == null && selectedColor == null) {
                    AppIcon(AppIcons.check(), null, tint = contentColor, size = Sizes.icon - Spacing.tight)
                }
                Text(
                    text = label,
                    color = contentColor,
                    fontWeight = if (selected) FontWeight.SemiBold else null,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = maxLines > 1,
                    maxLines = maxLines,
                    style = appTypography().bodySmall
                )
            }
        }
    }

    @Composable
    fun Dialog(
        title: String,
        onDismiss: () -> Unit,
        confirmLabel: String,
        onConfirm: () -> Unit,
        dismissLabel: String?,
        message: String,
        loading: Boolean,
        icon: @Composable () -> Unit
    ) {
        val b1 = Animations.fontScale()
        // Buttons are stacked when the text is enlarged or the labels are long
        val z1 = if (dismissLabel == null) {
            false
        } else {
            // Stacking only applies when there are two buttons. With a font scale of 1.3 or less,
            // two 14-character labels still share a row, but one 15-character label stacks them.
            b1 > 1.3f || maxOf(confirmLabel.length, dismissLabel.length) > 14
        }
        // The dialog card is capped at 80% of the screen height in dp. For example, an 800dp
        // screen gives a 640dp cap.
        val maxHeight = 0.8f * LocalConfiguration.current.screenHeightDp

        // Only the alpha of the override color is used. The scrim itself is always black.
        val scrimAlpha = AppTheme.tokens.overrides.scrim?.let { Color(it).alpha }
            ?: if (AppTheme.tokens.isDark) 0.6f else 0.4f

        val confirmColor = if (loading) AppTheme.tokens.danger else AppTheme.tokens.accent

        WindowDialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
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
                        .padding(Spacing.outer)
                        .heightIn(max = maxHeight.dp)
                        .clip(AppShapes.medium)
                        .background(AppTheme.tokens.surface)
                        .padding(Spacing.outer),
                    verticalArrangement = Arrangement.spacedBy(Spacing.gap)
                ) {
                    Text(text = title, color = AppTheme.tokens.textPrimary, style = AppTheme.tokens.typography.button)
                    Text(text = message, color = AppTheme.tokens.textSecondary, style = appTypography().body)
                    icon()
                    if (z1) {
                        Column(Modifier.fillMaxWidth()) {
                            // When stacked, confirm sits above dismiss. In the row layout, dismiss
                            // comes first and both are pushed to the end.
                            ActionChip(confirmLabel, onConfirm, true, confirmColor, Modifier.fillMaxWidth())
                            if (dismissLabel != null) {
                                ActionChip(dismissLabel, onDismiss, false, AppTheme.tokens.textSecondary, Modifier.fillMaxWidth())
                            }
                        }
                    } else {
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                            if (dismissLabel != null) {
                                ActionChip(dismissLabel, onDismiss, false, AppTheme.tokens.textSecondary, Modifier)
                            }
                            ActionChip(confirmLabel, onConfirm, true, confirmColor, Modifier)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun Divider(modifier: Modifier) {
        // The caller's modifier comes first, then the line fills that width at HalfDp height.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(HalfDp)
                .background(AppTheme.tokens.divider)
        )
    }

    @Composable
    fun SearchField(
        query: String,
        onQueryChange: (String) -> Unit,
        modifier: Modifier,
        placeholder: String,
        onSearch: (String) -> Unit,
        clearable: Boolean
    ) {
        // j0_ holds whether the text field is focused.
        val j0_ = remember { mutableStateOf(false) }
        val focusManager = LocalFocusManager.current

        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 40.dp)
                    .background(AppTheme.tokens.surfaceVariant, AppShapes.medium)
                    .padding(start = Spacing.inner),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppIcon(AppIcons.search(), null, tint = AppTheme.tokens.textSecondary, size = Sizes.icon)
                BasicTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = Spacing.gap, vertical = Spacing.gap)
                        .onFocusChanged { j0_.value = it.isFocused },
                    enabled = clearable,
                    readOnly = false,
                    textStyle = appTypography().body.copy(color = AppTheme.tokens.textPrimary),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearch(query) }),
                    singleLine = true,
                    cursorBrush = SolidColor(AppTheme.tokens.accent),
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            // The placeholder and the inner field share the same Box. The
                            // placeholder is drawn only while the query is empty.
                            if (query.isEmpty()) {
                                Text(text = placeholder, color = AppTheme.tokens.textSecondary, style = appTypography().body)
                            }
                            innerTextField()
                        }
                    }
                )
                // The clear button appears only for a non-empty query when clearable is true.
                if (query.length > 0 && clearable) {
                    val clear = remember(onQueryChange) { { onQueryChange("") } }
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .pressable(onClick = clear, shape = AppShapes.medium, role = Role.Button)
                            .semantics { contentDescription = "Clear" },
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(Sizes.icon - Spacing.inset)
                                .background(AppTheme.tokens.textSecondary.copy(alpha = 0.55f), CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // The glyph is tinted with the field background, so it looks cut out
                            // of the circle.
                            AppIcon(IconPack.Close.imageVector(), null, tint = AppTheme.tokens.surfaceVariant, size = Spacing.inner)
                        }
                    }
                }
            }
            // Cancel shows only while the text field has focus. As it expands horizontally, the
            // weighted field beside it narrows.
            AnimatedVisibility(
                visible = j0_.value,
                enter = expandHorizontally(animationSpec = Animations.size()) + fadeIn(animationSpec = Animations.standard()),
                exit = shrinkHorizontally(animationSpec = Animations.size()) + fadeOut(animationSpec = Animations.exit())
            ) {
                ActionChip(
                    "Cancel",
                    {
                        // The query is cleared before focus is dropped. Losing focus sets j0_ to
                        // false, which hides this Cancel chip again.
                        onQueryChange("")
                        focusManager.clearFocus()
                    },
                    false,
                    AppTheme.tokens.accent,
                    Modifier.padding(start = Spacing.gap)
                )
            }
        }
    }

    @Composable
    fun Snackbar(data: SnackbarData) {
        val b1_0 = data.visuals.actionLabel
        val shape = AppShapes.medium
        val isDark = AppTheme.tokens.isDark
        val background = when (1.coerceIn(0, 2)) {
            0 -> AppTheme.tokens.surface
            1 -> if (isDark) AppTheme.tokens.surfaceVariant else AppTheme.tokens.surface
            else -> if (isDark) {
                lerp(AppTheme.tokens.surfaceVariant, AppTheme.tokens.textPrimary, 0.065f)
            } else {
                AppTheme.tokens.onAccent
            }
        }
        // When there is no trailing action or dismiss control, the end padding matches the start
        // padding. Otherwise it is tight next to the trailing control.
        val endPadding = if (b1_0 == null && !data.visuals.withDismissAction) Spacing.outer else Spacing.tight

        Row(
            modifier = Animations.softShadow(
                Modifier
                    .padding(Spacing.outer)
                    .widthIn(max = 480.dp),
                shape
            )
                .clip(shape)
                .background(background)
                .heightIn(min = Sizes.minTouch)
                .padding(start = Spacing.outer, top = Spacing.tight, end = endPadding, bottom = Spacing.tight),
            horizontalArrangement = Arrangement.spacedBy(Spacing.gap),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = data.visuals.message,
                modifier = Modifier.weight(1f),
                color = AppTheme.tokens.textPrimary,
                style = appTypography().bodySmall
            )
            if (b1_0 != null) {
                // Keyed on data so each new snackbar gets a lambda bound to its own performAction.
                val performAction = remember(data) { { data.performAction() } }
                LinkButton(text = b1_0, onClick = performAction, emphasized = true)
            }
            if (data.visuals.withDismissAction) {
                val dismiss = remember(data) { { data.dismiss() } }
                IconAction(
                    onClick = dismiss,
                    contentDescription = "Dismiss",
                    tint = AppTheme.tokens.textSecondary,
                    icon = AppIcons.close()
                )
            }
        }
    }
}
