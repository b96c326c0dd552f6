// Stand-in for Minecraft's TextFormatting.
package net.minecraft.util.text;

public enum TextFormatting {
    /**
     * Only five of Minecraft's colours.
     */
    GOLD('6'), AQUA('b'), RED('c'), YELLOW('e'), GREEN('a');

    private final char code;

    TextFormatting(char code) { this.code = code; }
    public String toString() { return "\u00a7" + code; }
}
