/*
 * Declares an empty class with no fields, methods or state.
 */
package net.evvelio.affairmod;

public class ModGlobalLootModifiersProvider {
}
