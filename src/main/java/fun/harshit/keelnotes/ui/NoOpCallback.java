package fun.harshit.keelnotes.ui;

import androidx.compose.ui.text.AnnotatedString;

/** Empty implementation of {@code AnnotatedString.Annotation}. */
public final class NoOpCallback implements AnnotatedString.Annotation {}
