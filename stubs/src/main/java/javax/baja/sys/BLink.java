// Stand-in for the host's link: a dynamic property on the target component naming its source and target slots.
package javax.baja.sys;

public class BLink extends BStruct
{
  public static final Property sourceSlotName = newProperty(0, "", null);
  public static final Property targetSlotName = newProperty(0, "", null);

  public BLink() { }

  /** The slot this link writes on the component that holds it. */
  public Slot getTargetSlot()
  {
    BComplex target = getParent();
    return target == null ? null : target.getSlot(getString(targetSlotName));
  }

  public static final Type TYPE = Sys.loadType(BLink.class);
}
