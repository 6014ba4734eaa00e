// Stand-in for Forge's reflection helper: a field declared by the class itself.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    public static <T> Field findField(Class<? super T> clazz, String fieldName) {
        try {
            // Uses the name unmapped and leaves the field inaccessible, unlike Forge, which remaps
            // the name and sets it accessible.
            return clazz.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            throw new UnableToFindFieldException(e);
        }
    }

    public static class UnableToFindFieldException extends RuntimeException {
        public UnableToFindFieldException(Exception e) { super(e); }
    }
}
