// Stand-in for the host's object interface: anything that has a Type.
package javax.baja.sys;

public interface BIObject
{
  Type getType();
}
