// Stand-in for NeoForge's FMLClientSetupEvent: the host runs the enqueued work.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        // A throwing runnable leaves the future incomplete, unlike NeoForge, which completes it
        // exceptionally.
        work.add(() -> {
            runnable.run();
            done.complete(null);
        });
        return done;
    }

    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
