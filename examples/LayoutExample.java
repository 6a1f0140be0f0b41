/**
 * Lays out a screen of the size given as two arguments, width and height, and prints the size
 * kept in ScreenMetrics, a few packed rectangles read back by the PackedLayoutTable rule, and two
 * plain ints. Run after the build: java -cp target/classes examples/LayoutExample.java 352 416
 */
public final class LayoutExample {
    public static void main(String[] args) {
        // Needs two integer arguments: fewer throw ArrayIndexOutOfBoundsException, and non-numeric
        // text throws NumberFormatException before anything is laid out.
        PackedLayoutTable.configureLayout(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        // Reads back the size configureLayout just stored, not the layout size it chose.
        System.out.println("screen " + ScreenMetrics.width + " by " + ScreenMetrics.height);
        print("packedRectJ2", PackedLayoutTable.packedRectJ2);
        print("packedRectE2", PackedLayoutTable.packedRectE2);
        print("packedRectG2", PackedLayoutTable.packedRectG2);
        print("packedRectK2", PackedLayoutTable.packedRectK2);
        print("packedRectL2", PackedLayoutTable.packedRectL2);
        System.out.println("layoutUpperK " + PackedLayoutTable.layoutUpperK
                + ", layoutUpperL " + PackedLayoutTable.layoutUpperL);
    }

    private static void print(String name, long rect) {
        // The unsigned shift keeps x in 0 to 65535, and the other three values are masked to 16
        // bits, so a portrait packedRectE2 prints x 176, y 374, width 170, height 38.
        System.out.println(name + ": x " + (rect >>> 48) + ", y " + ((rect >> 32) & 0xFFFF)
                + ", width " + ((rect >> 16) & 0xFFFF) + ", height " + (rect & 0xFFFF));
    }
}
