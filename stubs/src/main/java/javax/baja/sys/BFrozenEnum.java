// Stand-in for the host's fixed enumerations: the class's static instances form the range.
package javax.baja.sys;

public abstract class BFrozenEnum extends BEnum
{
  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }

  public int getOrdinal() { return ordinal; }
  public BEnumRange getRange() { return BEnumRange.frozen(getClass()); }
  public String getTag() { return getRange().getTag(ordinal); }

  public String encodeToString() { return getTag(); }
  public BObject decodeFromString(String s) { return getRange().get(s); }
  public String toString() { return getTag(); }

  public boolean equals(Object o) { return this == o; }
  public int hashCode() { return ordinal; }

  public static final Type TYPE = Sys.loadType(BFrozenEnum.class);

  private final int ordinal;
}
