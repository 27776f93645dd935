/*
 * Fixed identity strings plus non-final static settings, starting at the defaults shown, that the
 * tick and sleep handlers read.
 */
package biz.melvenor.realtime.info;

public class ModInfo
{
    public static final String MODNAME = "RealTime Mod";
    public static final String MODID = "RealTimeMod";
    public static final String MCVERSION = "1.7.10";
    public static final String MAJOR = "0";
    public static final String MINOR = "2";
    public static final String BUILD = "1";
    /**
     * Evaluates to "1.7.10-0.2.1".
     */
    public static final String VERSION = MCVERSION + "-" + MAJOR + "." + MINOR + "." + BUILD;
    
    //Config values and their defaults
    public static boolean MOD_ENABLED = true;
    
    public static boolean USE_SERVERTIME = true;
    public static int TIME_OFFSET = 0;
    
    public static boolean USE_WEATHER = false;
    /**
     * Both weather strings are trimmed and sent as the lookup query whenever USE_WEATHER is true.
     */
    public static String WEATHER_CITY = "";
    public static String WEATHER_COUNTRY = "";
}
