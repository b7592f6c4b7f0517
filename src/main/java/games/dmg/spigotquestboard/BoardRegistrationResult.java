/*
 * Outcome of registering a board: newly created or already present.
 */
package games.dmg.spigotquestboard;

enum BoardRegistrationResult { CREATED, ALREADY_REGISTERED }
