// Stand-in for Minecraft's prioritized goal with its running state.
package net.minecraft.world.entity.ai.goal;

/**
 * Unlike Minecraft's WrappedGoal, which extends Goal and forwards calls to its goal, this stub
 * extends nothing.
 */
public class WrappedGoal {
    final int priority;
    private final Goal goal;
    boolean running;

    WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public Goal m_26015_() { return goal; }

    public String toString() { return goal.toString(); }
}
