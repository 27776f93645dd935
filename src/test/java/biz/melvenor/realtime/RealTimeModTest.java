/*
 * Tests RealTimeMod inside the stub console server. One test checks that each config key lands in
 * its ModInfo field. The other starts the mod against a local weather stub, reached through an
 * HTTP proxy setting, and drives ticks, weather and sleep commands while checking the printed time
 * and weather.
 */
package biz.melvenor.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.ConsoleServer.command;

import biz.melvenor.realtime.info.ModInfo;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalTime;

import org.junit.Test;

import stubs.ConsoleServer;
import stubs.WeatherServer;

public class RealTimeModTest
{
    /**
     * Turns "a=1;b=2" into the lines "general.a=1" and "general.b=2", the flat category-dot-name
     * keys that the stub Configuration reads.
     */
    private File settings(String settings) throws Exception
    {
        File file = File.createTempFile("RealTimeMod", ".cfg");
        Files.write(file.toPath(), ("general." + settings.replace(";", "\ngeneral.")).getBytes());
        return file;
    }

    /**
     * Checks only the rain and thunder flags that the console prints after the ticks.
     */
    private void tick(int count, boolean rain, boolean thunder) throws Exception
    {
        assertTrue(command("tick " + count).endsWith("rain " + rain + ", thunder " + thunder));
    }

    @Test
    public void settingsReachModInfo() throws Exception
    {
        new RealTimeMod().preInit(new FMLPreInitializationEvent(settings("enabled=false;useServerTime=false;timeOffset=-5;useWeather=true;weatherCity=Paris;weatherCountry=FR")));
        assertEquals("falsefalse-5trueParisFR", "" + ModInfo.MOD_ENABLED + ModInfo.USE_SERVERTIME + ModInfo.TIME_OFFSET + ModInfo.USE_WEATHER
                + ModInfo.WEATHER_CITY + ModInfo.WEATHER_COUNTRY);
    }

    // Starts the mod, once for all tests.
    @Test
    public void serverFollowsTheRealClockAndWeather() throws Exception
    {
        // Port 0 lets the stub take a free port. The Paris entry uses EG because only WEATHER_CITY
        // changes below, so the country stays EG.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + WeatherServer.start("0", "Cairo, EG=800", "Paris, EG=211").getAddress().getPort());
        ConsoleServer.start(RealTimeMod.class, settings("enabled=false;useServerTime=true;timeOffset=-5;useWeather=true;weatherCity=Cairo;weatherCountry=EG"));
        command("weather rain");
        // With enabled=false, 60 ticks leave the time at 0 and keep the rain set by the command.
        assertEquals("time 0, rain true, thunder false", command("tick 60"));
        ModInfo.MOD_ENABLED = true;
        // The 59 ticks still change nothing, and the next single tick applies the clock and
        // weather.
        assertEquals("time 0, rain true, thunder false", command("tick 59"));
        LocalTime now = LocalTime.now();
        tick(1, false, false);
        // 24000 ticks per 1440 minutes gives 50/3 ticks a minute. At 12:00, 720 × 50/3 = 12000, so
        // 25000 is expected. The tolerance of 17 is about one minute.
        assertEquals(Math.round((now.getHour() * 60 + now.getMinute()) * 50 / 3.0) + 13000, ConsoleServer.world.time, 17);
        // The bed position given to the command becomes the spawn point.
        assertTrue(command("sleep 10 64 -5").startsWith("sleep: OTHER_PROBLEM, spawn point 10, 64, -5"));
        command("weather rain");
        // Rain set by command is cleared again by the end of each 36000-tick run.
        tick(36000, false, false);
        tick(36000, false, false);
        ModInfo.WEATHER_CITY = "Paris";
        // "Paris, EG" gets a different stub id, and the world ends with both rain and thunder.
        tick(360000, true, true);
        ModInfo.WEATHER_CITY = "Oslo";
        // Oslo has no stub entry, so its query gets a 404, and the earlier rain and thunder
        // remain.
        tick(432000, true, true);
    }
}
