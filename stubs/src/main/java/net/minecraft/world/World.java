// Host stand-in.
package net.minecraft.world;

import net.minecraft.world.storage.WorldInfo;

public class World
{
    public long time;
    public final WorldProvider field_73011_w = new WorldProvider();
    private final WorldInfo info = new WorldInfo();

    /**
     * Unlike Minecraft, not saved to WorldInfo.
     */
    public void func_72877_b(long time)
    {
        this.time = time;
    }

    public WorldInfo func_72912_H()
    {
        return info;
    }
}
