/*
 * Persists the horror progression for the whole server as one overworld saved-data entry named by
 * DATA_NAME. get resolves the shared instance through the overworld's data storage, which either
 * reads it back with load or builds a fresh one. m_7176_ writes every field under the same keys
 * that load reads. Each setter, incrementFinaleCounter and resetAll mark the data dirty after
 * changing it, which tells the storage the entry must be written again.
 */
package com.jaldalio.data;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class HorrorSavedData extends SavedData {
    private static final String DATA_NAME = "jaldalio_horror";

    private int currentPhase = 0;
    /**
     * -1 means no book-read tick is set; setPhase(0) and resetAll restore it.
     */
    private long bookReadTick = -1L;
    private BlockPos housePos = BlockPos.f_121853_; // ZERO
    private boolean houseBuilt = false;
    private boolean isCursed = false;
    private String cursedPlayerName = "";

    // Phase 5 variables
    private boolean finaleActive = false;
    private int finaleTickCounter = 0;

    public HorrorSavedData() {
        super();
    }

    public static HorrorSavedData load(CompoundTag tag) {
        HorrorSavedData data = new HorrorSavedData();
        data.currentPhase = tag.m_128451_("CurrentPhase");
        data.bookReadTick = tag.m_128454_("BookReadTick");
        // House coordinates are read only when HouseX is present, so a tag without them keeps the
        // default position; the other keys are read unconditionally and take the tag's defaults
        // when absent.
        if (tag.m_128441_("HouseX")) {
            data.housePos = new BlockPos(
                tag.m_128451_("HouseX"),
                tag.m_128451_("HouseY"),
                tag.m_128451_("HouseZ")
            );
        }
        data.houseBuilt = tag.m_128471_("HouseBuilt");
        data.isCursed = tag.m_128471_("IsCursed");
        data.cursedPlayerName = tag.m_128461_("CursedPlayerName");
        data.finaleActive = tag.m_128471_("FinaleActive");
        data.finaleTickCounter = tag.m_128451_("FinaleTickCounter");
        return data;
    }

    @Nonnull
    @Override
    public CompoundTag m_7176_(@Nonnull CompoundTag tag) {
        tag.m_128405_("CurrentPhase", currentPhase);
        tag.m_128356_("BookReadTick", bookReadTick);
        // All three coordinates are always written, so any tag produced here carries HouseX and
        // load restores the position.
        tag.m_128405_("HouseX", housePos.m_123341_());
        tag.m_128405_("HouseY", housePos.m_123342_());
        tag.m_128405_("HouseZ", housePos.m_123343_());
        tag.m_128379_("HouseBuilt", houseBuilt);
        tag.m_128379_("IsCursed", isCursed);
        tag.m_128359_("CursedPlayerName", cursedPlayerName);
        tag.m_128379_("FinaleActive", finaleActive);
        tag.m_128405_("FinaleTickCounter", finaleTickCounter);
        return tag;
    }

    /**
     * Gets or creates the SavedData for the overworld.
     */
    public static HorrorSavedData get(MinecraftServer server) {
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        // This instance belongs to no storage, so changes to it are never saved, and each later
        // call returns a different object.
        if (overworld == null) {
            // No overworld loaded: return a detached instance
            return new HorrorSavedData();
        }

        DimensionDataStorage storage = overworld.m_8895_();
        // Looks up the entry by DATA_NAME, using load when a saved tag exists and the no-argument
        // constructor otherwise.
        return storage.m_164861_(HorrorSavedData::load, HorrorSavedData::new, DATA_NAME);
    }

    // Getters & Setters

    public int getCurrentPhase() { return currentPhase; }
    public void setCurrentPhase(int phase) {
        this.currentPhase = phase;
        // Without this mark the new value lives only in memory and is not written when the world
        // saves; every setter below follows the same pattern.
        this.m_77762_(); // setDirty()
    }

    public long getBookReadTick() { return bookReadTick; }
    public void setBookReadTick(long tick) {
        this.bookReadTick = tick;
        this.m_77762_();
    }

    public BlockPos getHousePos() { return housePos; }
    public void setHousePos(BlockPos pos) {
        this.housePos = pos;
        this.m_77762_();
    }

    public boolean isHouseBuilt() { return houseBuilt; }
    public void setHouseBuilt(boolean built) {
        this.houseBuilt = built;
        this.m_77762_();
    }

    public boolean isCursed() { return isCursed; }
    public void setCursed(boolean cursed) {
        this.isCursed = cursed;
        this.m_77762_();
    }

    public String getCursedPlayerName() { return cursedPlayerName; }
    public void setCursedPlayerName(String name) {
        this.cursedPlayerName = name;
        this.m_77762_();
    }

    public boolean isFinaleActive() { return finaleActive; }
    public void setFinaleActive(boolean active) {
        this.finaleActive = active;
        this.m_77762_();
    }

    public int getFinaleTickCounter() { return finaleTickCounter; }
    public void setFinaleTickCounter(int counter) {
        this.finaleTickCounter = counter;
        this.m_77762_();
    }

    public void incrementFinaleCounter() {
        // No bound is checked here; the value grows by one and is marked dirty on each call.
        this.finaleTickCounter++;
        this.m_77762_();
    }

    /**
     * Full Reset
     */
    public void resetAll() {
        this.currentPhase = 0;
        this.bookReadTick = -1L;
        this.houseBuilt = false;
        this.isCursed = false;
        this.cursedPlayerName = "";
        this.finaleActive = false;
        this.finaleTickCounter = 0;
        // Note: housePos is kept.
        this.m_77762_();
    }
}
