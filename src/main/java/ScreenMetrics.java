/**
 * The screen size last given to PackedLayoutTable.configureLayout, kept for other code to read.
 * Both fields stay zero until that call first runs.
 */
public final class ScreenMetrics {
    /**
     * Kept as given, not scaled: configureLayout(704, 832) leaves 704 here.
     */
    public static int width;
    public static int height;
}
