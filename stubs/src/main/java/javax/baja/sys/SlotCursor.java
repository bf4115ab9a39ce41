// Stand-in for the host's slot cursor: walks the slots of a complex value.
package javax.baja.sys;

public class SlotCursor
{
  SlotCursor(BComplex owner, Slot[] slots) { this.owner = owner; this.slots = slots; }

  public boolean next()
  {
    return ++i < slots.length;
  }

  /** Moves to the next property whose value is an instance of cls. */
  public boolean next(Class<?> cls)
  {
    while (next()) if (cls.isInstance(get())) return true;
    return false;
  }

  public Property property() { return (Property)slots[i]; }
  public BValue get() { return slots[i] instanceof Property ? owner.get(slots[i]) : null; }

  private final BComplex owner;
  private final Slot[] slots;
  private int i = -1;
}
