// Sustituto de Minecraft: texto con estilo
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public record Component(String text, Style style) {
    public static Component m_237113_(String text) { return new Component(text, new Style(null)); }
    public Component m_130938_(UnaryOperator<Style> change) { return new Component(text, change.apply(style)); }
    public String getString() { return text; }

    public record Style(Integer color) {
        public Style m_178520_(int color) { return new Style(color); }
    }
}
