// Stand-in for the host's slot path: property names from the tree's top, written "/a/b".
package javax.baja.naming;

public class SlotPath
{
  public SlotPath(String body) { this.body = body; }

  public String toString() { return body; }
  public boolean equals(Object o) { return o instanceof SlotPath && ((SlotPath)o).body.equals(body); }
  public int hashCode() { return body.hashCode(); }

  private final String body;
}
