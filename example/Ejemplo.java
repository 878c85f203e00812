// Ejemplo: hace la parte de Forge y del servidor; todo lo demás lo decide el mod por el bus
import com.renvoria.GhostRebirth;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;

/**
 * Runs one scripted scene on the stub level and prints each result: Ana dies with a zombie chasing
 * her and hits it, Bea crouches beside her for 100 ticks, Ana wakes up, and then every player's
 * messages and the played sounds are listed.
 */
public class Ejemplo {
    public static void main(String[] args) {
        // Constructing the mod puts its listeners on the static bus, so it must happen before the
        // first post or every event goes unheard.
        new GhostRebirth();
        ServerLevel level = new ServerLevel();
        ServerPlayer ana = new ServerPlayer(level, "Ana");
        ServerPlayer bea = new ServerPlayer(level, "Bea");
        Mob zombi = new Mob(level, "Zombi");
        zombi.m_6710_(ana);
        ana.m_150109_().m_6836_(0, new ItemStack("bread", 12));

        // post returns the event's canceled flag, so true means a listener stopped the death.
        System.out.println("Ana muere; muerte cancelada: " + MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(ana)));
        System.out.println("Ana golpea al zombi; golpe cancelado: " + MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(ana, zombi)));
        ticks(level, 20);
        System.out.println("El zombi persigue a Ana: " + (zombi.m_5448_() == ana));
        // Ana never moved from the origin, so Bea now stands one block from her.
        bea.m_6021_(1, 0, 0);
        bea.crouching = true;
        ticks(level, 100);
        System.out.println("Ana revivida en " + ana.gameType + " con " + ana.m_150109_().m_8020_(0));
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(ana));
        ticks(level, 20);

        // m_6907_ keeps only players, so the zombie prints nothing.
        for (ServerPlayer player : level.m_6907_()) {
            System.out.println(player.m_7755_().getString() + " ve en el chat " + player.chat.stream().map(Component::getString).toList()
                    + " y en la barra " + player.actionBar.stream().map(Component::getString).toList());
        }
        System.out.println("Sonidos: " + level.sounds);
    }

    private static void ticks(ServerLevel level, int count) {
        for (int i = 0; i < count; i++) level.tick();
    }
}
