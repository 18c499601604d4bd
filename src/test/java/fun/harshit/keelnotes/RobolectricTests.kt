package `fun`.harshit.keelnotes

/** JUnit category of the tests that run under Robolectric, in their own Surefire JVM with android-all. */
interface RobolectricTests
