// Stand-in for Forge's event bus: static @SubscribeEvent methods of registered classes, and listeners of one event type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class IEventBus {
    private final Set<Class<?>> targets = new HashSet<>();
    private final List<Method> subscribers = new ArrayList<>();
    private final Map<Consumer<Event>, Set<Class<?>>> listeners = new LinkedHashMap<>();

    public void register(Object target) {
        // Only a Class is accepted here; Forge also registers an object's instance methods.
        if (!targets.add((Class<?>) target)) return;
        for (Method method : ((Class<?>) target).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) subscribers.add(method);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) { listeners.put((Consumer<Event>) listener, new HashSet<>()); }

    public boolean post(Event event) {
        // Cancelling does not stop later subscribers here, and order is registration order; Forge
        // sorts by priority and skips listeners that do not receive cancelled events.
        for (Method method : List.copyOf(subscribers)) {
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Map.Entry<Consumer<Event>, Set<Class<?>>> listener : List.copyOf(listeners.entrySet())) {
            if (listener.getValue().contains(event.getClass())) continue;
            try {
                listener.getKey().accept(event);
            } catch (ClassCastException e) {
                // A listener of another event type fails its own cast before its body runs; it is then skipped for that type.
                StackTraceElement[] trace = e.getStackTrace();
                if (trace.length > 0 && !trace[0].getClassName().equals(IEventBus.class.getName()) && !trace[0].getClassName().contains("$$Lambda")) throw e;
                listener.getValue().add(event.getClass());
            }
        }
        return event.isCanceled();
    }
}
