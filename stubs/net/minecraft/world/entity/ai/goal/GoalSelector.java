// Stand-in for Minecraft's goal selector: each tick it stops, starts and ticks its goals.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }

    public void m_25363_(Goal goal) {
        goals.removeIf(wrapped -> {
            if (wrapped.m_26015_() != goal) return false;
            if (wrapped.running) goal.m_8041_();
            return true;
        });
    }

    public Set<WrappedGoal> m_148105_() { return goals; }

    /**
     * Every goal whose m_8036_ passes starts, while in the game a higher-priority goal holding a
     * flag blocks lower ones.
     */
    public void tick() {
        for (WrappedGoal wrapped : goals.stream().sorted(Comparator.comparingInt(w -> w.priority)).toList()) {
            Goal goal = wrapped.m_26015_();
            if (wrapped.running && !goal.m_8045_()) {
                wrapped.running = false;
                goal.m_8041_();
            } else if (!wrapped.running && goal.m_8036_()) {
                wrapped.running = true;
                goal.m_8056_();
            }
            if (wrapped.running) goal.m_8037_();
        }
    }
}
