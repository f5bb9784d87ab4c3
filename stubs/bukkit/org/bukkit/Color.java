// Stand-in for the Bukkit API (org.bukkit.Color): only the members PlayerIntensify calls.
package org.bukkit;

public final class Color {
    public static final Color WHITE = fromRGB(255, 255, 255);
    public static final Color BLUE = fromRGB(0, 0, 255);
    public static final Color RED = fromRGB(255, 0, 0);
    public static final Color PURPLE = fromRGB(128, 0, 128);
    public static final Color YELLOW = fromRGB(255, 255, 0);

    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * No range check; Bukkit's fromRGB throws IllegalArgumentException for a component outside 0
     * to 255.
     */
    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    public int asRGB() { return red << 16 | green << 8 | blue; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).asRGB() == asRGB();
    }

    @Override
    public int hashCode() {
        return asRGB();
    }
}
