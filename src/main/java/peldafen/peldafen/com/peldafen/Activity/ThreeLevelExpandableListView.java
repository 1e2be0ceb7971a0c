/*
 * Declares an empty class with no fields, constructors or methods.
 */
package peldafen.peldafen.com.peldafen.Activity;

public class ThreeLevelExpandableListView {
}
