// Host stand-in.
package cpw.mods.fml.common.gameevent;

import net.minecraft.world.World;

public class TickEvent
{
    /**
     * Always END here, while FML posts every tick with START and END.
     */
    public final Phase phase = Phase.END;

    public enum Phase
    {
        END
    }

    public static class WorldTickEvent extends TickEvent
    {
        public final World world;

        public WorldTickEvent(World world)
        {
            this.world = world;
        }
    }
}
