/*
 * Immutable quest record that checks its invariants on construction: an issuer with a non-blank
 * name, a non-blank requested material, a positive amount, a non-empty reward and an expiry
 * strictly after creation.
 */
package games.dmg.spigotquestboard;

import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

record Quest(UUID id, UUID issuerId, String issuerName, String requestedMaterial, int requestedAmount,
             List<EscrowItem> reward, Instant createdAt, Instant expiresAt, QuestStatus status) {
    Quest {
        Objects.requireNonNull(id, "id");
        Objects.requireNonNull(issuerId, "issuerId");
        if (Objects.requireNonNull(issuerName, "issuerName").isBlank())
            throw new IllegalArgumentException("Issuer name must not be blank");
        if (Objects.requireNonNull(requestedMaterial, "requestedMaterial").isBlank())
            throw new IllegalArgumentException("Requested material must not be blank");
        if (requestedAmount <= 0) throw new IllegalArgumentException("Requested amount must be positive");
        // Keeps an unmodifiable list so later changes to the caller's list cannot alter the quest;
        // List.copyOf also rejects null elements.
        reward = List.copyOf(Objects.requireNonNull(reward, "reward"));
        if (reward.isEmpty()) throw new IllegalArgumentException("Reward must not be empty");
        Objects.requireNonNull(createdAt, "createdAt");
        Objects.requireNonNull(expiresAt, "expiresAt");
        Objects.requireNonNull(status, "status");
        // Equal instants are rejected, so every quest has a positive lifetime.
        if (!expiresAt.isAfter(createdAt)) throw new IllegalArgumentException("Expiration must follow creation");
    }

    /**
     * Starts the quest in ACTIVE status.
     */
    Quest(UUID id, UUID issuerId, String issuerName, String requestedMaterial, int requestedAmount,
          List<EscrowItem> reward, Instant createdAt, Instant expiresAt) {
        this(id, issuerId, issuerName, requestedMaterial, requestedAmount, reward, createdAt, expiresAt, QuestStatus.ACTIVE);
    }
}
