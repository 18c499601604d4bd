package fun.harshit.keelnotes.ui;

/** Empty implementation of {@code E0.q_2}. */
public final class NoOpCallback implements E0.q_2 {}
