// Sustituto de Minecraft: jugador del servidor
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends LivingEntity {
    public GameType gameType = GameType.SURVIVAL;
    public final List<Component> chat = new ArrayList<>(), actionBar = new ArrayList<>();
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    public void m_143403_(GameType type) { gameType = type; }
    public ServerLevel m_284548_() { return m_9236_(); }
    public void m_240418_(Component message, boolean inActionBar) { (inActionBar ? actionBar : chat).add(message); }
    public Abilities m_150110_() { return abilities; }
    /**
     * Empty here; in Minecraft this sends the changed abilities to the client.
     */
    public void m_6885_() {}
    public Inventory m_150109_() { return inventory; }

    public static class Abilities {
        public boolean f_35936_, f_35935_;
    }

    public static class Inventory {
        private final ItemStack[] items = new ItemStack[41];

        Inventory() { m_6211_(); }

        public int m_6643_() { return items.length; }
        public ItemStack m_8020_(int slot) { return items[slot]; }
        public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
        public void m_6211_() { Arrays.fill(items, ItemStack.EMPTY); }
    }
}
