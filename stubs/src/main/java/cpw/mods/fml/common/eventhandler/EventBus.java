// Host stand-in, also the mod loader.
package cpw.mods.fml.common.eventhandler;

import cpw.mods.fml.common.Mod;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object> targets = new ArrayList<Object>();

    public void register(Object target)
    {
        targets.add(target);
    }

    public void post(Object event) throws ReflectiveOperationException
    {
        for (Object target : targets)
        {
            for (Method method : target.getClass().getMethods())
            {
                // Also runs Mod.EventHandler methods, which real FML calls through its mod loader,
                // not this bus.
                if ((method.isAnnotationPresent(SubscribeEvent.class) || method.isAnnotationPresent(Mod.EventHandler.class))
                        && method.getParameterTypes()[0].isInstance(event))
                {
                    method.invoke(target, event);
                }
            }
        }
    }
}
