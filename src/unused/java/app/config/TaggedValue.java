/*
 * Holds a tag, an int and a timestamp; the constructor's value parameter is stored in the index
 * field.
 */
package app.config;

public final class TaggedValue {
  public String tag;
  public int index;
  public long timestamp;

  public TaggedValue(String tag, int value, long timestamp) {
    this.tag = tag;
    this.index = value;
    this.timestamp = timestamp;
  }
}
