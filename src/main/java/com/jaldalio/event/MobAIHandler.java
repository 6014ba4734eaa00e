/*
 * Adjusts mob AI on the server as each mob joins a level, based on the phase stored in
 * HorrorSavedData. onEntityJoin cancels every mob other than a DoppelgangerEntity from phase 4 on
 * and passes the rest to applyPhaseAI. That method gives animals (phase 1+) and villagers or
 * wandering traders (phase 2+) an avoid-player goal, and from phase 3 replaces monsters'
 * attack-target goals with a StareAndFleeGoal. removeGoalType clears older goals of a class first,
 * so each call leaves one avoid goal.
 */
package com.jaldalio.event;

import com.jaldalio.data.HorrorSavedData;
import com.jaldalio.entity.DoppelgangerEntity;
import com.jaldalio.entity.ai.StareAndFleeGoal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jaldalio")
public class MobAIHandler {

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) return;
        Level level = event.getLevel();
        if (level.f_46443_) return;

        HorrorSavedData data = HorrorSavedData.get(level.m_7654_());
        int phase = data.getCurrentPhase();

        // Bloqueia spawn de mobs comuns na fase final — só o Doppleganger passa
        if (phase >= 4 && !(mob instanceof DoppelgangerEntity)) {
            event.setCanceled(true);
            return;
        }

        applyPhaseAI(mob, phase);
    }

    /**
     * Each branch tests phase >= n, so the phases add up. For example, at phase 2 an Animal gets
     * the 16.0 avoid goal and a Villager the 24.0 one, while a Monster is untouched until phase 3.
     */
    public static void applyPhaseAI(Mob mob, int phase) {
        // Fase 4+: todo mob comum é matado imediatamente (Doppleganger está isento)
        if (phase >= 4) {
            if (!(mob instanceof DoppelgangerEntity)) {
                mob.m_6074_();
            }
            return;
        }

        // Fase 1+: Animais fogem de Players
        if (phase >= 1 && mob instanceof Animal) {
            removeGoalType(mob, AvoidEntityGoal.class, false);
            // The cast assumes every Animal is a PathfinderMob; the goal is built with distance
            // 16.0 and speed values 1.5 and 2.0.
            mob.f_21345_.m_25352_(0, new AvoidEntityGoal<>((PathfinderMob) mob, Player.class, 16.0f, 1.5, 2.0));
        }

        // Fase 2+: Villagers e Traders temem player
        if (phase >= 2) {
            if (mob instanceof Villager || mob instanceof WanderingTrader) {
                removeGoalType(mob, AvoidEntityGoal.class, false);
                mob.f_21345_.m_25352_(0, new AvoidEntityGoal<>((PathfinderMob) mob, Player.class, 24.0f, 1.5, 2.0));
            }
        }

        // Fase 3+: Monstros não atacam — substituídos pela mecânica "stare and flee"
        if (phase >= 3) {
            if (mob instanceof Monster) {
                // Passing true makes removeGoalType search f_21346_ instead of f_21345_.
                removeGoalType(mob, NearestAttackableTargetGoal.class, true);
                // The stare goal is not removed before it is added, so this check keeps a repeated
                // call from adding a second one.
                boolean hasStare = mob.f_21345_.m_148105_().stream()
                        .anyMatch(wrapped -> wrapped.m_26015_() instanceof StareAndFleeGoal);
                if (!hasStare) {
                    mob.f_21345_.m_25352_(0, new StareAndFleeGoal(mob));
                }
            }
        }
    }

    /**
     * Matches are collected first and removed in a second loop, so the selector's goal set is not
     * changed while it is being iterated.
     */
    private static void removeGoalType(Mob mob, Class<?> goalClass, boolean isTargetSelector) {
        List<Goal> toRemove = new ArrayList<>();
        GoalSelector selector = isTargetSelector ? mob.f_21346_ : mob.f_21345_;

        for (WrappedGoal wrapped : selector.m_148105_()) {
            if (goalClass.isInstance(wrapped.m_26015_())) {
                toRemove.add(wrapped.m_26015_());
            }
        }
        for (Goal goal : toRemove) {
            selector.m_25363_(goal);
        }
    }
}
