// Stand-in for the Paper server API (stubs/), not the real one.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A world, whose UID stays the same for the same name. */
public final class World {
    private final String name;

    public World(String name) { this.name = name; }

    public String getName() { return name; }

    public UUID getUID() { return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)); }
}
