// Stand-in for Forge's simple channel: encodes each packet, and the logged-in player's client decodes and handles it.
package net.minecraftforge.network.simple;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final List<MessageBuilder<?>> messages = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    /**
     * The direction is ignored, unlike Forge, which checks it when the packet arrives.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(type, id); }

    @SuppressWarnings("unchecked")
    public void send(PacketDistributor.PacketTarget target, Object message) {
        MessageBuilder<Object> sent = (MessageBuilder<Object>) messages.stream().filter(m -> m.type == message.getClass()).findFirst().orElseThrow();
        for (ServerPlayer player : target.players().get()) {
            // Only the player equal to the local client's serverPlayer receives the packet; others
            // are skipped silently.
            if (Minecraft.m_91087_().serverPlayer != player) continue;
            FriendlyByteBuf buf = new FriendlyByteBuf();
            buf.writeByte(sent.id);
            sent.encoder.accept(message, buf);
            int id = buf.readByte();
            MessageBuilder<Object> received = (MessageBuilder<Object>) messages.stream().filter(m -> m.id == id).findFirst().orElseThrow();
            Object packet = received.decoder.apply(buf);
            StringBuilder line = new StringBuilder("[packet] " + received.type.getSimpleName());
            for (Field field : received.type.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                try {
                    line.append(' ').append(field.getName()).append('=').append(field.get(packet));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            System.out.println(line);
            NetworkEvent.Context context = new NetworkEvent.Context();
            received.consumer.accept(packet, () -> context);
        }
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final int id;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type, int id) {
            this.type = type;
            this.id = id;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }

        public void add() {
            messages.add(this);
            System.out.println("[channel] " + name + " packet " + id + " " + type.getSimpleName());
        }
    }
}
