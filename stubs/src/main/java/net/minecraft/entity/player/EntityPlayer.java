// Host stand-in.
package net.minecraft.entity.player;

import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;

public class EntityPlayer
{
    public int field_71093_bK;
    public ChunkCoordinates position;
    public ChunkCoordinates spawn;

    public ChunkCoordinates func_82114_b()
    {
        return position;
    }

    /**
     * Ignores forced and dimension, while Forge keeps a spawn point per dimension.
     */
    public void setSpawnChunk(ChunkCoordinates spawn, boolean forced, int dimension)
    {
        this.spawn = spawn;
    }

    public void func_145747_a(IChatComponent message)
    {
        System.out.println(message);
    }

    public enum EnumStatus
    {
        OTHER_PROBLEM
    }
}
