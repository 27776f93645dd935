// Host stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Not a PlayerEvent and carries no bed coordinates, unlike Forge's event.
 */
public class PlayerSleepInBedEvent
{
    public final EntityPlayer entityPlayer;
    public EntityPlayer.EnumStatus result;

    public PlayerSleepInBedEvent(EntityPlayer entityPlayer)
    {
        this.entityPlayer = entityPlayer;
    }
}
