// Stand-in for the Bukkit API (org.bukkit.Particle): only the members PlayerIntensify calls.
package org.bukkit;

public enum Particle {
    REDSTONE, FLAME, HEART;

    /** Colour and size of a REDSTONE dust particle. */
    public static class DustOptions {
        private final Color color;
        private final float size;

        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }

        public Color getColor() { return color; }
        public float getSize() { return size; }
    }
}
