// Stand-in for Minecraft's GUI list widget: it declares the entry list, under its run-time name.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the entry list, with no layout, scrolling or rendering.
 */
public abstract class AbstractSelectionList<E> {
    protected final List<E> f_93385_ = new ArrayList<>();
}
