/*
 * Holds an int index paired with a String label, both public and changeable after construction.
 */
package app.config;

public final class IndexedLabel {
  public int index;
  public String label;

  public IndexedLabel(int index, String label) {
    this.index = index;
    this.label = label;
  }
}
