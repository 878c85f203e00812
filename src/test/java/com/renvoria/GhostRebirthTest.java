/*
 * JUnit tests that drive the mod through the stub bus and level: deaths, attacks and wake-ups are
 * posted straight to the bus, and time passes through the level's tick. The mod is built once for
 * the class, so its listeners stay on the static bus, while each test gets a new level and new
 * players with random UUIDs. Tests that change a GhostConfig value set it back in a finally block
 * because that value is static and shared.
 */
package com.renvoria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GhostRebirthTest {
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer ana = new ServerPlayer(level, "Ana");
    private final ServerPlayer bea = new ServerPlayer(level, "Bea");

    @BeforeAll
    static void loadMod() {
        new GhostRebirth();
    }

    private static boolean die(ServerPlayer player) {
        return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) level.tick();
    }

    // Revive al fantasma por su cuenta en el siguiente tick
    private void reviveAlone() {
        // GHOST_DURATION is shared by all tests, so finally sets it back to 10 even if the tick
        // throws.
        GhostConfig.GHOST_DURATION.set(0);
        try {
            ticks(1);
        } finally {
            GhostConfig.GHOST_DURATION.set(10);
        }
    }

    @Test
    void startRegistersCommonConfig() {
        assertSame(GhostConfig.COMMON_CONFIG, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
    }

    @Test
    void deathBecomesGhostWhileRevivesLast() {
        ana.m_150109_().m_6836_(0, new ItemStack("bread", 12));
        // True means the death was canceled; the asserts below expect a ghost with 1 health,
        // adventure mode and both ability flags set.
        assertTrue(die(ana));
        assertEquals(1.0F, ana.health);
        assertEquals(GameType.ADVENTURE, ana.gameType);
        assertTrue(ana.m_150110_().f_35936_ && ana.m_150110_().f_35935_);
        assertEquals(ItemStack.EMPTY, ana.m_150109_().m_8020_(0));
        assertEquals(5, ana.effects.size());
        assertEquals(new MobEffectInstance(MobEffects.f_19606_, 200, 255, false, false, true), ana.effects.get(MobEffects.f_19606_));
        assertEquals("Has muerto... ahora eres un fantasma.", ana.chat.get(0).getString());
        assertEquals(List.of(SoundEvents.f_12404_), level.sounds);

        // One death already used one revive, as the wake-up test shows, so with a limit of 1 the
        // next death is not canceled.
        GhostConfig.MAX_REVIVES.set(1);
        try {
            assertFalse(die(ana));
        } finally {
            GhostConfig.MAX_REVIVES.set(3);
        }
    }

    @Test
    void ghostCannotAttack() {
        die(ana);
        // The stub event keeps only the attacker, so the mod can decide only by who attacks: the
        // ghost's blow is canceled, Bea's on the ghost is not.
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(ana, bea)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(bea, ana)));
    }

    @Test
    void actionBarShowsRevivesLeftEachSecond() {
        // Nothing after 19 ticks and one message on the 20th: the bar updates once every 20 ticks.
        ticks(19);
        assertTrue(ana.actionBar.isEmpty());
        ticks(1);
        assertEquals(new Component("❤❤❤", new Component.Style(0xFF5555)), ana.actionBar.get(0));
        die(ana);
        die(ana);
        die(ana);
        // After three deaths the update at tick 40, index 1, shows one skull in color 0xAA0000
        // instead of hearts.
        ticks(20);
        assertEquals(new Component("💀", new Component.Style(0xAA0000)), ana.actionBar.get(1));
    }

    @Test
    void ghostIsLeftAloneByMobsAndRevivesAfterGhostDuration() {
        Mob zombie = new Mob(level, "Zombi");
        Mob spider = new Mob(level, "Araña");
        zombie.m_6710_(ana);
        spider.m_6710_(bea);
        die(ana);
        ticks(1);
        assertNull(zombie.m_5448_());
        assertSame(bea, spider.m_5448_());
        assertTrue(GhostManager.isGhost(ana.m_20148_()));
        reviveAlone();
        assertFalse(GhostManager.isGhost(ana.m_20148_()));
    }

    @Test
    void crouchingTeammateRevivesGhostWithinDistance() {
        ana.m_150109_().m_6836_(0, new ItemStack("bread", 12));
        die(ana);
        die(ana); // Vuelve a morir siendo fantasma
        // Standing at two blocks, and later crouching at four, Bea's ticks must not count toward
        // reviving Ana.
        bea.m_6021_(2, 0, 0);
        ticks(20);
        bea.crouching = true;
        bea.m_6021_(4, 0, 0);
        ticks(20);
        bea.m_6021_(2, 0, 0);
        // Back at two blocks and crouching, Ana is still a ghost after 99 ticks and revived on the
        // 100th.
        ticks(99);
        assertTrue(GhostManager.isGhost(ana.m_20148_()));
        ticks(1);

        List<String> progress = bea.actionBar.stream().map(Component::getString).filter(s -> s.startsWith("Reanimando")).toList();
        // 100 ticks give five progress lines, one per 20 ticks, the first reading 1s.
        assertEquals(5, progress.size());
        assertEquals("Reanimando a Ana... (1s)", progress.get(0));
        assertFalse(GhostManager.isGhost(ana.m_20148_()));
        assertEquals(new ItemStack("bread", 12), ana.m_150109_().m_8020_(0));
        assertEquals(GameType.SURVIVAL, ana.gameType);
        assertFalse(ana.m_150110_().f_35936_ || ana.m_150110_().f_35935_);
        assertEquals(10.0F, ana.health);
        assertEquals(new MobEffectInstance(MobEffects.f_19613_, 200, 1), ana.effects.get(MobEffects.f_19613_));
        assertEquals("Has sido revivido!", ana.chat.get(2).getString());
        assertEquals("Has revivido a Ana!", bea.chat.get(0).getString());
        assertTrue(level.sounds.contains(SoundEvents.f_12513_));
    }

    @Test
    void revivalFindsFirstSpotWithTwoAirBlocks() {
        // The solid block sits just above Ana's feet: y=0 fails because y=1 is solid, y=1 is solid
        // itself, and y=2 with air at 2 and 3 is the first fit, so Ana is expected at (0,2,0).
        level.solid.add(new BlockPos(0, 1, 0));
        die(ana);
        reviveAlone();
        assertEquals(new BlockPos(0, 2, 0), ana.m_20183_());
    }

    @Test
    void wakingUpRestoresRevivesOnlyOnServer() {
        die(ana);
        // With the level marked client side, waking must leave the revive count at 1; only the
        // server-side post resets it to 0.
        level.clientSide = true;
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(ana));
        assertEquals(1, GhostManager.getRevives(ana));
        level.clientSide = false;
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(ana));
        assertEquals(0, GhostManager.getRevives(ana));
        assertEquals("Tu energia espiritual se ha restaurado al descansar.", ana.chat.get(1).getString());
    }
}
