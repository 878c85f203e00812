// Sustituto de Minecraft: mundo del servidor
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerLevel {
    public final List<LivingEntity> entities = new ArrayList<>();
    public final Set<BlockPos> solid = new HashSet<>();
    public final List<SoundEvents> sounds = new ArrayList<>();
    public boolean clientSide;

    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public <T extends LivingEntity> List<T> m_6443_(Class<T> type, LivingEntity.Box box, Predicate<? super T> test) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e) && test.test(e)).toList();
    }

    public boolean m_5776_() { return clientSide; }
    public void m_5594_(LivingEntity player, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    public BlockState m_8055_(BlockPos pos) { return new BlockState(!solid.contains(pos)); }

    /**
     * Posts one tick event per player with no phase; Forge posts a start and an end event each
     * tick.
     */
    public void tick() {
        for (ServerPlayer player : m_6907_()) {
            player.f_19797_++;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(LogicalSide.SERVER, player));
        }
    }

    public record BlockState(boolean m_60795_) {}
}
