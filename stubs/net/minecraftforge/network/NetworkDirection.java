// Stand-in for Forge's packet directions.
package net.minecraftforge.network;

public enum NetworkDirection {
    /**
     * Forge also has server-bound and login directions.
     */
    PLAY_TO_CLIENT
}
