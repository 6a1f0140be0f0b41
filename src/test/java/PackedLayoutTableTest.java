/*
 * Checks that configureLayout picks one of two fixed layouts, portrait or landscape, from the
 * given size, and that each call rewrites every public field. All tests share the class's static
 * state, so each test calls configureLayout itself before it asserts anything.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PackedLayoutTableTest {
    /**
     * Width 352 sits in bits 16 to 31 and height 416 in the low bits, with x and y zero: 352 ×
     * 65536 + 416 = 23,069,088.
     */
    private static final long PORTRAIT_J2 = 23_069_088L;
    /**
     * The same pair swapped: 416 × 65536 + 352 = 27,263,328.
     */
    private static final long LANDSCAPE_J2 = 27_263_328L;

    /** Reads a packed rectangle back by the class's rule: x, y, width, height. */
    private static int[] unpack(long rect) {
        return new int[] {(int) (rect >>> 48), (int) ((rect >> 32) & 0xFFFF),
                (int) ((rect >> 16) & 0xFFFF), (int) (rect & 0xFFFF)};
    }

    @Test
    void portraitScreenGetsThePortraitValues() {
        PackedLayoutTable.configureLayout(352, 416);
        assertEquals(PORTRAIT_J2, PackedLayoutTable.packedRectJ2);
        assertArrayEquals(new int[] {0, 0, 352, 416}, unpack(PackedLayoutTable.packedRectJ2));
        assertArrayEquals(new int[] {176, 374, 170, 38}, unpack(PackedLayoutTable.packedRectE2));
        assertEquals(340, PackedLayoutTable.layoutUpperL);
    }

    @Test
    void landscapeScreenGetsTheLandscapeValuesUntilAPortraitCall() {
        PackedLayoutTable.configureLayout(416, 352);
        assertEquals(LANDSCAPE_J2, PackedLayoutTable.packedRectJ2);
        assertArrayEquals(new int[] {176, 310, 234, 38}, unpack(PackedLayoutTable.packedRectE2));

        // A later portrait call must overwrite every value left by the landscape call.
        PackedLayoutTable.configureLayout(352, 416);
        assertEquals(PORTRAIT_J2, PackedLayoutTable.packedRectJ2);
        assertArrayEquals(new int[] {176, 374, 170, 38}, unpack(PackedLayoutTable.packedRectE2));
    }

    @Test
    void givenSizeIsKeptInScreenMetricsWhileTheLayoutDoesNotScale() {
        PackedLayoutTable.configureLayout(704, 832);
        assertEquals(704, ScreenMetrics.width);
        assertEquals(832, ScreenMetrics.height);
        // The layout keeps the fixed portrait size even though the screen is twice as large.
        assertEquals(PORTRAIT_J2, PackedLayoutTable.packedRectJ2);
    }

    @Test
    void squareZeroAndNegativeSizesTakeThePortraitBranch() {
        int[][] sizes = {{416, 416}, {0, 0}, {-416, -352}};
        for (int[] size : sizes) {
            // Priming with landscape first means a field left stale by the next call fails the
            // test instead of passing on leftover portrait values.
            PackedLayoutTable.configureLayout(416, 352);
            PackedLayoutTable.configureLayout(size[0], size[1]);
            assertEquals(PORTRAIT_J2, PackedLayoutTable.packedRectJ2, size[0] + " by " + size[1]);
        }
    }

    @Test
    void eachBranchWritesEveryPublicField() throws IllegalAccessException {
        assertNoFieldKeepsMinusOne(416, 352);
        assertNoFieldKeepsMinusOne(352, 416);
    }

    private static void assertNoFieldKeepsMinusOne(int width, int height) throws IllegalAccessException {
        // Each public field is set to -1 first, so a field that a branch skips still reads -1
        // afterwards.
        Field[] fields = PackedLayoutTable.class.getFields();
        for (Field field : fields) {
            field.setInt(null, -1); // widens to -1L in the long fields
        }
        PackedLayoutTable.configureLayout(width, height);
        List<String> kept = new ArrayList<>();
        for (Field field : fields) {
            if (field.getLong(null) == -1) {
                kept.add(field.getName());
            }
        }
        // Without this check, finding no public fields would also leave the list empty and pass.
        assertTrue(fields.length > 400, "fields found: " + fields.length);
        assertTrue(kept.isEmpty(), width + " by " + height + " left " + kept);
    }
}
