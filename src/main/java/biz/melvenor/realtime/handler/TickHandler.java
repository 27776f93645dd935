/*
 * A tick counter, advanced at the END phase for the world whose provider field_76574_g is 0,
 * drives three schedules. Every 60 ticks the clock is set from the host's local time. At tick 60
 * and then every 432000 ticks the current weather is fetched from OpenWeatherMap and applied.
 * Every 36000 ticks the recorded rain and thunder flags are written back. worldObj is updated
 * before any helper runs, so each helper acts on the world of the current tick.
 */
package biz.melvenor.realtime.handler;

import biz.melvenor.realtime.info.ModInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

import net.minecraft.world.World;

/**
 * Counts the overworld's ticks to keep its time and weather on the real ones.
 */
public class TickHandler
{
    /**
     * Rain and thunder flags as last applied by checkWeather; forceWeather compares the world
     * against them and restores them.
     */
    private boolean isRaining = false;
    private boolean isThundering = false;
    /**
     * True until the first weather fetch, which moves that fetch forward to tick 60.
     */
    private boolean firstTime = true;

    private int tickCount = 0;
    private int syncTickFirst = 60; //60 is 3 seconds
    private int forceWeatherTick =  36000; //36000 is 30 minutes
    private int checkWeatherTick = 432000; //432000 is 6 hours

    private World worldObj;
    
    @SubscribeEvent
    public void tick(TickEvent.WorldTickEvent event)
    {
        // Only the END phase is counted, so each world tick adds one.
        if (ModInfo.MOD_ENABLED && event.phase == TickEvent.Phase.END && event.world.field_73011_w.field_76574_g == 0)
        {
        	tickCount++;
        	worldObj = event.world;
            if (ModInfo.USE_SERVERTIME && (tickCount % syncTickFirst == 0))
            {
            	syncTime();
            }
            if (ModInfo.USE_WEATHER)
            {
            	if ((tickCount % checkWeatherTick) == 0 || ((tickCount % syncTickFirst) == 0 && firstTime))
            	{
            		// Cleared before the fetch runs, so a failed first fetch is retried only at
            		// the next multiple of 432000.
            		firstTime = false;
            		checkWeather();
            	}
            	// Example: at tick 36000 the flags applied at tick 60 replace any weather the game
            	// has switched to since.
            	if ((tickCount % forceWeatherTick) == 0 && !firstTime)
            	{
            		forceWeather();
            	}
            }
        }
    }
    
    private void syncTime()
    {
    	//Get current hours/minutes as strings
		DateFormat hourFormat = new SimpleDateFormat("HH");
		String hour = hourFormat.format(new Date());
		DateFormat minuteFormat = new SimpleDateFormat("mm");
		String minute = minuteFormat.format(new Date());
		
		//Set time offset value
		// TIME_OFFSET is in hours, so each hour adds 1000 ticks. For example, -5 gives -5000.
		float offset_sec = ModInfo.TIME_OFFSET * 60 * 60;
		float offset_goal = (offset_sec / 86400) * 24000;
		
        //Convert strings to int, and then calculate time in seconds.
		int hour_int = Integer.parseInt(hour);
		int minute_int = Integer.parseInt(minute);
        // Seconds are dropped, so the target moves in one-minute steps of about 16.67 ticks.
        float total_sec = (hour_int * 60 * 60) + (minute_int * 60);
		
		//Convert true time (sec) to minecraft time (ticks)
		float goal_time = total_sec / 86400 * 24000;
		
		//Offset by 6 hours because minecraft's time zone is 6 hours behind the common convention
		long value = Math.round(goal_time) + 18000 + Math.round(offset_goal);
    	
    	// Example: at 14:30 with offset 0, total_sec is 52200, goal_time is 14500 and value is
    	// 32500; the 18000 shift puts real noon at 30000, which is 6000 within a 24000-tick day.
    	worldObj.func_72877_b(value);
    }
    
    /**
     * For rain and thunder, the previously recorded value is written back whenever the world's
     * current value differs. The field then keeps the recorded value.
     */
    private void forceWeather()
    {
    	// recorded keeps the field's old value while the field briefly holds the world's current
    	// one for the comparison.
    	boolean recorded;
    	
    	recorded = isRaining;
    	isRaining = worldObj.func_72912_H().func_76059_o();
		if (recorded != isRaining)
    	{
    		worldObj.func_72912_H().func_76084_b(recorded);
    		isRaining = recorded;
    	}
    	
    	recorded = isThundering;
    	isThundering = worldObj.func_72912_H().func_76061_m();
		if (recorded != isThundering)
    	{
			worldObj.func_72912_H().func_76069_a(recorded);
			isThundering = recorded;
    	}
    }
    
    private void checkWeather()
    {
    	try
		{
    		// City and country are trimmed and joined, so "Paris" and "FR" become q=Paris%2C+FR.
    		String qryUrl = "q=" + URLEncoder.encode(ModInfo.WEATHER_CITY.trim() + ", " + ModInfo.WEATHER_COUNTRY.trim(), "UTF-8");
			URL url = new URL("http://api.openweathermap.org/data/2.5/weather?" + qryUrl);
			
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			
			InputStream inputStream = (InputStream) conn.getContent();
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// body as one string.
			Scanner s = new Scanner(inputStream).useDelimiter("\\A");
			String json = s.next();
			s.close();
			JsonParser parser = new JsonParser();
			JsonElement element = parser.parse(json);
			
			if(element.isJsonObject())
			{
				JsonObject jObj = element.getAsJsonObject();
	       			JsonArray jArr = jObj.getAsJsonArray("weather");
			        // Only the first weather entry decides the outcome.
			        JsonObject JSONWeather = jArr.get(0).getAsJsonObject();
	       			System.out.println(JSONWeather.get("id"));
	       			
	       			//determine weather type
	       			int weatherId = JSONWeather.get("id").getAsInt();
	       			// Drizzle, rain and snow all map to rain without thunder; any other id, such
	       			// as 800, clears both flags.
	       			if (weatherId >= 200 && weatherId <= 232) //thunderstorm
	       			{
	       				worldObj.func_72912_H().func_76084_b(true);
	       				worldObj.func_72912_H().func_76069_a(true);
	       			}
	       			else if (weatherId >= 300 && weatherId <= 321) //drizzle
	       			{
	       				worldObj.func_72912_H().func_76084_b(true);
	       				worldObj.func_72912_H().func_76069_a(false);
	       			}
	       			else if (weatherId >= 500 && weatherId <= 531) //rain
	       			{
	       				worldObj.func_72912_H().func_76084_b(true);
	       				worldObj.func_72912_H().func_76069_a(false);
	       			}
	       			else if (weatherId >= 600 && weatherId <= 622) //snow
	       			{
	       				worldObj.func_72912_H().func_76084_b(true);
	       				worldObj.func_72912_H().func_76069_a(false);
	       			}
	       			else //clear, clouds, etc
	       			{
	       				worldObj.func_72912_H().func_76084_b(false);
	       				worldObj.func_72912_H().func_76069_a(false);
	       			}
	       			// Reading the flags back from the world makes forceWeather restore what was
	       			// actually set.
	       			isRaining = worldObj.func_72912_H().func_76059_o();
	       			isThundering = worldObj.func_72912_H().func_76061_m();
			}
		}
		catch (MalformedURLException e)
		{
			// Failures are only printed, leaving the world's weather and the recorded flags
			// unchanged.
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
    }
}
