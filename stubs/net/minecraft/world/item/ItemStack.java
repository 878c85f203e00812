// Sustituto de Minecraft
package net.minecraft.world.item;

/**
 * Equal by item and count, unlike Minecraft stacks.
 */
public record ItemStack(String item, int count) {
    public static final ItemStack EMPTY = new ItemStack("air", 0);

    public ItemStack m_41777_() { return new ItemStack(item, count); }
}
