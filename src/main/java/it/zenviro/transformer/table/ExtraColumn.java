/*
 * A Column subtype with no members of its own; TelbetixTableImpl keeps these in a list apart from
 * its column map.
 */
package it.zenviro.transformer.table;

public class ExtraColumn extends Column {
}
