// Host stand-in.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class Configuration extends Properties
{
    private final File file;
    private boolean changed;

    public Configuration(File file)
    {
        this.file = file;
        try (FileReader in = new FileReader(file))
        {
            load(in);
        }
        catch (IOException e)
        {
            // no file yet
        }
    }

    public String getString(String name, String category, String defaultValue, String comment)
    {
        changed |= putIfAbsent(category + "." + name, defaultValue) == null;
        return getProperty(category + "." + name);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
    {
        return Boolean.parseBoolean(getString(name, category, "" + defaultValue, comment));
    }

    /**
     * minValue and maxValue are ignored, so 30 comes back as 30, while Forge clamps it into the
     * range.
     */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
    {
        return Integer.parseInt(getString(name, category, "" + defaultValue, comment));
    }

    public boolean hasChanged()
    {
        return changed;
    }

    public void save()
    {
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file))
        {
            store(out, null);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }
}
