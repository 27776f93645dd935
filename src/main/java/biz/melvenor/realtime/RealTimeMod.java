/*
 * Loads the mod's settings from the suggested config file into static ModInfo fields during
 * pre-initialization. During initialization it registers a TickHandler on the FML bus and a
 * PlayerHandler on the Forge event bus. Because FML runs preInit before init, ModInfo already
 * holds the loaded values when the handlers are created.
 */
package biz.melvenor.realtime;

import biz.melvenor.realtime.handler.PlayerHandler;
import biz.melvenor.realtime.handler.TickHandler;
import biz.melvenor.realtime.info.ModInfo;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

@Mod(modid = ModInfo.MODID, name = ModInfo.MODNAME, version = ModInfo.VERSION)
public class RealTimeMod
{
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());
        // Each current ModInfo value is passed as the default, so a key missing from the file
        // keeps that value and is added to the file.
        ModInfo.MOD_ENABLED = config.getBoolean("enabled", "general", ModInfo.MOD_ENABLED, "On or off.");
        ModInfo.USE_SERVERTIME = config.getBoolean("useServerTime", "general", ModInfo.USE_SERVERTIME, "Real clock.");
        // The range arguments allow hour offsets from -24 to 24.
        ModInfo.TIME_OFFSET = config.getInt("timeOffset", "general", ModInfo.TIME_OFFSET, -24, 24, "Hours added.");
        ModInfo.USE_WEATHER = config.getBoolean("useWeather", "general", ModInfo.USE_WEATHER, "Real weather.");
        ModInfo.WEATHER_CITY = config.getString("weatherCity", "general", ModInfo.WEATHER_CITY, "City.");
        ModInfo.WEATHER_COUNTRY = config.getString("weatherCountry", "general", ModInfo.WEATHER_COUNTRY, "Country code.");
        // Writes only when a key had to be added, so a file that already holds every key is left
        // as it is.
        if (config.hasChanged())
        {
            config.save();
        }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        FMLCommonHandler.instance().bus().register(new TickHandler());
        MinecraftForge.EVENT_BUS.register(new PlayerHandler());
    }
}
