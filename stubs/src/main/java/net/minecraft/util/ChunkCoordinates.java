// Host stand-in.
package net.minecraft.util;

/**
 * Holds only an "x, y, z" text without the posX, posY and posZ fields of the game's class.
 */
public class ChunkCoordinates
{
    private final String text;

    public ChunkCoordinates(int posX, int posY, int posZ)
    {
        text = posX + ", " + posY + ", " + posZ;
    }

    @Override
    public String toString()
    {
        return text;
    }
}
