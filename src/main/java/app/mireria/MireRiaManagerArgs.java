/*
 * Has only static members. The manager's public constructor takes an instance but never reads it,
 * and InstanceHolder passes null. Each method ignores its arguments and returns a fixed value or
 * nothing.
 */
package app.mireria;

public class MireRiaManagerArgs
{
    public static float getRatio()
    {
        return 0.017522633F;
    }

    public static void doNothing(boolean include, boolean ignoreEmptyParts, boolean hasSingleLength)
    {
    }

    public static int getCode()
    {
        return -664946643;
    }

    public static String getName(String base, int start, int len)
    {
        return "ghjurt";
    }

    public static String getLabel(double ratio, float totalScore, boolean downloads, String tmpDir)
    {
        return "neqlll";
    }
}
