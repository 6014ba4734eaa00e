// Stand-in for Minecraft's GUI list widget: it declares the entry list.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSelectionList<E> {
    protected final List<E> children = new ArrayList<>();
}
