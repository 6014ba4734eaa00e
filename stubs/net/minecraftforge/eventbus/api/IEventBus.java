// Stand-in for Forge's event bus: static @SubscribeEvent methods of registered classes, and listeners of one event type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Class<?>> targets = new ArrayList<>();
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    public void register(Object target) {
        if (!targets.contains((Class<?>) target)) targets.add((Class<?>) target);
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) { listeners.add((Consumer<Event>) listener); }

    public boolean post(Event event) {
        for (Class<?> target : List.copyOf(targets)) {
            for (Method method : target.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(null, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        for (Consumer<Event> listener : List.copyOf(listeners)) {
            try {
                listener.accept(event);
            } catch (ClassCastException e) {
                // A listener of another event type fails its own cast, before any line of its body runs.
                String thrower = e.getStackTrace()[0].getClassName();
                if (!thrower.equals(IEventBus.class.getName()) && !thrower.contains("$$Lambda")) throw e;
            }
        }
        return event.isCanceled();
    }
}
