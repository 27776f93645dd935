// Host stand-in: a console server for the mod class in args[0].
package stubs;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.File;
import java.util.Scanner;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;

public class ConsoleServer
{
    public static final World world = new World();
    public static final EntityPlayer player = new EntityPlayer();

    public static void main(String[] args) throws Exception
    {
        Class<?> modClass = Class.forName(args[0]);
        start(modClass, new File("config", modClass.getAnnotation(Mod.class).modid() + ".cfg"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine())
        {
            System.out.println(command(in.nextLine().trim()));
        }
    }

    public static void start(Class<?> modClass, File config) throws Exception
    {
        EventBus loader = new EventBus();
        loader.register(modClass.newInstance());
        loader.post(new FMLPreInitializationEvent(config));
        loader.post(new FMLInitializationEvent());
    }

    public static String command(String line) throws Exception
    {
        String[] word = line.split(" ");
        String printed = "";
        if (line.matches("tick \\d+"))
        {
            for (int i = Integer.parseInt(word[1]); i > 0; i--)
            {
                // Only posts world ticks and never advances world.time, which Minecraft's server
                // raises each tick.
                FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(world));
            }
        }
        else if (line.matches("weather (clear|rain|thunder)"))
        {
            world.func_72912_H().func_76084_b(!word[1].equals("clear"));
            world.func_72912_H().func_76069_a(word[1].equals("thunder"));
        }
        else if (line.matches("sleep -?\\d+ -?\\d+ -?\\d+"))
        {
            player.position = new ChunkCoordinates(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3]));
            PlayerSleepInBedEvent event = new PlayerSleepInBedEvent(player);
            // Posts the event straight to the Forge bus with no bed or sleep checks.
            MinecraftForge.EVENT_BUS.post(event);
            printed = "sleep: " + event.result + ", spawn point " + player.spawn + "\n";
        }
        else
        {
            printed = "usage: tick N | weather clear|rain|thunder | sleep X Y Z\n";
        }
        return printed + "time " + world.time + ", rain " + world.func_72912_H().func_76059_o() + ", thunder " + world.func_72912_H().func_76061_m();
    }
}
