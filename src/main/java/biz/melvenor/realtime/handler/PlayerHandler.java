/*
 * Refuses bed sleep when the mod and server-time sync are both on and no earlier handler set a
 * result, first storing the player's func_82114_b() value as a forced spawn and showing it in
 * chat.
 */
package biz.melvenor.realtime.handler;

import biz.melvenor.realtime.info.ModInfo;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;

public class PlayerHandler
{
    @SubscribeEvent
    public void playerSleepInBedEvent(PlayerSleepInBedEvent event)
    {
        // A non-null result means an earlier handler decided, so it is left as it is.
        if (ModInfo.MOD_ENABLED && ModInfo.USE_SERVERTIME  && event.result == null)
        {   
            event.entityPlayer.setSpawnChunk(event.entityPlayer.func_82114_b(), true, event.entityPlayer.field_71093_bK);
            event.entityPlayer.func_145747_a(new ChatComponentText("You cannot sleep. RealTime Mod is enabled."));
            event.entityPlayer.func_145747_a(new ChatComponentText("Spawn point set to: " + event.entityPlayer.func_82114_b()));
            // Any non-null result makes the sleep attempt fail with that status.
            event.result = EntityPlayer.EnumStatus.OTHER_PROBLEM;
        }
    }
}
